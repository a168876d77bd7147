/*
 * Builds the list adapter delegate for WithdrawCardItem rows in a list of Identifiable items. It
 * inflates ChosenCardElementBinding and hands each bind to a CardBinder created for that view
 * holder.
 */
package app.cards2

import app.list.Identifiable
import app.bankcards2.CardItem
import com.app.peshkariki.R
import app.ui.binding.ChosenCardElementBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun chosenCardAdapterDelegate(onCardClick: (CardItem.WithdrawCardItem) -> Unit): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<CardItem.WithdrawCardItem, Identifiable, ChosenCardElementBinding>(
        { layoutInflater, parent -> ChosenCardElementBinding.inflate(layoutInflater, parent, false) },
        { item, _, _ -> item is CardItem.WithdrawCardItem }
    ) {
        // Resolved once per created view holder and passed to its binder.
        val placeholer = context.getString(R.string.card_placeholder_text)
        bind(CardBinder(binding, this, onCardClick, placeholer)::bind)
    }
}
