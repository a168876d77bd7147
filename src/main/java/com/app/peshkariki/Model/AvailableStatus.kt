/*
 * Gson model of an available status: its id, name, payment methods and the needCoords and isLate
 * flags.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

import java.util.List

/**
 * Only isLate has a default (false), and the other fields are nullable.
 */
data class AvailableStatus(
    @SerializedName("status_id")
    val statusId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_of_payment_method")
    val paymentMethods: List<PaymentMethod>?,
    @SerializedName("needCoords")
    val needCoords: Boolean?,
    @SerializedName("isLate")
    val isLate: Boolean = false
)
