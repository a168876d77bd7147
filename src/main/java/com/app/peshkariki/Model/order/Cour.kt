/*
 * Gson model of a message: a title string plus a body string.
 */
package com.app.peshkariki.Model.order

import com.google.gson.annotations.SerializedName

data class Cour(
    @SerializedName("body")
    val body: String,
    @SerializedName("title")
    val title: String
)
