package com.app.peshkariki.Model

import com.app.peshkariki.Fragment.ordercreation.entities.MonetaryOperation
import com.google.gson.annotations.SerializedName

/**
 * An earlier order as the order form's properties carry it ("order"), to fill a new order with it:
 * the order's settings, its pickup point, its delivery points and the paid services it had.
 * Dot times are epoch seconds: date is the day's start, timeFrom and timeTo are offsets from it.
 */
data class OrderRepeat(
    @SerializedName("info") val info: Info,
    @SerializedName("pickupDot") val pickupDot: Dot,
    @SerializedName("deliveryDots") val deliveryDots: List<Dot>,
    @SerializedName("payServices") val payServices: List<Int> = emptyList()
) {
    data class Info(
        @SerializedName("type_pay") val typePay: Int,
        @SerializedName("type_delivery") val typeDelivery: MonetaryOperation,
        @SerializedName("type_auto") val typeAuto: Int,
        @SerializedName("shop_name") val shopName: String? = null,
        @SerializedName("shop_inner_id") val shopInnerId: String? = null,
        @SerializedName("courier_addition") val courierAddition: Int? = null
    )

    /**
     * Example: a window from 10:00 to 14:00 is timeFrom 36000 and timeTo 50400, i.e. 10·3600 and
     * 14·3600 seconds after date.
     */
    data class Dot(
        @SerializedName("city_id") val cityId: Int,
        @SerializedName("address") val address: String,
        @SerializedName("building") val building: String? = null,
        @SerializedName("apartment") val apartment: String? = null,
        @SerializedName("lat") val lat: Double? = null,
        @SerializedName("lng") val lng: Double? = null,
        @SerializedName("phone") val phone: String,
        @SerializedName("contact") val contact: String? = null,
        @SerializedName("comment") val comment: String? = null,
        @SerializedName("date") val date: Long,
        @SerializedName("time_from") val timeFrom: Long,
        @SerializedName("time_to") val timeTo: Long,
        @SerializedName("items") val items: List<Item> = emptyList()
    )

    /**
     * Every field of Item has a default, so Gson builds it through the no-arg constructor. As a
     * result an item whose JSON lacks "quant" gets a count of 1.
     */
    data class Item(
        @SerializedName("name") val name: String? = null,
        @SerializedName("price") val price: Int? = null,
        @SerializedName("weight") val weight: Int? = null,
        @SerializedName("quant") val count: Int = 1
    )
}
