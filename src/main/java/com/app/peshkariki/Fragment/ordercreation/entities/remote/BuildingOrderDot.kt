package com.app.peshkariki.Fragment.ordercreation.entities.remote

import com.app.peshkariki.Fragment.ordercreation.entities.Address
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct
import java.util.Date

/**
 * Класс для отправки формы.
 * */
data class BuildingOrderDot (
    val currentId: Int? = null,
    val cash: Boolean = false,
    val address: Address? = null,
    val phone: String? = null,
    val name: String? = null,
    val dateFrom: Date? = null,
    val dateTo: Date? = null,
    val paymentDot: Boolean = false,
    val shopDelivery: Int? = null,
    val items: List<OrderItemProduct> = emptyList(),
    val comment: String? = null
)
