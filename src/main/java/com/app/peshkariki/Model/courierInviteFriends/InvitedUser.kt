/*
 * Describes one referred user: an optional id, a name, a completed order count and a reward flag.
 */
package com.app.peshkariki.Model.courierInviteFriends

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InvitedUser(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("fio") val fio: String = "",
    @SerializedName("completedOrders") val completedOrders: Int = 0,
    @SerializedName("isRewardReceived") val isRewardReceived: Boolean = false
)
