package com.app.peshkariki.Model

import fg.c_2

/**
 * Sum and count arrive as strings, so any arithmetic or sorting needs an explicit numeric parse
 * first.
 */
data class StatsDay(
    @c_2("sum")
    var sum: String,
    @c_2("count")
    var count: String
)
