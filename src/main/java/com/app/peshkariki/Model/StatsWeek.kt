package com.app.peshkariki.Model

import fg.c_2

/**
 * Same shape as the day and month stats; parse before comparing numerically.
 */
data class StatsWeek(
    @c_2("sum")
    var sum: String,
    @c_2("count")
    var count: String
)
