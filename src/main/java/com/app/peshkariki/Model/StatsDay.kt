/*
 * Statistics for the day period: sum and count, both kept as strings.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class StatsDay(
    @SerializedName("sum")
    var sum: String,
    @SerializedName("count")
    var count: String
)
