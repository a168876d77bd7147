/*
 * Carries a city id, nullable coordinates and location strings as one Serializable value.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import java.io.Serializable

data class LocationResponse(
    val cityId: String,
    val lat: Double?,
    val lng: Double?,
    val locations: List<String>
) : Serializable
