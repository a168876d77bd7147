package com.app.peshkariki.Model

import fg.c_2

/**
 * Same shape as the other periods; values stay strings and are not summed from them here.
 */
data class StatsTotal(
    @c_2("sum")
    var sum: String,
    @c_2("count")
    var count: String
)
