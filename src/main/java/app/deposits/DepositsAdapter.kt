/*
 * Shows a list of deposit log rows and can add one extra row at the end for a progress bar.
 * setDeposits fills an internal list. getItemCount, getItemViewType and onBindViewHolder all read
 * that list, so the rows change only through setDeposits. View type 0 builds a deposit row and
 * type 1 builds the progress row. Each deposit row shows its texts. When an entry has no order
 * number but does have a cashout id, the row also shows a cancel button that reports that id to
 * the CancelClickListener.
 */
package app.deposits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Model.DepositeLog
import com.app.peshkariki.R

class DepositsAdapter(private val clickCancel: CancelClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list, and setDeposits copies into it, so the caller's list is never
     * held.
     */
    private var deposits: MutableList<DepositeLog> = ArrayList()

    private var showProgressBar = false

    /**
     * Clears and refills the list in place, then redraws every row rather than only the rows that
     * changed.
     */
    fun setDeposits(deposits: List<DepositeLog>) {
        this.deposits.clear()
        this.deposits.addAll(deposits)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_deposits, parent, false)
            DepositViewHolder(view)
        } else
            ProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_progress_bar, parent, false)
            )
    }

    inner class DepositViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        private val orderIdText: TextView = itemLayoutView.findViewById(R.id.textViewId)
        private val dateText: TextView = itemLayoutView.findViewById(R.id.textView_date)
        private val fromText: TextView = itemLayoutView.findViewById(R.id.textView_from)
        private val typeText: TextView = itemLayoutView.findViewById(R.id.textView_type)
        private val toText: TextView = itemLayoutView.findViewById(R.id.textView_to)
        private val priceText: TextView = itemLayoutView.findViewById(R.id.textView_price)
        private val cancelButton: ImageButton = itemLayoutView.findViewById(R.id.btn_cancel)
        private val statusText: TextView = itemLayoutView.findViewById(R.id.textView_status)

        fun bind(deposits: DepositeLog) {
            cancelButton.visibility = View.GONE
            // An orderId of "-" formats to an empty string. That hides the order number and lets a
            // row with a cashout id offer cancelling.
            if (formatOrderId(deposits.orderId).isEmpty()) {
                orderIdText.visibility = View.GONE
                if (deposits.cashoutId != null) {
                    // The button is set to GONE above, so a recycled holder does not keep
                    // whatever visibility it had before.
                    cancelButton.visibility = View.VISIBLE
                }
            } else orderIdText.visibility = View.VISIBLE

            statusText.text = deposits.status
            orderIdText.text = formatOrderId(deposits.orderId)
            dateText.text = deposits.date
            fromText.text = deposits.balanceFrom
            typeText.text = deposits.text
            toText.text = deposits.balanceTo
            priceText.text = deposits.value
            // A click does nothing when cashoutId is null.
            cancelButton.setOnClickListener {
                deposits.cashoutId?.let {
                    clickCancel.onCancel(it)
                }
            }
        }

        /**
         * For example, "-" gives "" and "15" gives "№15".
         */
        private fun formatOrderId(text: String) =
            if (text == "-") "" else "№$text"
    }

    /**
     * While showProgressBar is true, one row is added after the deposits for the progress bar; for
     * example, 3 deposits give 4 rows.
     */
    override fun getItemCount() =
        if (showProgressBar) deposits.size + 1 else deposits.size

    /**
     * Only the extra row's position, equal to deposits.size, gets type 1; with 3 deposits,
     * position 3 is the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < deposits.size) 0 else 1
    }

    class ProgressViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Progress rows have nothing to bind.
         */
        if (viewHolder is DepositViewHolder) viewHolder.bind(deposits[position])
    }
}
