/*
 * Maps an order address entry onto the form object sent when an order is built.
 */
package com.app.peshkariki.Fragment.ordercreation.entities.remote

import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress

/**
 * Cash is true only for a monetary operation whose products are null or empty; shopDelivery
 * carries the delivery price for any monetary operation and is null otherwise.
 */
fun OrderItemAddress.toRemoteModel(): BuildingOrderDot =
    BuildingOrderDot(
        cash = this.monetaryOperation && this.products.isNullOrEmpty(),
        address = this.address.value,
        phone = this.number.value,
        name = this.user,
        dateFrom = this.dateTime.startTime,
        dateTo = this.dateTime.endTime,
        shopDelivery = if(this.monetaryOperation) this.deliveryPrice else null,
        items = this.products,
        comment = this.comment
    )
