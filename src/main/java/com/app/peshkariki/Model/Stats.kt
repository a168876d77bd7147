/*
 * Groups sum and count statistics for the day, week, month and total periods, each parsed by Gson.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("day")
    val day: StatsDay,
    @SerializedName("week")
    val week: StatsWeek,
    @SerializedName("month")
    val month: StatsMonth,
    @SerializedName("total")
    val total: StatsTotal
)
