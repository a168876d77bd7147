/*
 * Gson model of one archived duty. JSON keys such as id and number_of_points_visited map onto
 * differently named properties.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Because metro is nullable, a duty without metro_info still parses.
 */
class ArchiveDuty(
        @SerializedName("id")
        val dutyId: Long,
        @SerializedName("working_time")
        val workingTime: String,
        @SerializedName("earnings")
        val earnings: Int,
        @SerializedName("number_of_points_visited")
        val visitedPointsCount: Int,
        @SerializedName("metro_info")
        val metro: ArchiveDutiesMetro?
)
