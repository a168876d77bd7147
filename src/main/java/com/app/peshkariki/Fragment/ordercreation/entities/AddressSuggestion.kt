package com.app.peshkariki.Fragment.ordercreation.entities

import androidx.annotation.Keep

import fg.c_2

import java.io.Serializable

/**
 * Serializable lets instances be passed whole between screens; apartment, building, street and
 * suburb are the only fields allowed to be null.
 */
@Keep
data class AddressSuggestion(
    @c_2("region") val region: String,
    @c_2("address") val address: String,
    @c_2("apartment") val apartment: String?,
    @c_2("building") val building: String?,
    @c_2("input") val input: String,
    @c_2("isMetro") val isMetro: Boolean,
    @c_2("lat") val lat: Double,
    @c_2("lng") val lng: Double,
    @c_2("street") val street: String?,
    @c_2("suburb") val suburb: String?
) : Serializable
