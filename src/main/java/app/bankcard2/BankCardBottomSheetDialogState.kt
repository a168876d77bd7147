/*
 * Holds the card list and user type, defaulting to empty and -1.
 */
package app.bankcard2

import app.bankcards2.CardItem

data class BankCardBottomSheetDialogState(
    val cards: List<CardItem> = emptyList(),
    val userType: Int = -1
)
