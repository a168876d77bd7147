/*
 * A Gson-mapped reply to a lookup by coordinates: JSON key prigorodName fills outskirt and address
 * fills street, and every field is nullable and defaults to null.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AddressByCoordinatesAnswer(
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("prigorodName")
    val outskirt: String? = null,
    @SerializedName("address")
    val street: String? = null,
    @SerializedName("building")
    val building: String? = null
) : Serializable
