package com.app.peshkariki.Model.order

import fg.c_2

/**
 * Same fields as Cour, yet CancelMsg keeps the two types apart, so they are not interchangeable.
 */
data class Shop(
    @c_2("body")
    val body: String,
    @c_2("title")
    val title: String
)
