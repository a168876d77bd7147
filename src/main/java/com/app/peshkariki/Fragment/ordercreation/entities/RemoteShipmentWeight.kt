package com.app.peshkariki.Fragment.ordercreation.entities

import fg.c_2
import java.io.Serializable

/**
 * The carType key is optional; when absent the value is null rather than a number.
 */
data class RemoteShipmentWeight(
    @field:c_2("weight") val weight: Int,
    @field:c_2("type_auto") val carType: Int? = null
) : Serializable
