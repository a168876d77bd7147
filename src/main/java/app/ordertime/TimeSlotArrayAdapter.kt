/*
 * Supplies time slot views for a spinner. getView draws the selected slot with the top layout,
 * getDropDownView draws each open list row with the dropdown layout, and both fill the time
 * TextView from toForm. Resource 0 is passed to ArrayAdapter because both overrides inflate their
 * own layouts.
 */
package app.ordertime

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.app.peshkariki.R
import com.app.peshkariki.Fragment.ordercreation.entities.StrZoneTime

class TimeSlotArrayAdapter(
    context: Context,
    val list: List<StrZoneTime>
) : ArrayAdapter<StrZoneTime>(context, 0, list) {

    private val inflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as is, so both layouts must contain a TextView with id
        // time.
        val view = convertView ?: inflater
            .inflate(R.layout.item_new_order_time_dropdown, parent, false)
        bindText(view, getItem(position))
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater
            .inflate(R.layout.item_new_order_time_dropdown_top, parent, false)
        bindText(view, getItem(position))
        return view
    }

    private fun bindText(view: View, time: StrZoneTime?) {
        // A null item is skipped, leaving the view's text unchanged.
        val time = time ?: return
        view.findViewById<TextView>(R.id.time).text = time.toForm
    }
}
