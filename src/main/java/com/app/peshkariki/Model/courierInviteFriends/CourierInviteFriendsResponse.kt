/*
 * Wraps the invite-friends reply: a success flag, an optional message and the nested referral
 * information.
 */
package com.app.peshkariki.Model.courierInviteFriends

import com.google.gson.annotations.SerializedName

/**
 * An absent "information" key leaves inviteInfo as a default CourierInviteFriendsInfo.
 */
data class CourierInviteFriendsResponse(
    @SerializedName("success") val status: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("information") val inviteInfo: CourierInviteFriendsInfo = CourierInviteFriendsInfo()
)
