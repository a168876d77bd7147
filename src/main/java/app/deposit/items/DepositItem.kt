package app.deposit.items

import app.list.Identifiable

/**
 * One operation of the rubles history as its row shows it. cancelOrderId is the withdrawal request
 * that can still be cancelled, or null.
 */
data class DepositItem(
    override val id: String,
    val number: String,
    val cancelOrderId: Int?,
    val status: String,
    val date: String,
    val from: String,
    val type: String,
    val to: String,
    val price: String
) : Identifiable
