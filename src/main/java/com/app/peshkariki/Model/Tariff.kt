package com.app.peshkariki.Model

import fg.c_2

import java.io.Serializable

/**
 * Every field except isFirst is required and has no default. isFirst has no JSON key and starts
 * true. Serializable allows passing an instance whole.
 */
data class Tariff(
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: String,
    @c_2("pay")
    val pay: Int,
    @c_2("hours_start")
    val hoursStart: Int,
    @c_2("hours_end")
    val hoursEnd: Int,
    @c_2("deleted")
    val deleted: Int,
    @c_2("courier_pay")
    val courierPay: Int,
    var isFirst: Boolean = true
): Serializable
