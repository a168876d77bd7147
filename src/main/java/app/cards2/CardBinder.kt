/*
 * Fills one chosen-card row from the item its view holder currently holds. It routes clicks on the
 * radio button and on the row to the same callback, and sets the checked state from the item's
 * selected flag. It then picks a payment-system icon and shows either a name or a placeholder.
 * ChosenCardDelegates builds one binder per view holder and registers bind, so holder.item is read
 * again at each bind and each click.
 */
package app.cards2

import android.view.View
import app.bankcards2.CardItem
import com.app.peshkariki.R
import app.ui.binding.ChosenCardElementBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Keeping the holder rather than an item lets a recycled row always read the item bound at that
 * moment.
 */
internal class CardBinder(
    val binding: ChosenCardElementBinding,
    val holder: AdapterDelegateViewBindingViewHolder<CardItem.WithdrawCardItem, ChosenCardElementBinding>,
    val onCardClick: (CardItem.WithdrawCardItem) -> Unit,
    val placeholer: String
) {

    /**
     * Payloads are ignored, so every call rebinds all views and reassigns both click listeners.
     */
    fun bind(payloads: List<Any>) = with(binding) {
        cardRadioButton.setOnClickListener { onCheckClick(onCardClick, holder, it) }
        uiChosenCard.setOnClickListener { onDetailsClick(onCardClick, holder, it) }

        // The checked state is reset from the item on every bind, so after a rebind it follows the
        // list data.
        cardRadioButton.isChecked = holder.item.selected

        // Matching is exact and case-sensitive. "default" and the Cyrillic account label both get
        // the generic payment icon, and any other value sets no icon, leaving whatever the view
        // showed before.
        when (holder.item.paySystemCard) {
            "MasterCard" -> iconImageView.setImageResource(R.drawable.ic_mastercard)
            "Maestro" -> iconImageView.setImageResource(R.drawable.ic_maestro)
            "Visa" -> iconImageView.setImageResource(R.drawable.ic_visa)
            "MIR" -> iconImageView.setImageResource(R.drawable.ic_mir)
            "default" -> {
                iconImageView.setImageResource(R.drawable.ic_payment)
            }
            "Самозанятость: расчетный счет" -> {
                iconImageView.setImageResource(R.drawable.ic_payment)
            }
        }

        // For the account-label entry the label itself is shown; otherwise the issuer is shown.
        // For example, a "Visa" item with a blank issuer ends up showing the placeholder.
        val cardName =
            if (holder.item.paySystemCard == "Самозанятость: расчетный счет") holder.item.paySystemCard else holder.item.issuer

        cardText.text =
            if (cardName.isBlank()) {
                placeholer
            } else {
                cardName
            }
    }

    /**
     * Reads holder.item at click time, so it reports the item bound now, not the one bound when
     * the listener was set.
     */
    private fun onCheckClick(onCardClick: (CardItem.WithdrawCardItem) -> Unit, holder: AdapterDelegateViewBindingViewHolder<CardItem.WithdrawCardItem, ChosenCardElementBinding>, view: View) {
        onCardClick.invoke(holder.item)
    }

    private fun onDetailsClick(onCardClick: (CardItem.WithdrawCardItem) -> Unit, holder: AdapterDelegateViewBindingViewHolder<CardItem.WithdrawCardItem, ChosenCardElementBinding>, view: View) {
        onCardClick.invoke(holder.item)
    }
}
