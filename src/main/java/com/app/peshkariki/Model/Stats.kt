package com.app.peshkariki.Model

import fg.c_2

/**
 * All four periods are required and non-null; each holds sum and count as strings.
 */
data class Stats(
    @c_2("day")
    val day: StatsDay,
    @c_2("week")
    val week: StatsWeek,
    @c_2("month")
    val month: StatsMonth,
    @c_2("total")
    val total: StatsTotal
)
