/*
 * One route entry with its user, duty and stop ids and an algorithm time window as raw strings. It
 * also embeds the stop and the order, read from capitalized Dot and Order keys.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class RendaVan(
    @SerializedName("id")
    val id: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("duty_id")
    val dutyId: String,
    @SerializedName("dot_id")
    val dotId: String,
    @SerializedName("algo_time_start")
    val algoTimeStart: String,
    @SerializedName("algo_time_end")
    val algoTimeEnd: String,
    @SerializedName("Dot")
    val dot: DutyDot,
    @SerializedName("Order")
    val order: DutyOrder
)
