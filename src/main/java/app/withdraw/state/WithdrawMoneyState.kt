/*
 * State holding optional withdraw cards and available money text, defaulting to "-".
 */
package app.withdraw.state

import app.bankcards2.CardItem

data class WithdrawMoneyState(
    val cards: List<CardItem.WithdrawCardItem>? = null,
    val availableMoney: String = "-"
)
