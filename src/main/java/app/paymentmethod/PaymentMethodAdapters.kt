package app.paymentmethod

import app.list.Identifiable
import app.list.delegateAdapter
import app.ui.binding.ListItemOrderPayMethodBinding
import com.app.peshkariki.Model.PaymentMethod
import ph.c_2

fun createAdapter(onItemClick: (String) -> Unit): c_2<List<Identifiable>> {
	return delegateAdapter<PaymentMethod, Identifiable, ListItemOrderPayMethodBinding>(
		inflate = ListItemOrderPayMethodBinding::inflate,
		delegateInit = { binding, viewHolder ->
			viewHolder.O {
				binding.name.text = viewHolder.R().text
				binding.name.setOnClickListener {
					// A null name is passed on as an empty string, so the click callback always
					// gets a non-null value.
					onItemClick(viewHolder.R().name ?: "")
				}
			}
		},
		itemMatcher = { item, _, _ -> item is PaymentMethod }
	)
}
