/*
 * Gson decoding target for a notifications reply; as a plain class rather than a data class, it
 * gets no generated equals or copy.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

class ResponseNotifications(
    @SerializedName("notifications")
     val notifications: List<Notifications> = listOf(),
    @SerializedName("success")
     val status: Boolean = false,
    @SerializedName("message")
     val message: String = "",
    @SerializedName("code")
     val code: Int = 0,
    @SerializedName("error_code")
     val errorCode: Int? = 0
) {}
