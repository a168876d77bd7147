package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Counts of the available orders: all of them and those the courier hid, with the server's note.
 */
data class OrderStatistics(
    @SerializedName("all")
    val all: Int = 0,
    @SerializedName("hidden")
    val hidden: Int = 0,
    @SerializedName("message")
    val message: String? = null
)
