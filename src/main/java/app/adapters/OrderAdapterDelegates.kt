/*
 * Builds the two list delegates for the orders screen: a full order card and the route points
 * inside it. Each order card creates its own nested DelegatingDiffAdapter once, when the view
 * holder is built. Every bind then gives that adapter the dots of the order being shown. A tap on
 * any dot is passed up as a tap on the whole order, carrying the parent order's id, so both click
 * paths reach the same onItemClick callback.
 */
package app.adapters

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.view.isVisible
import app.list.DelegatingDiffAdapter
import app.list.Identifiable
import app.list.LayoutInflaterFromParent
import app.order.items.OrderButtonAction
import app.order.items.OrderListItem
import com.app.peshkariki.CustomLinearLayoutManager
import app.ui.binding.ListDotsBinding
import app.ui.binding.MyOrdersClientItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

// Реализация адаптер делегатов. Используются для создания элементов списка заказов.

/**
 * Используется для создания полной информации о заказе: статус, дата, время, адреса, кнопка действия.
 */
fun createOrderDelegate(
    onButtonClick: (OrderButtonAction, String) -> Unit,
    onItemClick: (String) -> Unit
): AdapterDelegate<List<Identifiable>> {
    // Handles only FullOrderItem entries. The block runs once per created view holder, and the
    // bind lambda runs each time a new order is shown in it.
    return adapterDelegateViewBinding<OrderListItem.FullOrderItem, Identifiable, MyOrdersClientItemBinding>(
        { layoutInflater, parent ->
            MyOrdersClientItemBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ -> item is OrderListItem.FullOrderItem },
        block = {
            val dotsItemsAdapter = DelegatingDiffAdapter(
                createDotsDelegate(
                    onItemClick = {
                        onItemClick(this.item.id)
                    }
                )
            )
            binding.recyclerDots.adapter = dotsItemsAdapter
            binding.recyclerDots.layoutManager = CustomLinearLayoutManager(context)

            binding.tvActionClient.setOnClickListener {
                // The listener is set once but reads item only when tapped, so it reports the
                // order bound at that moment, not the one present at creation.
                onButtonClick(item.buttonAction, item.id)
            }
            binding.innerLayout.setOnClickListener {
                onItemClick(item.id)
            }

            bind {
                // Each bind replaces the nested list with the current order's route points, so a
                // recycled card never keeps the dots of the order it showed before.
                dotsItemsAdapter.setItems(this.item.dots)
                // The id is prefixed with the numero sign, so id 123 shows as "№123".
                binding.orderId.text =
                    "\u2116${this.item.id}"
                binding.orderStatus.text = this.item.statusString
                // The button text and the action passed to onButtonClick both come from the same
                // buttonAction.
                binding.tvActionClient.text = this.item.buttonAction.label
                binding.textViewInfo.text = this.item.orderDetails
            }
        },
        layoutInflater = LayoutInflaterFromParent
    )
}

/**
 * Используется для создания точки маршрута. Включает в себя станцию метро, адрес, время.
 */
fun createDotsDelegate(
    onItemClick: () -> Unit
): AdapterDelegate<List<Identifiable>> {
    // Handles only DotsItem entries. It is used as the nested list inside the full order card.
    return adapterDelegateViewBinding<OrderListItem.DotsItem, Identifiable, ListDotsBinding>(
        { layoutInflater, parent ->
            ListDotsBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ ->
            item is OrderListItem.DotsItem
        },
        block = {

            binding.root.setOnClickListener {
                // Tapping anywhere on the row calls the callback with no argument. The outer
                // delegate supplies the order id.
                onItemClick()
            }

            bind {
                val metro = item.metro
                // True only when metro is non-null and its shortName is neither null nor empty.
                val hasMetroName = metro?.shortName.isNullOrEmpty().not()
                // Points whose type is 5 never show metro views, even when a station name exists.
                val showMetro = hasMetroName && item.type != 5
                // The two colour markers appear only together, and only when there is both a
                // visible station and a next-station colour.
                val visibleOne = showMetro && item.nextMetroColor != null
                binding.metroColorOne.isVisible = visibleOne
                binding.metroColorTwo.isVisible = visibleOne
                binding.textViewMetro.isVisible = showMetro
                binding.metroInputs.isVisible = showMetro
                // metro.color must be a string that Color.parseColor accepts, such as "#RRGGBB".
                // Otherwise parseColor throws IllegalArgumentException and the bind fails.
                if (metro != null && item.type != 5) {
                    binding.textViewMetro.text = metro.shortName
                    binding.textViewMetro.setTypeface(null, Typeface.BOLD);
                    binding.metroInputs.setColorFilter(Color.parseColor(metro.color))
                    // The first marker is tinted with this station's colour. The second uses
                    // nextMetroColor, which is already a colour int and is applied directly.
                    item.nextMetroColor?.let {
                        binding.metroColorOne.setColorFilter(Color.parseColor(metro.color))
                        binding.metroColorTwo.setColorFilter(it)
                    }
                }
                // Address, time and date are set on every bind, whatever the metro state.
                binding.addressText.text = item.address
                binding.timeText.text = item.time
                binding.dateText.text = item.date
            }
        },
        layoutInflater = LayoutInflaterFromParent
    )
}
