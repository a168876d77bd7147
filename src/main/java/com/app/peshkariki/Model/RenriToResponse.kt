package com.app.peshkariki.Model

import fg.c_2

/**
 * The key "countOrder" maps to orderCount; every field has a default, so a bare constructor call
 * works.
 */
data class RenriToResponse(
    @c_2("name") val name: String? = null,
    @c_2("sum") val sum: Int = 0,
    @c_2("countOrder") val orderCount: Int = 0,
    @c_2("rating") val rating: Int = 0,
    @c_2("photo") val photo: String? = null,
    @c_2("is_premium") val isPremium: Boolean = false
)
