/*
 * Gson wrapper mapping the JSON 'coords' array to a list of NewCoordinate.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class NewCoordinateResponse(
    @SerializedName("coords")
    val coordinates: List<NewCoordinate>
)
