/*
 * Lists a courier's orders as cards showing number, status, a nested list of route points, visible
 * services, payment amount, currency icon and a row of icons chosen from the order's icon names.
 * The constructor flag clearOrders picks courierClearEarnings rather than courierEarnings for the
 * amount. Every tap is reported to the OrderSelectionListener held in micl. setIconsListener must
 * assign micl before any card is tapped, because the field is lateinit. An order is selected by a
 * click on the header, by a click on the route-point list, or by a single tap on that list
 * detected by a GestureDetector.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.order.callbacks.OrderSelectionListener
import app.ui.binding.ListMyOrdersBinding
import app.util.TextFormatter
import com.app.peshkariki.CustomLinearLayoutManager
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R

class OrderAdapter(private var context: Context, var isEnablePrint: Boolean, private val clearOrders: Boolean) : ListAdapter<OrderX, OrderAdapter.ViewHolder>(NavigationDiffCallback()) {
    inner class ViewHolder(private val binding: ListMyOrdersBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(order: OrderX) = with(binding) {
            // A new detector is made on each bind so that its listener captures the order now
            // shown in this row, not an order from an earlier use of the recycled holder.
            val gestureDetector = GestureDetector(context, GestureListener(this@OrderAdapter, order))
            orderId.text = "№ " + order.id
            orderStatus.text = order.statusString
            // Each bind builds a fresh DotAdapter and layout manager for the nested list of the
            // order's dots.
            dotsAdapter = DotAdapter(order.dots, order.type)
            recyclerDots.layoutManager = CustomLinearLayoutManager(context)
            recyclerDots.adapter = dotsAdapter
            // Joins with commas the names of services whose hideFromCouriers is 0. For example,
            // services A(0), B(1), C(0) give A, C. If no name remains, or the list is null or
            // empty, the comment layout is hidden.
            if (order.services != null && order.services!!.isNotEmpty()) {
                var services = ""
                val size = order.services!!.size
                for (i in 0 until size) {
                    if (order.services!![i].hideFromCouriers == 0) {
                        if (services != "") {
                            services += ", "
                        }
                        services += order.services!![i].name
                    }
                }
                if (services != "") {
                    orderCommentLayout.visibility = View.VISIBLE
                    courierOrderComment.text = services
                } else {
                    orderCommentLayout.visibility = View.GONE
                }
            } else {
                orderCommentLayout.visibility = View.GONE
            }
            var clearing = false
            if (order.icons != null) {
                for (name in order.icons!!) {
                    when (name) {
                        "clearing" -> clearing = true
                    }
                }
            }
            // Type 0 is the only branch that also sets totalWeight, formatted by
            // TextFormatter.formatWeight.
            when (order.type) {
                0 -> {
                    val payment = if (clearOrders) {
                        if (clearing) order.courierClearEarnings.toString() else order.courierClearEarnings.toString()
                    } else {
                        if (clearing) order.courierEarnings.toString() else order.courierEarnings.toString()
                    }
                    paymentAmount.text = payment
                    totalWeight.text = TextFormatter.formatWeight(order.weight)
                }

                4, 5 -> {
                    if (clearOrders) paymentAmount.text = order.courierClearEarnings.toString() else paymentAmount.text = order.courierEarnings.toString()
                    paymentAmount.text = ""
                }

                else -> {
                    val payment2 = if (clearOrders) {
                        if (clearing) order.courierClearEarnings.toString() else order.courierClearEarnings.toString()
                    } else {
                        if (clearing) order.courierEarnings.toString() else order.courierEarnings.toString()
                    }
                    paymentAmount.text = payment2
                }
            }
            // Only the values rub and bonus change the currency icon; this code sets no icon for
            // any other payment type.
            if (order.paymentType == "rub") {
                paymentCurrency.setImageResource(R.drawable.ic_rubli)
            } else if (order.paymentType == "bonus") {
                paymentCurrency.setImageResource(R.drawable.ic_bonus)
            }
            headerOrder.setOnClickListener {
                micl.onOrderSelected(order)
            }
            recyclerDots.setOnClickListener {
                micl.onOrderSelected(order)
            }
            // The touch listener returns false so the event still reaches the list's own handling,
            // while the detector turns a short tap into onOrderSelected through GestureListener.
            recyclerDots.setOnTouchListener { v, event -> gestureDetector.onTouchEvent(event)
                false
            }
            bindIcons(binding, order)
        }
    }

    /**
     * With no icon names the whole icon row is hidden. Otherwise each icon view is shown only if
     * its matching name is in the list, and unknown names show nothing. For example, icons [auto,
     * expired] show the car and fire images and hide the rest.
     */
    private fun bindIcons(binding: ListMyOrdersBinding, order: OrderX) {
        val iconAmount = if (order.icons == null) {
            0
        } else {
            order.icons!!.size
        }
        if (iconAmount > 0) {
            binding.llImageOrder.visibility = View.VISIBLE
            // car image
            binding.imageViewCar.visibility = if (order.icons!!.contains("auto")) View.VISIBLE else View.GONE
            // rocket image
            binding.imageViewRocket.visibility = if (order.icons!!.contains("finish_code")) View.VISIBLE else View.GONE
            // card image
            binding.imageViewCard.visibility = if (order.icons!!.contains("clearing")) View.VISIBLE else View.GONE

            // extra rating
            binding.extraRating.visibility = if (order.icons!!.contains("high_priority")) View.VISIBLE else View.GONE

            // route image
            binding.imageViewRoute.visibility = if (order.icons!!.contains("on_route_list")) View.VISIBLE else View.GONE

            // user image
            binding.imageViewUser.visibility = if (order.icons!!.contains("favorite_list")) View.VISIBLE else View.GONE

            // money image
            binding.imageViewMoney.visibility = if (order.icons!!.contains("with_buyout")) View.VISIBLE else View.GONE

            // self Employment image
            binding.imageViewTalbeNex.visibility = if (order.icons!!.contains("self_employed")) View.VISIBLE else View.GONE

            // fire image
            binding.fire.visibility = if (order.icons!!.contains("expired")) View.VISIBLE else View.GONE

        } else {
            binding.llImageOrder.visibility = View.GONE
        }

        // Click handler for the order comment layout
        binding.orderCommentLayout.setOnClickListener {
            // Passes the raw icon name list, which may be null, to onNamesSelected.
            micl.onNamesSelected(order.icons)
        }
    }

    private lateinit var dotsAdapter: DotAdapter

    /**
     * Holds the adapter and the order so that a single tap reaches the adapter's current listener.
     * Returning true marks the tap as handled.
     */
    private class GestureListener(private val adapter: OrderAdapter, private val order: OrderX) : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Действие при коротком нажатии на элемент
            adapter.micl.onOrderSelected(order)
            return true
        }
    }

    /**
     * Read by every click path and by GestureListener. Reading it before setIconsListener runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var micl: OrderSelectionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return ViewHolder(ListMyOrdersBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Can be called again to replace the listener. Existing rows read micl when a click happens,
     * so they use the new listener.
     */
    fun setIconsListener(micl: OrderSelectionListener) {
        this.micl = micl
    }
}
