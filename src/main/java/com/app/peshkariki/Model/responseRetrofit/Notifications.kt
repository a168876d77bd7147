package com.app.peshkariki.Model.responseRetrofit

import fg.c_2

import java.util.Date

/**
 * Property names differ from keys: "id" fills notificationId and "body" fills message. Only link
 * may be null.
 */
data class Notifications(
    @c_2("id")
    val notificationId: Long,
    @c_2("title")
    val title: String,
    @c_2("body")
    val message: String,
    @c_2("created")
    val createdDate: Date,
    @c_2("link")
    val link: String?
)
