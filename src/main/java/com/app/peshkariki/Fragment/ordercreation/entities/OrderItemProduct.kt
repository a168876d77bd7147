/*
 * Describes one product line of an address entry as a Serializable record with a fresh random id.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import app.ui.input.TouchedValue
import java.io.Serializable
import java.util.UUID

/**
 * count defaults to 1, and name, price and weight start as TouchedValue(null).
 */
data class OrderItemProduct(
        val id: UUID = UUID.randomUUID(),
        var name: TouchedValue<String> = TouchedValue(null),
        var price: TouchedValue<Int> = TouchedValue(null),
        var weight: TouchedValue<Int> = TouchedValue(null),
        var count: Int = 1,
        val isPreciseWeightAllowed: Boolean = false
) : Serializable
