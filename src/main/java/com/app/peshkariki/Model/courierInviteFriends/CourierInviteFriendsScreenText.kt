/*
 * Carries the screen's title, description and share-button text, each empty when its key is
 * absent.
 */
package com.app.peshkariki.Model.courierInviteFriends

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CourierInviteFriendsScreenText(
    @SerializedName("title") val screenTitle: String = "",
    @SerializedName("description") val screenDescription: String = "",
    @SerializedName("toCopyByButton") val shareCodeText: String = ""
)
