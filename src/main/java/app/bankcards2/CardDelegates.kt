/*
 * Builds a list adapter delegate that draws each CardItem.CommonBankCardItem in a list of
 * Identifiable rows, using ChosenCardElementBinding for the layout. When a view holder is created,
 * the delegate reads the placeholder text and registers a CardRowBinder, which runs on every bind.
 * The binder sets the radio button from the item's selected flag, picks an icon from the issuer
 * string and fills the text. Clicks on the radio button and on the row both pass the bound item to
 * the onClickRec callback.
 */
package app.bankcards2

import android.view.LayoutInflater
import android.view.View
import com.app.peshkariki.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.ChosenCardElementBinding
import app.list.Identifiable

fun createCardDelegate(onClickRec: (CardItem.CommonBankCardItem) -> Unit): AdapterDelegate<List<Identifiable>> {
    // Rows are chosen by type alone; items and position are ignored, so only CommonBankCardItem
    // rows reach this delegate.
    return adapterDelegateViewBinding<CardItem.CommonBankCardItem, Identifiable, ChosenCardElementBinding>(
        { inflater, parent ->
            ChosenCardElementBinding.inflate(inflater, parent, false)
        },
        { item, items, position ->
            item is CardItem.CommonBankCardItem
        },
        { parent -> LayoutInflater.from(parent.context) }
    ) {

            // This is read once per created holder, not on each bind, and is shared by every bind
            // of that holder.
            val placeholder = context.getString(R.string.card_placeholder_text)

            // The binder is called with the bind payload list, which it ignores.
            bind(CardRowBinder(binding, this, onClickRec, placeholder))
    }
}

private class CardRowBinder(
    private val binding: ChosenCardElementBinding,
    private val holder: AdapterDelegateViewBindingViewHolder<CardItem.CommonBankCardItem, ChosenCardElementBinding>,
    private val onClickRec: (item: CardItem.CommonBankCardItem) -> Unit,
    private val placeholder: String,
) : ((List<*>) -> Unit) {

    override fun invoke(p1: List<*>) {
        // The listeners read holder.item when clicked, so a recycled row reports the item bound at
        // that moment.
        binding.cardRadioButton.setOnClickListener { onCheckClick(onClickRec, holder, it) }
        binding.uiChosenCard.setOnClickListener { onRowClick(onClickRec, holder, it) }

        // This only shows the flag; the callback is what changes selection in the list.
        binding.cardRadioButton.isChecked = holder.item.selected
        when (holder.item.issuer) {
            "Maestro" -> binding.iconImageView.setImageResource(R.drawable.ic_maestro)
            "MasterCard" -> binding.iconImageView.setImageResource(R.drawable.ic_mastercard)
            "Самозанятость: расчетный счет" -> binding.iconImageView.setImageResource(R.drawable.ic_payment)
            "MIR" -> binding.iconImageView.setImageResource(R.drawable.ic_mir)
            "Visa" -> binding.iconImageView.setImageResource(R.drawable.ic_visa)
            "default" -> binding.iconImageView.setImageResource(R.drawable.ic_payment)
            else -> {}
        }
        // The self-employment account shows its issuer; cards show their number
        val text = if (holder.item.issuer == "Самозанятость: расчетный счет") holder.item.issuer
        else holder.item.numberCard
        // A blank value, such as an empty card number, is shown as the placeholder instead.
        binding.cardText.text = if (text.isBlank()) placeholder else text
    }

    companion object {
        /**
         * The clicked view is not used; both handlers forward holder.item unchanged.
         */
        private fun onCheckClick(
            onClickRec: (item: CardItem.CommonBankCardItem) -> Unit,
            holder: AdapterDelegateViewBindingViewHolder<CardItem.CommonBankCardItem, ChosenCardElementBinding>,
            view: View,
        ) {
            onClickRec(holder.item)
        }

        private fun onRowClick(
            onClickRec: (item: CardItem.CommonBankCardItem) -> Unit,
            holder: AdapterDelegateViewBindingViewHolder<CardItem.CommonBankCardItem, ChosenCardElementBinding>,
            view: View,
        ) {
            onClickRec(holder.item)
        }
    }
}
