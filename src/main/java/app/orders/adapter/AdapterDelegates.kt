/*
 * Builds two adapter delegates for lists of Identifiable items. The order delegate draws a
 * FullOrderItem card with a nested list inside it. That nested list is a DelegatingDiffAdapter
 * driven by the dots delegate, which draws each ArchiveDotItem stop. Each view holder creates the
 * nested adapter once and refills it on every bind. Clicks on the card or on any of its dots
 * report the same order id.
 */
package app.orders.adapter

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.view.isVisible
import com.app.peshkariki.CustomLinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.ListDotsBinding
import app.ui.binding.ClientOrderItemBinding
import app.list.DelegatingDiffAdapter
import app.list.Identifiable
import app.list.LayoutInflaterFromParent
import app.order.model.OrderItem2.ArchiveDotItem
import app.order.model.OrderItem2.FullOrderItem

fun createDotsDelegate(onItemClick: () -> Unit):
        AdapterDelegate<List<Identifiable>> =

    adapterDelegateViewBinding<ArchiveDotItem, Identifiable, ListDotsBinding>(
        { layoutInflater, parent -> ListDotsBinding.inflate(layoutInflater, parent, false) },
        on = { item, _, _ -> item is ArchiveDotItem },
        block = {
            val binding = this.binding
            binding.root.setOnClickListener {
                // The callback takes no id, so the caller decides what a dot click means; the
                // order delegate wraps it to pass its own order id.
                onItemClick()
            }
            bind {
                val item = this.item
                val metro = item.metro
                val nextMetro = item.nextMetroColor
                // Both colour bars need a metro and a next colour, so a dot with a metro but no
                // next colour shows only the name and icon.
                binding.metroColorOne.isVisible = metro != null && nextMetro != null
                binding.metroColorTwo.isVisible = metro != null && nextMetro != null
                binding.textViewMetro.isVisible = metro != null
                binding.metroInputs.isVisible = metro != null
                if (metro != null) {
                    binding.textViewMetro.text = metro.shortName
                    binding.textViewMetro.setTypeface(null, Typeface.BOLD)
                    // metro.color must be a string that Color.parseColor accepts, such as
                    // "#RRGGBB".
                    binding.metroInputs.setColorFilter(Color.parseColor(metro.color))
                    nextMetro?.also {
                        binding.metroColorOne.setColorFilter(Color.parseColor(metro.color))
                        // nextMetroColor is already a colour int and is applied without parsing,
                        // unlike metro.color.
                        binding.metroColorTwo.setColorFilter(it)
                    }
                }
                binding.addressText.text = item.address
                binding.timeText.text = item.time
                binding.dateText.text = item.date
            }
        },
        layoutInflater = LayoutInflaterFromParent
    )

fun createOrdersDelegate(onItemClick: (String) -> Unit):
        AdapterDelegate<List<Identifiable>> =

    adapterDelegateViewBinding<FullOrderItem, Identifiable, ClientOrderItemBinding>(
        { layoutInflater, parent -> ClientOrderItemBinding.inflate(layoutInflater, parent, false) },
        on = { item, _, _ -> item is FullOrderItem },
        block = {
            val binding = this.binding
            val diff = DelegatingDiffAdapter(
                createDotsDelegate { onItemClick(item.id) }
            )
            binding.dotsRecycler.adapter = diff
            binding.dotsRecycler.layoutManager = CustomLinearLayoutManager(context)
            binding.rootLayout.setOnClickListener {
                onItemClick(item.id)
            }
            bind {
                val item = this.item
                binding.orderIdText.text = "№${item.id}"
                binding.orderStatusText.text = item.statusString
                binding.infoText.text = "Груз: ${item.orderDetails}"
                binding.commentText.text = item.orderDetails
                binding.commentLayout.isVisible = false
                // An empty deliverySum hides the total line instead of showing a blank one.
                binding.totalSumText.isVisible = item.deliverySum.isNotEmpty()
                binding.totalSumText.text = item.deliverySum
                // The dots are replaced on every bind, so a reused holder never keeps the previous
                // order's stops.
                diff.setItems(item.dots)
            }
        },
        layoutInflater = LayoutInflaterFromParent
    )
