package com.app.peshkariki.Fragment.ordercreation.entities.remote

import com.google.gson.annotations.SerializedName

/**
 * Состав заказа
 */
data class OrderDetailsItem (
    /** Наименование составляющей. */
    @field:SerializedName("name")
    val name: String,
    /** Цена составляющей. */
    @field:SerializedName("value")
    val price: String,
    /** Выделять ли строку жирным шрифтом. */
    @field:SerializedName("bold")
    val isBold: Boolean = false
)
