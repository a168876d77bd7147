/*
 * Gson model of one notification; JSON keys differ from property names, e.g. "body" fills message
 * and "id" fills notificationId.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Notifications(
    @SerializedName("id")
    val notificationId: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val message: String,
    @SerializedName("created")
    val createdDate: Date,
    @SerializedName("link")
    val link: String?
)
