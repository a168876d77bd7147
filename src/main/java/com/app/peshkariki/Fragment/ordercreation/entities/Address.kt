/*
 * Holds an order address as optional city, street, building, apartment and coordinates, all
 * defaulting to null; implements Serializable.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import java.io.Serializable

data class Address(
    val cityId: String? = null,
    val city: String? = null,
    val street: String? = null,
    val building: String? = null,
    val apartments: String? = null,
    val lat: Double? = null,
    val lon: Double? = null
) : Serializable
