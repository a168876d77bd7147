/*
 * Same title-and-body shape as Cour, read from the "title" and "body" keys.
 */
package com.app.peshkariki.Model.order

import com.google.gson.annotations.SerializedName

data class Shop(
    @SerializedName("body")
    val body: String,
    @SerializedName("title")
    val title: String
)
