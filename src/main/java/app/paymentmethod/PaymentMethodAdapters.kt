/*
 * Creates a list delegate that handles only PaymentMethod items, shows each one's text in a bound
 * row and passes its name to a click callback.
 */
package app.paymentmethod

import app.list.Identifiable
import app.list.delegateAdapter
import app.ui.binding.ListItemOrderPayMethodBinding
import com.app.peshkariki.Model.PaymentMethod
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

fun createAdapter(onItemClick: (String) -> Unit): AdapterDelegate<List<Identifiable>> {
	return delegateAdapter<PaymentMethod, Identifiable, ListItemOrderPayMethodBinding>(
		inflate = ListItemOrderPayMethodBinding::inflate,
		delegateInit = { binding, viewHolder ->
			viewHolder.bind {
				binding.name.text = viewHolder.item.text
				binding.name.setOnClickListener {
					// A null name is passed on as an empty string, so the callback never receives
					// null.
					onItemClick(viewHolder.item.name ?: "")
				}
			}
		},
		itemMatcher = { item, _, _ -> item is PaymentMethod }
	)
}
