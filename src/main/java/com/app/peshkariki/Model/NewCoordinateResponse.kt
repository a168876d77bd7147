package com.app.peshkariki.Model

import fg.c_2

/**
 * Wraps the list found under the coords key of the response.
 */
data class NewCoordinateResponse(
    @c_2("coords")
    val coordinates: List<NewCoordinate>
)
