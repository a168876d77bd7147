package com.app.peshkariki.Model

import fg.c_2

/**
 * lat and lng are non-null Doubles with no defaults, unlike the other models.
 */
data class Coordinates(
    @c_2("lat") val lat: Double,
    @c_2("lng") val lng: Double
)
