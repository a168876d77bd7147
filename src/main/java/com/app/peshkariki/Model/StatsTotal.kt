/*
 * Statistics for the total period: sum and count, both kept as strings.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class StatsTotal(
    @SerializedName("sum")
    var sum: String,
    @SerializedName("count")
    var count: String
)
