package com.app.peshkariki.Model

import fg.c_2

/**
 * Same shape as the day, week and total stats: string sum and count.
 */
data class StatsMonth(
    @c_2("sum")
    var sum: String,
    @c_2("count")
    var count: String
)
