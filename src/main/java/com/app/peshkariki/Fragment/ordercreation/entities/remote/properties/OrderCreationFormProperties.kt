package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import com.app.peshkariki.Model.OrderRepeat

import fg.c_2

/**
 * orderRepeat defaults to null. Both properties are var, so they can be reassigned after
 * construction.
 */
data class OrderCreationFormProperties(
    @field:c_2("form") var formProperties: OrderCreationFormMainProperties,
    @field:c_2("order") var orderRepeat: OrderRepeat? = null
)
