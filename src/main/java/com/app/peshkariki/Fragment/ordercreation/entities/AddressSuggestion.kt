/*
 * Holds one address suggestion read by Gson from the JSON keys named in each @SerializedName.
 * Apartment, building, street and suburb may be null.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class AddressSuggestion(
    @SerializedName("region") val region: String,
    @SerializedName("address") val address: String,
    @SerializedName("apartment") val apartment: String?,
    @SerializedName("building") val building: String?,
    @SerializedName("input") val input: String,
    @SerializedName("isMetro") val isMetro: Boolean,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("street") val street: String?,
    @SerializedName("suburb") val suburb: String?
) : Serializable
