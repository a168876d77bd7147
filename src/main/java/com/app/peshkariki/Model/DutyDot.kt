package com.app.peshkariki.Model

import json.JsonName

/**
 * Only metro, inputs and payment are nullable, so every other key must be present in the payload.
 * Distance from metro is the only numeric field; identifiers, date and time stay strings as
 * received.
 */
data class DutyDot(
    @JsonName("id")
    val id: String,
    @JsonName("order_id")
    val orderId: String,
    @JsonName("name")
    val name: String,
    @JsonName("distance_from_metro")
    val distanceFromMetro: Double,
    @JsonName("kkm_cheque_created")
    val kkmChequeCreated: String,
    @JsonName("phone")
    val phone: String,
    @JsonName("coordinates")
    val coordinates: Coordinates,
    @JsonName("time")
    val time: String,
    @JsonName("date")
    val date: String,
    @JsonName("target")
    val target: String,
    @JsonName("address")
    val address: String,
    @JsonName("apartment")
    val apartment: String,
    @JsonName("metro")
    val metro: Metro?,
    @JsonName("items")
    val items: List<ItemX>,
    @JsonName("inputs")
    val inputs: List<String>?,
    @JsonName("payment")
    val payment: String?
)
