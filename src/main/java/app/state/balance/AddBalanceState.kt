/*
 * Holds the bank cards for the add-balance screen. It starts with no cards.
 */
package app.state.balance

import app.bankcards2.CardItem.CommonBankCardItem

data class AddBalanceState(
    val cards: List<CommonBankCardItem> = emptyList()
)
