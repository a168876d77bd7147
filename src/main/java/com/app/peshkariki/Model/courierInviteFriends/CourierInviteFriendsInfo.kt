/*
 * Holds a courier's referral details as parsed by Gson, mapping several JSON keys to differently
 * named properties.
 */
package com.app.peshkariki.Model.courierInviteFriends

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson leaves absent
 * keys at these values, such as an empty invitedUsers list.
 */
data class CourierInviteFriendsInfo(
    @SerializedName("isReferral") val isReferral: Boolean = true,
    @SerializedName("referrerFio") val referrerFio: String? = null,
    @SerializedName("referrerPromocode") val referrerPromoCode: String? = null,
    @SerializedName("yourPromocode") val userPromoCode: String = "",
    @SerializedName("text") val screenText: CourierInviteFriendsScreenText = CourierInviteFriendsScreenText(),
    @SerializedName("referralsUsers") val invitedUsers: List<InvitedUser> = emptyList()
)
