package com.app.peshkariki.Model

import fg.c_2

/**
 * Property names differ from the keys: status holds "success" and notificationMessage holds
 * "notification_text", so rename the keys with care.
 */
class ResponseNotification(
    @c_2("notification_text")
    val notificationMessage: NotificationMessage?,
    @c_2("success")
    val status: Boolean = false,
    @c_2("code")
    val code: Int? = 0,
    @c_2("error_code")
    val errorCode: Int? = 0,
    @c_2("message")
    var message: String? = null,
)
