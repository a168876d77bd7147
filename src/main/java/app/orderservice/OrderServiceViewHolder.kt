/*
 * Fills one service row with its name, a price formatted through R.string.price, and a checkbox
 * reflecting isChecked.
 */
package app.orderservice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NewOrderServiceBinding
import app.ui.extensions.hideKeyboard
import app.ui.extensions.setOnClickAction
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.R

class OrderServiceViewHolder(private val binding: NewOrderServiceBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: OrderService,
        onClick: (OrderService) -> Unit,
        onCheck: (OrderService) -> Unit
    ) {
        binding.serviceNameText.text = item.name
        binding.servicePriceText.text =
            binding.root.context.getString(R.string.price, item.price)

        // The checkbox is enabled and clickable only when isBlocked is true. When it is false, the
        // listener is cleared, because a recycled holder would otherwise keep the previous item's
        // listener.
        when (item.isBlocked) {
            false -> {
                binding.checkbox.isEnabled = false
                binding.checkbox.isChecked = item.isChecked
                binding.checkbox.setOnClickListener(null)
            }
            true -> {
                binding.checkbox.isEnabled = true
                binding.checkbox.isChecked = item.isChecked
                binding.checkbox.setOnClickListener {
                    onCheckClicked(
                        onCheck,
                        item,
                        it
                    )
                }
            }
        }

        // Any click on the row hides the keyboard for the clicked view before passing the item to
        // onClick.
        binding.root.setOnClickAction {
            binding.root.context.hideKeyboard(it)
            onClick(item)
        }
    }

    /**
     * Used by the checkbox listener: hides the keyboard, then passes the bound item to onCheck.
     */
    private fun onCheckClicked(onCheck: (OrderService) -> Unit, orderService: OrderService, view: View){
        binding.root.context.hideKeyboard(view)
        onCheck(orderService)
    }

}
