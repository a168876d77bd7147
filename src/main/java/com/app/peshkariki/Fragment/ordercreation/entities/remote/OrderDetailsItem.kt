package com.app.peshkariki.Fragment.ordercreation.entities.remote

import fg.c_2

/**
 * Состав заказа
 */
data class OrderDetailsItem (
    /** Наименование составляющей. */
    @field:c_2("name")
    val name: String,
    /** Цена составляющей. */
    @field:c_2("value")
    val price: String,
    /** Выделять ли строку жирным шрифтом. */
    @field:c_2("bold")
    val isBold: Boolean = false
)
