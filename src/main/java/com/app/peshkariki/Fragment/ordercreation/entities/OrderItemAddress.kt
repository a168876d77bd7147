/*
 * Models one address entry of an order as a Serializable record, nesting its products and its time
 * window.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import app.ui.input.TouchedValue
import java.io.Serializable
import java.util.UUID

/**
 * Defaults give a random id, one blank product and "+7" in number. The id takes part in data class
 * equality, so two separately created default instances differ.
 */
data class OrderItemAddress(
        val id: UUID = UUID.randomUUID(),
        var address: TouchedValue<Address> = TouchedValue(null),
        var number: TouchedValue<String> = TouchedValue("+7"),
        var user: String? = null,
        var cash: Boolean = false,
        var comment: String? = null,
        var monetaryOperation: Boolean = false,
        val optionalIsVisible: Boolean = false,
        var deliveryPrice: Int? = null,
        var products: List<OrderItemProduct> = listOf(OrderItemProduct()),
        var dateTime: OrderItemAddressDateTime = OrderItemAddressDateTime()
) : Serializable
