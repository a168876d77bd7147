/*
 * Weight option as read from JSON, where carType comes from the type_auto key and may be null.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoteShipmentWeight(
    @field:SerializedName("weight") val weight: Int,
    @field:SerializedName("type_auto") val carType: Int? = null
) : Serializable
