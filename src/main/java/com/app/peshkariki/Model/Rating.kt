package com.app.peshkariki.Model

import fg.c_2

/**
 * Each entry records a rating before and after a change of ratingValue, along with its reason.
 */
data class Rating(
    @c_2("date")
    val date: String,
    @c_2("ratingBefore")
    val ratingBefore: Int,
    @c_2("ratingValue")
    val ratingValue: Int,
    @c_2("ratingAfter")
    val ratingAfter: Int,
    @c_2("reason")
    val reason: String
)
