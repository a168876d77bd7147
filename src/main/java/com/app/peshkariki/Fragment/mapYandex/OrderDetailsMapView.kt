/*
 * Renders a bottom-sheet card for one order out of a list, with previous and next buttons that
 * cycle through the list. showOrders must run first: it sets currentOrder, creates the DotsAdapter
 * and wires the click listeners, then calls updateDetails. Each previous or next click changes
 * currentOrder, reports it through onChangeOrderButtonClick and calls updateDetails again, which
 * rewrites the card's texts, icons, visibilities and background for the new order.
 */
package com.app.peshkariki.Fragment.mapYandex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.BottomSheetMapListBinding
import app.util.TextFormatter
import app.dots.DotsAdapter
import com.app.peshkariki.CustomLinearLayoutManager
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R

class OrderDetailsMapView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = BottomSheetMapListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * currentOrder and adapter stay unset until showOrders runs, and any call into updateDetails
     * before that throws on the lateinit access.
     */
    private lateinit var currentOrder: OrderX
    private lateinit var adapter: DotsAdapter
    private var clearEarningsMode = false
    /**
     * This is captured right after inflation so that updateDetails can restore the layout's own
     * background after a highlighted order.
     */
    private val defaultRootBackground = binding.llRoot.background

    private fun updateDetails() {
        val order = currentOrder

        val icons = order.icons
        // This is set when any icon equals clearing, and it switches the type 0 currency image to
        // the bonus drawable. A null icons list counts as having no icons.
        var clearing = false
        icons.orEmpty().forEach {
            if (it == "clearing") clearing = true
        }

        binding.nameOfDeliveryItem.text = "Груз: ${order.comment}"

        val services = order.services ?: ArrayList()
        // updateDetails reruns on each previous or next click, so a highlight left by the prior
        // order must be cleared before the loop.
        binding.llRoot.background = defaultRootBackground

        if (services.isNotEmpty()) {
            var servicesText = ""
            // Only services with hideFromCouriers equal to 0 are joined, with a comma and space
            // between them: A shown, B hidden and C shown gives A, C. If all services are hidden,
            // the comment row is hidden.
            for (i in 0 until services.size) {
                if (services[i].hideFromCouriers == 0) {
                    if (servicesText != "") {
                        servicesText += ", "
                    }
                    servicesText += services[i].name
                    // Service id 39 highlights the card; the background is reset above for
                    // orders without it.
                    if (services[i].id == 39) {
                        binding.llRoot.background =
                            ContextCompat.getDrawable(context, R.drawable.item_hover_active)
                    }
                }
            }
            if (servicesText != "") {
                binding.orderCommentLayout.visibility = View.VISIBLE
                binding.tvComment.text = servicesText
            } else {
                binding.orderCommentLayout.visibility = View.GONE
            }

        } else {
            binding.orderCommentLayout.visibility = View.GONE
        }

        when (order.type) {
            0 -> {
                // For type 0 the choice follows the screen-wide clearEarningsMode flag, so with it
                // true an order shows courierClearEarnings.
                val earnings = if (clearEarningsMode) {
                    order.courierClearEarnings.toString()
                } else {
                    order.courierEarnings.toString()
                }

                binding.paymentAmount.text = earnings
                if (clearing) {
                    binding.paymentCurrency.setImageResource(R.drawable.ic_bonus)
                } else {
                    binding.paymentCurrency.setImageResource(R.drawable.ic_rubli)
                }
                binding.totalWeight.text = TextFormatter.formatWeight(order.weight)

            }

            // Types 4 and 5 blank totalWeight, like other non-zero types.
            4, 5 -> {
                // Other types pick by the order's own courierComission: 1 shows
                // courierClearEarnings, and any other value shows courierEarnings.
                val earnings = if (order.courierComission == 1) {
                    order.courierClearEarnings.toString()
                } else {
                    order.courierEarnings.toString()
                }
                binding.paymentAmount.text = earnings
                binding.totalWeight.text = ""
                binding.paymentCurrency.setImageResource(R.drawable.ic_rubli)

            }

            else -> {
                val earnings = if (order.courierComission == 1) {
                    order.courierClearEarnings.toString()
                } else {
                    order.courierEarnings.toString()
                }
                binding.paymentAmount.text = earnings
                binding.totalWeight.text = ""
                binding.paymentCurrency.setImageResource(R.drawable.ic_rubli)

            }
        }

        // The take-order button row appears only while order.courier.phone is null.
        binding.llButtons.visibility = if (order.courier.phone != null) View.GONE else View.VISIBLE
        binding.textViewBtn.text = "Взять заказ №${order.id}"

        bindIcons(order)

        // Only the dots change here; the adapter keeps the type it received in showOrders.
        adapter.updateDots(order.dots)
    }

    private fun bindIcons(order: OrderX) {
        // Each image shows only when its exact tag is in icons and is hidden otherwise, so nothing
        // from the previous order persists.
        val icons = order.icons ?: ArrayList()

        binding.imageViewCar.visibility = if (icons.contains("auto")) VISIBLE else GONE
        binding.imageViewRocket.visibility = if (icons.contains("finish_code")) VISIBLE else GONE
        binding.imageViewCard.visibility = if (icons.contains("clearing")) VISIBLE else GONE
        binding.imageViewRoute.visibility = if (icons.contains("on_route_list")) VISIBLE else GONE
        binding.imageViewUser.visibility = if (icons.contains("favorite_list")) VISIBLE else GONE
        binding.imageViewMoney.visibility = if (icons.contains("with_buyout")) VISIBLE else GONE
        binding.imageViewFire.visibility = if (icons.contains("expired")) VISIBLE else GONE
        binding.ivNearCourier.visibility = if (icons.contains("near_courier")) VISIBLE else GONE
        binding.ivLinkedOrders.visibility = if (icons.contains("linked_orders")) VISIBLE else GONE
        binding.selfEmployed.visibility = if (icons.contains("self_employed")) VISIBLE else GONE
        binding.imageViewExtra.visibility = if (icons.contains("high_priority")) VISIBLE else GONE
    }

    fun showOrders(
        listOrders: List<OrderX>,
        clearEarningsMode: Boolean,
        onButtonClick: ((OrderX) -> Unit),
        onOrderQualitiesClick: ((OrderX) -> Unit),
        onCloseDetailsClick: () -> Unit,
        onChangeOrderButtonClick: (OrderX) -> Unit,
    ) {
        // listOrders must be non-empty, since first() throws on an empty list.
        currentOrder = listOrders.first()

        this.clearEarningsMode = clearEarningsMode
        val dots = currentOrder.dots
        val type = +currentOrder.type
        // A new adapter and layout manager are set on each showOrders call, built from the first
        // order's dots and type.
        adapter = DotsAdapter(dots, type)
        binding.recyclerDots.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerDots.adapter = adapter

        binding.closeDetails.setOnClickListener { onCloseDetailsClick() }
        // These lambdas read the currentOrder property at click time, so they pass whichever order
        // is shown then.
        binding.llImage.setOnClickListener { onOrderQualitiesClick(currentOrder) }
        binding.textViewBtn.setOnClickListener { onButtonClick(currentOrder) }

        // With a single order both arrows are hidden, since wrapping would return the same order.
        binding.previousOrderButton.visibility = if (listOrders.size==1) GONE else VISIBLE
        binding.nextOrderButton.visibility = if (listOrders.size==1) GONE else VISIBLE

        binding.previousOrderButton.setOnClickListener {
            val index = listOrders.indexOf(currentOrder)
            // From the first order wraps around to the last one
            val newItem = if (index==0) {
                listOrders.last()
            } else {
                listOrders[index-1]
            }
            currentOrder = newItem
            onChangeOrderButtonClick(newItem)
            updateDetails()
        }

        binding.nextOrderButton.setOnClickListener {
            // With three orders, index 1 advances to index 2 and index 2 wraps to index 0. The
            // callback receives the new order before updateDetails redraws the card.
            val index = listOrders.indexOf(currentOrder)
            // From the last order wraps around to the first one
            val newItem = if (index==listOrders.size-1) {
                listOrders.first()
            } else {
                listOrders[index+1]
            }
            currentOrder = newItem
            onChangeOrderButtonClick(newItem)
            updateDetails()
        }

        updateDetails()
    }
}
