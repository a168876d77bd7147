/*
 * Describes one point tied to an order, read from JSON through Gson SerializedName keys (imported
 * as JsonKey) that map snake_case names such as order_id to properties. It holds the address
 * details, coordinates, metro data, items and the status fields. getPosition, getTitle and
 * getSnippet derive a LatLng, a title and a snippet from the stored id, name and coordinates.
 */
package com.app.peshkariki.Model

import com.google.android.gms.maps.model.LatLng

import com.google.gson.annotations.SerializedName as JsonKey

import util.Strings

/**
 * address, inputs, statusAfterWork, isHideButtonChangeStatus, availableStatus, qrPayment,
 * currentStatus, isMyOrder and type are var and can change after parsing, which also changes
 * equals and hashCode.
 */
data class DotX (
    @JsonKey("id")
    val id: String,

    @JsonKey("order_id")
    val orderId: String,

    @JsonKey("address")
    var address: String,

    @JsonKey("apartment")
    val apartment: String? = null,

    @JsonKey("entrance")
    val entrance: String? = null,

    @JsonKey("storey")
    val storey: String? = null,

    @JsonKey("coordinates")
    val coordinates: Coordinates,

    @JsonKey("date")
    val date: String,

    @JsonKey("distance_from_metro")
    val distanceFromMetro: Double,

    @JsonKey("items")
    val items: List<ItemX>,

    @JsonKey("kkm_cheque_created")
    val kkmChequeCreated: Int,

    @JsonKey("metro")
    val metro: Metro,

    @JsonKey("name")
    val name: String,

    @JsonKey("phone")
    val phone: String,

    @JsonKey("target")
    val target: String?,

    @JsonKey("time")
    val time: String,

    @JsonKey("timeRaw")
    val formatTime: String,

    @JsonKey("inputs")
    var inputs: List<String>? = null,

    @JsonKey("status_after_work")
    var statusAfterWork: String? = null,

    @JsonKey("is_hide_button_change_status")
    var isHideButtonChangeStatus: Boolean = false,

    @JsonKey("available_status")
    var availableStatus: List<AvailableStatus>? = null,

    @JsonKey("qrPayment")
    var qrPayment: QrPaymentInfo? = QrPaymentInfo(),

    @JsonKey("current_status")
    var currentStatus: String? = null,

    var isMyOrder: Boolean = false,

    var type: Int = 0
) {
    /**
     * A new LatLng is built from coordinates on each call, with nothing cached.
     */
    fun getPosition(): LatLng {
        return LatLng(coordinates.lat , coordinates.lng)
    }

    /**
     * name is declared non-null, so this nullable return never yields null.
     */
    fun getTitle(): String? {
        return name
    }

    /**
     * Passes a one-element array holding id to Strings.concat, then appends a fixed suffix.
     */
    fun getSnippet(): String? {
        return Strings.concat(arrayOf(id)) + ".\u04450"
    }
}
