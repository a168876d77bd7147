/*
 * Holds a lat and lng pair as non-null doubles read from JSON.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class Coordinates(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
)
