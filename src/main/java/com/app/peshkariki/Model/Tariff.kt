/*
 * Describes a tariff read from JSON by Gson, and is Serializable for Java serialization.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isFirst has no SerializedName, so it matches a JSON key of the same name, and it can be changed
 * after reading.
 */
data class Tariff(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("pay")
    val pay: Int,
    @SerializedName("hours_start")
    val hoursStart: Int,
    @SerializedName("hours_end")
    val hoursEnd: Int,
    @SerializedName("deleted")
    val deleted: Int,
    @SerializedName("courier_pay")
    val courierPay: Int,
    var isFirst: Boolean = true
): Serializable
