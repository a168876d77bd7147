/*
 * Gson model of extra order-form data: an optional promocode, time dots, shipment weights read
 * from the autoWeight key, and a list of cars.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot
import com.app.peshkariki.Fragment.ordercreation.entities.RemoteShipmentWeight
import com.app.peshkariki.Model.Car

import com.google.gson.annotations.SerializedName as JsonKey

data class OrderCreationFormAdditionalProperties(
    @JsonKey("promocode") val promotionCode: String? = null,
    @JsonKey("timeDots") val timeDots: List<DateTimeDot>,
    @JsonKey("autoWeight") val weights: List<RemoteShipmentWeight>,
    @JsonKey("cars") val cars: List<Car>,
)
