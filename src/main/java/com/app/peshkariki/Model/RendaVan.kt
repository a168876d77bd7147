package com.app.peshkariki.Model

import json.JsonName

/**
 * The nested keys "Dot" and "Order" are capitalised, unlike the snake_case keys beside them. Both
 * are non-null, so each route must embed them.
 */
data class RendaVan(
    @JsonName("id")
    val id: String,
    @JsonName("user_id")
    val userId: String,
    @JsonName("duty_id")
    val dutyId: String,
    @JsonName("dot_id")
    val dotId: String,
    @JsonName("algo_time_start")
    val algoTimeStart: String,
    @JsonName("algo_time_end")
    val algoTimeEnd: String,
    @JsonName("Dot")
    val dot: DutyDot,
    @JsonName("Order")
    val order: DutyOrder
)
