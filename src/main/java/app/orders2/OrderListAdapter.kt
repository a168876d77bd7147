/*
 * Shows orders as cards in a RecyclerView, each with id, status, cargo and payment text, a nested
 * list of dots and a row of icons. onCreateViewHolder inflates a card, and onBindViewHolder fills
 * it from the order at that position, leaving icon visibility to bindIcons. Clicks on the card,
 * single taps on the dots list and clicks on the icon row all go to the OrderSelectionListener.
 * setListener must supply that listener before the user touches a row. setOrders replaces the
 * whole list and redraws it.
 */
package app.orders2

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DotAdapter
import app.order.callbacks.OrderSelectionListener
import com.app.peshkariki.CustomLinearLayoutManager
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R

class OrderListAdapter(
    private var orders: List<OrderX>?,
    private val context: Context,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every click and tap handler below reads this, so setListener has to run before the first
     * interaction, because reading an unset lateinit property throws.
     */
    private lateinit var listener: OrderSelectionListener
    /**
     * Reassigned on every bind, so it refers only to the adapter of the row bound most recently;
     * each row's dots list keeps its own adapter.
     */
    private lateinit var dotsAdapter: DotAdapter

    /**
     * Looks each child view up once when a card is inflated, so rebinding a recycled card needs no
     * further lookups.
     */
    class OrderViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val orderIdView: TextView = itemLayoutView.findViewById(R.id.orderId)
        val orderStatusView: TextView = itemLayoutView.findViewById(R.id.orderStatus)
        val infoView: TextView = itemLayoutView.findViewById(R.id.textViewInfo)
        val totalSumView: TextView = itemLayoutView.findViewById(R.id.textView_total_sum)
        val rocketIcon: ImageView = itemLayoutView.findViewById(R.id.imageView_rocket)
        val cardIcon: ImageView = itemLayoutView.findViewById(R.id.imageView_card)
        val userIcon: ImageView = itemLayoutView.findViewById(R.id.imageView_user)
        val moneyIcon: ImageView = itemLayoutView.findViewById(R.id.imageView_money)
        val carIcon: ImageView = itemLayoutView.findViewById(R.id.imageView_car)
        val routeIcon: ImageView = itemLayoutView.findViewById(R.id.imageView_route)
        val talbeNexIcon: ImageView =
            itemLayoutView.findViewById(R.id.imageView_talbeNex)
        val rootLayout: LinearLayout = itemLayoutView.findViewById(R.id.ll_root)
        val imageLayout: LinearLayout = itemLayoutView.findViewById(R.id.ll_image_order)
        val dotsRecycler: RecyclerView = itemLayoutView.findViewById(R.id.recyclerDots)
        val commentLayout: LinearLayout = itemLayoutView.findViewById(R.id.orderCommentLayout)
    }

    /**
     * Hides every icon first, then makes visible the icons listed for the order.
     */
    private fun bindIcons(holder: OrderViewHolder, position: Int) {
        // Rows are recycled, so every icon is hidden before the order's names are applied;
        // otherwise icons from the previously bound order would stay visible.
        orders?.let { list ->
            holder.userIcon.visibility = View.GONE
            holder.routeIcon.visibility = View.GONE
            holder.rocketIcon.visibility = View.GONE
            holder.carIcon.visibility = View.GONE
            holder.moneyIcon.visibility = View.GONE
            holder.cardIcon.visibility = View.GONE
            holder.talbeNexIcon.visibility = View.GONE
            // Set only for recognised names, so an icon list holding only unknown strings counts
            // as having no icons.
            var iconsExist: Boolean = false
            list[position].icons?.takeIf { it.isNotEmpty() }?.let { icons ->

                for (i in icons) {
                    // Names are handled in list order, so the favorite icon hides the route icon
                    // only when favorite_list comes after on_route_list; the reverse order shows
                    // both.
                    when (i) {
                        "favorite_list" -> {
                            // the favorite icon replaces the route icon
                            holder.userIcon.visibility = View.VISIBLE
                            iconsExist = true
                            holder.routeIcon.visibility = View.GONE
                        }

                        "on_route_list" -> {
                            holder.routeIcon.visibility = View.VISIBLE
                            iconsExist = true
                        }

                        "finish_code" -> {
                            holder.rocketIcon.visibility = View.VISIBLE
                            iconsExist = true
                        }

                        "auto" -> {
                            holder.carIcon.visibility = View.VISIBLE
                            iconsExist = true
                        }

                        "with_buyout" -> {
                            holder.moneyIcon.visibility = View.VISIBLE
                            iconsExist = true
                        }

                        "clearing" -> {
                            holder.cardIcon.visibility = View.VISIBLE
                            iconsExist = true
                        }
                        "self_employment" -> {
                            holder.talbeNexIcon.visibility = View.VISIBLE
                            iconsExist = true
                        }
                    }
                }
            }
            // With at least one recognised icon, a click on the icon row sends the order's icon
            // names to the listener; otherwise it sends null.
            if (iconsExist)
                holder.imageLayout.setOnClickListener { view -> onIconsClick(list, position, view) }
            else
                holder.imageLayout.setOnClickListener { view -> onClearIcons(view) }
        }
    }

    fun setOrders(newOrders: List<OrderX>) {
        orders = newOrders
        // The whole list is treated as changed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    @SuppressLint(
        "SetTextI18n", "ClickableViewAccessibility"
    ) override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int
    ) {
        // onCreateViewHolder only creates OrderViewHolder, so this early return leaves any other
        // holder type unbound.
        val holder = holder as? OrderViewHolder ?: return
        this.orders?.let { val orders = this.orders as List<OrderX>
            // A new detector is built on each bind and captures this bind's position, so a single
            // tap on the dots list selects the same order that a card click does.
            val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    listener.onOrderSelected(orders[position])
                    return true
                }
            })
            holder.orderIdView.text = "№" + orders[position].id
            holder.orderStatusView.text = orders[position].statusString
            dotsAdapter = DotAdapter(
                orders[position].dots, orders[position].type
            )
            holder.dotsRecycler.layoutManager = CustomLinearLayoutManager(context)
            holder.dotsRecycler.adapter = dotsAdapter
            holder.commentLayout.visibility = View.GONE
            holder.rootLayout.setOnClickListener { view -> onOrderClick(orders, position, view) }
            holder.dotsRecycler.setOnTouchListener { view, event ->
                onDetectorTouch(detector, view, event)
            }
            bindIcons(holder, position)
            // The tag carries the bound order itself, so the order can be read back from the item
            // view.
            holder.itemView.tag = orders[position]

            var info = "Груз: " + orders[position].comment
            // The refund line appears only for a positive returnAmount; zero or negative amounts
            // leave just the cargo line.
            if (orders[position].returnAmount > 0)
                info += "\nСумма к возврату: " + orders[position].returnAmount + " руб"
            holder.infoView.text = info
            // A null deliverySum clears the text. "500" gets the
            // currency suffix, while "500.5" or "по договорённости" are shown without it.
            holder.totalSumView.text = orders[position].deliverySum?.let { if (isNumeric(it)) "Оплата: " + orders[position].deliverySum + " руб." else "Оплата: " + orders[position].deliverySum  } ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_my_orders_client, parent, false)
        return OrderViewHolder(layoutView)
    }

    private fun onIconsClick(orders: List<OrderX>, position: Int, view: View) {
        listener.onNamesSelected(orders[position].icons)
    }

    private fun onClearIcons(view: View) {
        listener.onNamesSelected(null)
    }

    /**
     * Accepts whatever toInt accepts: "-5" and "+5" pass, while values beyond Int range such as
     * "3000000000" fail and get no currency suffix.
     */
    private fun isNumeric(toCheck: String): Boolean {
        return try {
            toCheck.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun onOrderClick(orders: List<OrderX>, position: Int, view: View) {
        listener.onOrderSelected(orders[position])
    }

    // Passes touches on the dots list to the detector without consuming them
    private fun onDetectorTouch(detector: GestureDetector, view: View, event: MotionEvent):
            Boolean {
        detector.onTouchEvent(event)
        return false
    }

    /**
     * A later call replaces the listener for all rows at once, since the handlers read this field
     * when they fire rather than when they are bound.
     */
    fun setListener(listener: OrderSelectionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so no row is bound until setOrders supplies a list.
        return orders?.size ?: 0
    }
}
