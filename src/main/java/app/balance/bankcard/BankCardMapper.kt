/*
 * Converts BankCard models into CommonBankCardItem list items, keeping their order.
 */
package app.balance.bankcard

import app.bankcards2.CardItem
import com.app.peshkariki.Model.BankCard

fun List<BankCard>.mapToItems(): List<CardItem.CommonBankCardItem> {
    return map {
        it.toItem()
    }
}

private fun BankCard.toItem(): CardItem.CommonBankCardItem {
    return CardItem.CommonBankCardItem(
        id,
        selectedAutoPay == 1,
        numberCard,
        issuer,
        paySistemCard
    )
}
