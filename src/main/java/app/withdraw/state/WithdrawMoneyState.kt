package app.withdraw.state

import app.cards.CardItem

/**
 * Null cards means not loaded yet; "-" stands in until an amount arrives.
 */
data class WithdrawMoneyState(
    val cards: List<CardItem.Card>? = null,
    val availableMoney: String = "-"
)
