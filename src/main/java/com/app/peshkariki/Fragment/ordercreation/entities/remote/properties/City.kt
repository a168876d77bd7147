/*
 * Gson model of a city, read through the JsonKey alias for SerializedName, so property names such
 * as cityId and placeholders can differ from the JSON keys id and placeholder.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.google.gson.annotations.SerializedName as JsonKey

data class City(
    @JsonKey("id") val cityId: Int,
    @JsonKey("alias") val alias: String,
    @JsonKey("name") val name: String,
    @JsonKey("anyMetro") val anyMetro: Boolean,
    @JsonKey("lat") val lat: Double,
    @JsonKey("lng") val lng: Double,
    @JsonKey("phone") val phone: String,
    @JsonKey("placeholder") val placeholders: List<String>,
    @JsonKey("regions") val regions: List<String>,
    @JsonKey("current_time") val currentTime: String,
    @JsonKey("timezone") val timezone: Int,
)
