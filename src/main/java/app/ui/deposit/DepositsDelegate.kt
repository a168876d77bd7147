/*
 * Builds a list adapter delegate that renders DepositItem rows into ListDepositsBinding views. A
 * number of "-" hides and blanks the id field, and the cancel button appears only when the item
 * has a cancelOrderId. Tapping that button passes the id, converted to Int, to the caller's
 * onCancelClick.
 */
package app.ui.deposit

import android.view.View
import app.deposit.items.DepositItem
import app.list.Identifiable
import app.list.adapterDelegate
import app.ui.binding.ListDepositsBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

fun createDepositsAdapterDelegate(
    onCancelClick: (Int) -> Unit
): AdapterDelegate<List<Identifiable>> {
    // binding.run puts the binding's views in scope, so they are used directly
    return adapterDelegate<DepositItem, Identifiable, ListDepositsBinding>(ListDepositsBinding::inflate) {
        bind { binding.run {
            // A number of "-" means there is none to show, so the id view is hidden here and its
            // text is cleared below.
            if (item.number == "-") {
                tvId.visibility = View.GONE
            } else {
                tvId.visibility = View.VISIBLE
            }

            if (item.cancelOrderId != null) {
                btnCancel.visibility = View.VISIBLE
            } else {
                btnCancel.visibility = View.GONE
            }
            tvStatus.text = item.status
            tvId.text = if (item.number == "-") "" else "\u2116" + item.number
            tvDate.text = item.date
            tvFrom.text = item.from
            tvType.text = item.type
            tvTo.text = item.to
            tvPrice.text = item.price
            // The listener reads cancelOrderId at click time, so a null id does nothing even
            // though the button is set up.
            btnCancel.setOnClickListener {
                item.cancelOrderId?.let { onCancelClick(it.toInt()) }
            }
        } }
    }
}
