/*
 * Notification setting read through Gson: an id and a name paired with an integer value.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class NotificationSettingItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: Int
)
