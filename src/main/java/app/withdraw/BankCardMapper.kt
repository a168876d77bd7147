package app.withdraw

import app.bankcard.BankCardModel.CardItem
import com.app.peshkariki.Model.BankCard

/**
 * Only selectedAutoPay == 1 marks a card as selected. Any other value leaves it unselected.
 */
private fun toCardModel(card: BankCard) = CardItem(
    id = card.id,
    selected = card.selectedAutoPay == 1,
    number = card.numberCard,
    type = card.issuer,
    system = card.paySistemCard,
    balance = card.balanceCard
)
fun List<BankCard>.toCardModels() = map { toCardModel(it) }
