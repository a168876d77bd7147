/*
 * One rating change read from JSON, with its date kept as a raw string.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * ratingAfter is stored as given, not computed from ratingBefore plus ratingValue.
 */
data class Rating(
    @SerializedName("date")
    val date: String,
    @SerializedName("ratingBefore")
    val ratingBefore: Int,
    @SerializedName("ratingValue")
    val ratingValue: Int,
    @SerializedName("ratingAfter")
    val ratingAfter: Int,
    @SerializedName("reason")
    val reason: String
)
