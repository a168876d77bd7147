/*
 * Holds mutable boolean flags for an order's traits, such as expiry, fragility or high priority.
 * Each flag starts false, and because every property is a var, callers can switch flags after
 * construction.
 */
package com.app.peshkariki.Model

data class OrderIconsModel(
    var auto: Boolean = false,
    //показ кода
    var finish_code: Boolean = false,
    var clearing: Boolean = false,
    var high_priority: Boolean = false,
    var on_route_list: Boolean = false,
    var favorite_list: Boolean = false,
    var with_buyout: Boolean = false,
    //просрочен
    var expired: Boolean = false,
    //хрупкий заказ
    var fragile: Boolean = false,
    //самозанятость
    var self_employed: Boolean = false,
    var near_courier: Boolean = false,
    var linked_orders: Boolean = false
)
