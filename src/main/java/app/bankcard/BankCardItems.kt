package app.bankcard

import app.balance.bankcard.mapToItems
import app.bankcards2.CardItem
import com.app.peshkariki.Model.BankCard

/**
 * Rows of the bank card sheet. A courier (user type 1) picks there the card that tops the balance
 * up automatically, so each row carries that choice; any other user sees the cards as a plain list.
 */
fun toCardItems(cards: List<BankCard>, userType: Int): List<CardItem> =
    if (userType == 1) cards.mapToItems()
    else cards.map { CardItem.SimpleCardItem(it.id, it.numberCard, it.issuer, it.paySistemCard) }
