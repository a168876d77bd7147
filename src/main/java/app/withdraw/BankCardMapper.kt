/*
 * Maps BankCard records to WithdrawCardItem, treating only selectedAutoPay equal to 1 as selected
 * and copying the other fields unchanged.
 */
package app.withdraw

import app.bankcards2.CardItem
import com.app.peshkariki.Model.BankCard

private fun toCardModel(card: BankCard) = CardItem.WithdrawCardItem(
    cardId = card.id,
    selected = card.selectedAutoPay == 1,
    numberCard = card.numberCard,
    issuer = card.issuer,
    paySystemCard = card.paySistemCard,
    balanceCard = card.balanceCard
)
fun List<BankCard>.toCardModels() = map { toCardModel(it) }
