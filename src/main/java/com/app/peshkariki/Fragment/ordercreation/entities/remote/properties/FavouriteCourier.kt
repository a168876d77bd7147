/*
 * Gson model of a favourite courier that maps the keys cid, fio, selected and lastActiveCour onto
 * named properties, with cityId read from the city key.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.google.gson.annotations.SerializedName as JsonKey

data class FavouriteCourier(
    @JsonKey("cid") val courierId: Int,
    @JsonKey("fio") val name: String,
    @JsonKey("selected") val isSelected: Boolean,
    @JsonKey("lastActiveCour") val isLastActive: Boolean,
    @JsonKey("city") val cityId: Int,
)
