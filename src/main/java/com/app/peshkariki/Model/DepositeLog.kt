/*
 * One balance change entry read from JSON, with the before and after balances and the amount kept
 * as strings.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin types mark every field except cashoutId and status as non-null, but Gson sets fields by
 * reflection and can still leave them null.
 */
data class DepositeLog(
    @SerializedName("id")
    val id: String,
    @SerializedName("balance_from")
    val balanceFrom: String,
    @SerializedName("balance_to")
    val balanceTo: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("cashout_id")
    val cashoutId: Int?,
    @SerializedName("status")
    val status: String?
)
