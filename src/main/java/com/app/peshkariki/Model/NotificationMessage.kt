/*
 * Holds a notification's text and an optional emoji, mapped by Gson field names.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

class NotificationMessage
(
    @SerializedName("text")
    val text: String,
    @SerializedName("emoji")
    val emoji: String? = ""
)
