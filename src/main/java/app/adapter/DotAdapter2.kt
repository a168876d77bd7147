/*
 * Binds one row per delivery dot of an order by merging two parallel sources read at the same
 * adapter position. order.dots supplies the marker colour, the status action, the button styling
 * and the nested item list. instruction.body supplies the readable texts: date, call line, event
 * address, comment, cash and status notes. Taps on the options button and the status action go to
 * DotClickListener. Taps on the phone and address go to the AddressListener given through
 * setActionListener. Most visibilities and backgrounds are set in both branches on each bind, so
 * recycled rows do not keep an earlier dot's state.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norvozo.ListDividerDecoration
import app.order.callbacks.AddressListener
import com.app.peshkariki.Model.AvailableStatus
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.Model.test.Instruction
import com.app.peshkariki.R

/**
 * The row count comes from order.dots, and instruction.body is indexed by the same positions. When
 * body is non-null, it is expected to have at least as many entries as there are dots.
 */
class DotAdapter2(
    private var order: OrderX,
    private var instruction: Instruction,
    private val context: Context,
    private val unknownOrder: Boolean,
    private val clickListener: DotClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter computes isLate from the dot's first available status, and uses false when there
     * is none.
     */
    interface DotClickListener {
        fun onActionRequested(position: Int, isLate: Boolean)

        /**
         * Called from the status action text. It receives the dot id, the first status id, whether
         * the dot's inputs contain "input_autocomplete", and the full available-status list (an
         * empty list when that list is null).
         */
        fun onStatusChangeRequested(
            isLate: Boolean,
            dotId: String,
            statusId: String,
            isFirstDelivery: Boolean,
            containsInputAutocomplete : Boolean,
            orderX: OrderX,
            position: Int,
            availableStatus: List<AvailableStatus?>
        )
    }

    /**
     * Receives the phone, street and address events from the instruction section. It is assigned
     * only through setActionListener.
     */
    private lateinit var micl: AddressListener

    /**
     * Looks up all child views of a list_dot_two row once, when the row is inflated.
     */
    class DotViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val optionButton: ImageView = itemLayoutView.findViewById(R.id.btn_option)
        val courierActionText: TextView = itemLayoutView.findViewById(R.id.tv_action_cour)
        val buttonsLayout: LinearLayout = itemLayoutView.findViewById(R.id.ll_btns)

        //instruction
        val dateText: TextView = itemLayoutView.findViewById(R.id.textView_date)
        val clientText: TextView = itemLayoutView.findViewById(R.id.textView_client_2)
        val addressText: TextView = itemLayoutView.findViewById(R.id.textView_adress_full_2)
        val addressLayout: ConstraintLayout = itemLayoutView.findViewById(R.id.ll_adress)
        val nonContactText: TextView = itemLayoutView.findViewById(R.id.textView_nonContact)
        val commentIcon: ImageView = itemLayoutView.findViewById(R.id.ll_comment)
        val commentText: TextView = itemLayoutView.findViewById(R.id.textView_comment)
        val cashText: TextView = itemLayoutView.findViewById(R.id.textView_cash)
        val cashLayout: LinearLayout = itemLayoutView.findViewById(R.id.ll_cash)
        val statusLayout: LinearLayout = itemLayoutView.findViewById(R.id.ll_status)
        val statusEditText: TextView = itemLayoutView.findViewById(R.id.textView_status_edit)

        //items
        val divider : View = itemLayoutView.findViewById(R.id.shipment_list_divider)
        val itemsList: RecyclerView = itemLayoutView.findViewById(R.id.recyclerView_items)

        val addressPointBackground: ImageView = itemLayoutView.findViewById(R.id.addressPointBackground)
        val addressPointNumber: TextView = itemLayoutView.findViewById(R.id.addressPointNumber)
        /**
         * Captured at construction so a later bind can restore the default option-button
         * background after another bind swapped in the gradient drawable.
         */
        val optionButtonBackground = optionButton.background


    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only ever creates DotViewHolder, so this check passes for each row.
        if (holder is DotViewHolder) {

            // This is a first pass; the nested-list visibility is decided again at the end of the
            // bind from unknownOrder and the dot's items.
            if (unknownOrder) {
                holder.divider.visibility = View.GONE
                holder.itemsList.visibility = View.GONE
            } else {
                holder.divider.visibility = View.VISIBLE
                holder.itemsList.visibility = View.VISIBLE
            }
            if (order.dots[position].isHideButtonChangeStatus) {
                holder.buttonsLayout.visibility = View.GONE
            } else {
                holder.buttonsLayout.visibility = View.VISIBLE
            }
            // A non-empty metro.color is parsed as a colour string. A null or empty value falls
            // back to a black tint.
            if (!order.dots[position].metro.color.isNullOrEmpty()) {
                holder.addressPointBackground.setColorFilter(Color.parseColor(order.dots[position].metro.color))
            } else {
                holder.addressPointBackground.setColorFilter(ContextCompat.getColor(context, R.color.black))
            }
            // Marker numbers are 1-based, so position 0 shows "1".
            holder.addressPointNumber.text = (position + 1).toString()

            holder.optionButton.setOnClickListener {
                clickListener.onActionRequested(
                    position,
                    order.dots[position].availableStatus?.firstOrNull()?.isLate ?: false
                )
            }
            // status is the first available status, or null. autocomplete holds the matching input
            // entries, and is null when inputs is null.
            val status = order.dots[position].availableStatus?.firstOrNull()
            val autocomplete = order.dots[position].inputs?.filter { it == "input_autocomplete" }

            // Alpha and background are reset before branching, because only the no-autocomplete
            // statusAfterWork path dims the buttons (179 of 255, roughly 70%) and swaps in the
            // gradient.
            holder.buttonsLayout.background.alpha = 255
            holder.optionButton.background = holder.optionButtonBackground
            // Both branches prefer the status name and fall back to statusAfterWork. They differ
            // only in the dimmed gradient styling.
            if (autocomplete.isNullOrEmpty()){
                if (status?.name != null){
                    holder.courierActionText.text = status.name
                } else if (order.dots[position].statusAfterWork != null) {
                    holder.buttonsLayout.background.alpha = 179
                    holder.optionButton.background = AppCompatResources.getDrawable(context, R.drawable.grad)
                    holder.courierActionText.text = order.dots[position].statusAfterWork
                }
            } else {
                if (status?.name != null){
                    holder.courierActionText.text = status.name
                } else if (order.dots[position].statusAfterWork != null){
                    holder.courierActionText.text = order.dots[position].statusAfterWork
                }
            }
            // A tap is ignored while the action text equals statusAfterWork, so only a row showing
            // a status name issues a change request.
            holder.courierActionText.setOnClickListener {
                if (holder.courierActionText.text != order.dots[position].statusAfterWork) {
                    clickListener.onStatusChangeRequested(
                        order.dots[position].availableStatus?.firstOrNull()?.isLate ?: false,
                        order.dots[position].id,
                        status?.statusId.toString(),
                        order.courier.isFirstDelivery,
                        !autocomplete.isNullOrEmpty(),
                        order,
                        position,
                        order.dots[position].availableStatus ?: emptyList()
                    )
                }
            }
            // Orders with status 4 or 5 hide the status block at this point.
            if (order.status ==  4 || order.status == 5) {
                holder.statusLayout.visibility = View.GONE
            }
            // The instruction section runs only when body is present. dotItem.call and
            // dotItem.event are then dereferenced with !!, so both must be non-null.
            if (instruction.body != null) {
                val dotItem = instruction.body!![position]
                holder.dateText.text = dotItem.datetime
                val clientString = SpannableString(dotItem.call)
                // Underline starts right after the fixed instruction prefix
                val clientStart = when {
                    // The patterns are tried in order and must match the whole text. The first
                    // match picks the start offset, and a call text that matches none is
                    // underlined from index 0.
                    Regex("Заранее созвонитесь с отправителем .+").matches(clientString) -> 35
                    Regex("Заранее созвонитесь с получателем .+").matches(clientString) -> 34
                    Regex("Созвонитесь с заказчиком, чтобы уточнить детали покупки: .+").matches(clientString) -> 57
                    Regex("Созвониться с получателем: .+").matches(clientString) -> 28
                    else -> 0
                }
                // The span runs from clientStart to the end of the call text.
                clientString.setSpan(UnderlineSpan(), clientStart, dotItem.call!!.length, 0)
                holder.clientText.text = clientString
                // A tap on the client line passes the dot's phone to onCityChanged.
                holder.clientText.setOnClickListener {
                    micl.onCityChanged(order.dots[position].phone)
                }
                if (dotItem.nonContact == null) {
                    holder.nonContactText.visibility = View.GONE
                } else {
                    holder.nonContactText.visibility = View.VISIBLE
                    holder.nonContactText.text = dotItem.nonContact
                }
                val addressString = SpannableString(dotItem.event)
                // Underline starts right after the fixed instruction prefix
                val eventStart = when {
                    // For example, "Вернуть товар по адресу X" matches the third pattern, so the
                    // underline covers X from offset 24 to the end. Because of .*, an empty
                    // remainder still matches.
                    Regex("Приехать по адресу .*").matches(addressString) -> 19
                    Regex("Доставить товар по адресу .*").matches(addressString) -> 26
                    Regex("Вернуть товар по адресу .*").matches(addressString) -> 24
                    else -> 0
                }
                addressString.setSpan(UnderlineSpan(), eventStart, dotItem.event!!.length, 0)
                holder.addressText.text = addressString
                // A long press passes the address to onStreetChanged, adding ", apartment" when
                // one is set: "Main St 5" with apartment "12" gives "Main St 5, 12". Returning
                // true consumes the event.
                holder.addressLayout.setOnLongClickListener {
                    if (position != order.dots.size) {
                        var addressToCheck = order.dots[position].address
                        if (!order.dots[position].apartment.isNullOrEmpty()) {
                            addressToCheck += ", " + order.dots[position].apartment
                        }
                        micl.onStreetChanged(addressToCheck)
                    }
                    true
                }
                // A short tap hands the raw address and coordinates to onAddressPicked.
                holder.addressLayout.setOnClickListener {
                    micl.onAddressPicked(
                        order.dots[position].address,
                        order.dots[position].coordinates
                    )
                }
                // Blank comments hide both the icon and the text, as do null ones.
                if (!instruction.body?.get(position)?.comment.isNullOrBlank()) {
                    holder.commentIcon.visibility = View.VISIBLE
                    holder.commentText.visibility = View.VISIBLE
                    holder.commentText.text = dotItem.comment
                } else {
                    holder.commentIcon.visibility = View.GONE
                    holder.commentText.visibility = View.GONE
                }
                if (dotItem.takeForDelivery != null) {
                    holder.cashLayout.visibility = View.VISIBLE
                    holder.cashText.text = dotItem.takeForDelivery
                } else {
                    holder.cashLayout.visibility = View.GONE
                }
                // The two status parts are joined like this: changeStatus "A" with createCheck "B"
                // gives "A. B"; only "A" gives "A. "; only "B" gives "B".
                val changeStatus = dotItem.changeStatus
                val createCheck = dotItem.createCheck
                if (changeStatus == null && createCheck == null) {
                    holder.statusLayout.visibility = View.GONE
                } else {
                    holder.statusLayout.visibility = View.VISIBLE
                    val status2 = if (changeStatus != null) changeStatus + ". " else ""
                    holder.statusEditText.text = status2 + (createCheck ?: "")
                }
                // On the first row, a withBuyout value takes over the cash block and replaces any
                // takeForDelivery text set above. Otherwise the block is hidden only when
                // takeForDelivery is also absent, which matches the earlier choice.
                if (position == 0) {
                    if (dotItem.withBuyout != null) {
                        holder.cashLayout.visibility = View.VISIBLE
                        holder.cashText.text = dotItem.withBuyout
                    } else if (dotItem.takeForDelivery == null) {
                        holder.cashLayout.visibility = View.GONE
                    }
                }
            }
            // Recycled rows reuse their existing ItemAdapter. The divider decoration is added only
            // when the list has none, so rebinding does not stack decorations.
            if (!unknownOrder && order.dots[position].items.isNotEmpty()) {
                holder.divider.visibility = View.VISIBLE
                holder.itemsList.visibility = View.VISIBLE
                val departmentAdapter = holder.itemsList.adapter as? ItemAdapter ?: ItemAdapter()
                holder.itemsList.adapter = departmentAdapter
                // Turns off nested scrolling for the inner list.
                holder.itemsList.isNestedScrollingEnabled = false
                val dividerDrawable =
                    ContextCompat.getDrawable(context, R.drawable.divider)
                if (holder.itemsList.itemDecorationCount == 0) holder.itemsList.addItemDecoration(
                    ListDividerDecoration(
                        dividerDrawable!!
                    )
                )
                departmentAdapter.submitList(order.dots[position].items)
            } else {
                holder.divider.visibility = View.GONE
                holder.itemsList.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates list_dot_two without attaching it to the parent. viewType is not read, so all rows
     * share one layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_dot_two, parent, false)
        return DotViewHolder(view)
    }

    /**
     * Must be called before any row's client or address view is tapped, because micl is lateinit
     * and is set nowhere else.
     */
    fun setActionListener(micl: AddressListener) {
        this.micl = micl
    }

    /**
     * Counts rows from order.dots only; the length of instruction.body is not consulted.
     */
    override fun getItemCount(): Int {
        return order.dots.size
    }

}
