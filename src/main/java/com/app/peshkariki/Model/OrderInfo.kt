/*
 * Order notice read through Gson: a nullable message, a color string and a disableHide flag.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("message")
    val message: String?,
    @SerializedName("color")
    val color: String,
    @SerializedName("disableHide")
    val disableHide: Boolean
)
