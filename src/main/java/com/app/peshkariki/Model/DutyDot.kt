/*
 * Holds one stop of a duty as Gson reads it from JSON: contact and address text, date and time
 * strings, nested coordinates, metro and item list, with snake_case keys mapped to camelCase
 * properties.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Only metro, inputs and payment are nullable. Gson fills fields by reflection, so a key missing
 * from the JSON can still leave a non-null field null.
 */
data class DutyDot(
    @SerializedName("id")
    val id: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("distance_from_metro")
    val distanceFromMetro: Double,
    @SerializedName("kkm_cheque_created")
    val kkmChequeCreated: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("coordinates")
    val coordinates: Coordinates,
    @SerializedName("time")
    val time: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("target")
    val target: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("apartment")
    val apartment: String,
    @SerializedName("metro")
    val metro: Metro?,
    @SerializedName("items")
    val items: List<ItemX>,
    @SerializedName("inputs")
    val inputs: List<String>?,
    @SerializedName("payment")
    val payment: String?
)
