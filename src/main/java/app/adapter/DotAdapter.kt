/*
 * Shows a list of DotX route points in a RecyclerView, one inflated list_dots row per point.
 * onBindViewHolder fills each row with the metro name, the address with its apartment, the time
 * and the date, and tints icons with the metro colour. When the next point also has a metro
 * colour, two extra bars show this point's colour and the next one's side by side. The mode only
 * decides whether metro is shown, and the list is read by position on every bind.
 */
package app.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.R

class DotAdapter(private var dots: List<DotX>, private val mode: Int) :
    RecyclerView.Adapter<DotAdapter.DotViewHolder>() {


    class DotViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {

        var colorOneView = itemLayoutView.findViewById<ImageView>(R.id.metro_color_one)
        var colorTwoView = itemLayoutView.findViewById<ImageView>(R.id.metro_color_two)
        var inputsView = itemLayoutView.findViewById<ImageView>(R.id.metro_inputs)
        var metroText = itemLayoutView.findViewById<TextView>(R.id.textView_metro)
        var addressText = itemLayoutView.findViewById<TextView>(R.id.textView_adress)
        var timeText = itemLayoutView.findViewById<TextView>(R.id.textView_time)
        var dateText = itemLayoutView.findViewById<TextView>(R.id.textView_date)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DotViewHolder {
        val itemLayoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_dots, parent, false)
        return DotViewHolder(itemLayoutView)
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {

        // Both colour bars start hidden on each bind because a recycled row may still be showing
        // them. They are turned on only when the next point has a colour.
        holder.colorOneView.visibility = View.GONE
        holder.colorTwoView.visibility = View.GONE

        //  в режиме 5 метро не отображается
        if (dots[position].metro.shortName != "" && mode != 5) {
            holder.metroText.visibility = View.VISIBLE
            holder.metroText.text = dots[position].metro.shortName
            holder.metroText.setTypeface(null, Typeface.BOLD)

            holder.inputsView.setColorFilter(Color.parseColor(dots[position].metro.color))


            // This guards the look-ahead to position + 1, so the last row never shows the pair of
            // bars. For example, with 3 points rows 0 and 1 may show them and row 2 does not.
            if (dots.size > 1 && position < dots.size - 1) {
                if (dots[position + 1].metro.color != "") {

                    holder.colorOneView.visibility = View.VISIBLE
                    holder.colorTwoView.visibility = View.VISIBLE
                    holder.colorOneView.setColorFilter(Color.parseColor(dots[position].metro.color))
                    holder.colorTwoView.setColorFilter(Color.parseColor(dots[position + 1].metro.color))
                }
            }

        } else {
            (holder.metroText as View).visibility = View.GONE
        }

        // A non-null apartment is appended after a single space, so an address followed by
        // apartment "5" reads as the address, a space, then "5".
        holder.addressText.text =
            if (dots[position].apartment != null)
                dots[position].address + " " + dots[position].apartment
            else
                dots[position].address

        holder.timeText.text = dots[position].time
        holder.dateText.text = dots[position].date

    }

    override fun getItemCount(): Int {
        return dots.size
    }

}
