/*
 * Server reply carrying a notification text object with status, code, error code and message; the
 * Kotlin names status and notificationMessage differ from their JSON keys.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

class ResponseNotification(
    @SerializedName("notification_text")
    val notificationMessage: NotificationMessage?,
    @SerializedName("success")
    val status: Boolean = false,
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("error_code")
    val errorCode: Int? = 0,
    @SerializedName("message")
    var message: String? = null,
)
