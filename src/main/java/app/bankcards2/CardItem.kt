/*
 * Defines the card row models that the card lists display. Each type gets its Identifiable id from
 * a numeric cardId, for example cardId 42 gives "42", except Card, which takes its id directly.
 * The selectable variants carry a selected flag that the row binder shows.
 */
package app.bankcards2

import app.list.Identifiable

interface CardItem : Identifiable {
    data class CommonBankCardItem(
        val cardId: Int,
        val selected: Boolean,
        val numberCard: String,
        val issuer: String,
        val paySystemCard: String,
    ) : CardItem {
        override val id get() = cardId.toString()
    }

    data class WithdrawCardItem(
        val cardId: Int,
        val selected: Boolean,
        val numberCard: String,
        val issuer: String,
        val paySystemCard: String,
        val balanceCard: Long
    ) : CardItem {
        /**
         * Same fields as CommonBankCardItem, plus balanceCard.
         */
        override val id get() = cardId.toString()
    }

    /**
     * This is not a data class, so two instances with the same fields are not equal.
     */
    class SimpleCardItem(
        val cardId: Int,
        val numberCard: String,
        val issuer: String,
        val paySystemCard: String,
    ) : CardItem {
        override val id get() = cardId.toString()
    }

    data class Card(override val id: String, val brand: String, val name: String) : CardItem
}
