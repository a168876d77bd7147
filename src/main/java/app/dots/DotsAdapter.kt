/*
 * Shows a list of DotX stops in a RecyclerView, each row built from list_dots with a metro line,
 * address, time and date. onCreateViewHolder inflates the row, and DotViewHolder looks up its
 * views once. onBindViewHolder then fills them from the dot at that position, using
 * buildMetroLabel for the metro text and the next dot's metro color for the two color strips.
 * updateDots swaps in a whole new list and redraws every row, while displayMode stays fixed from
 * construction.
 */
package app.dots

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.R
import app.util.TextFormatter
import app.util2.Utils

class DotsAdapter(private var dots: List<DotX>, private val displayMode: Int) :
    RecyclerView.Adapter<DotsAdapter.DotViewHolder>() {

    /**
     * Caches the row's view lookups so that binding a recycled row does not repeat findViewById.
     */
    class DotViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        var metroColorOne: ImageView = itemView.findViewById(R.id.metro_color_one)
        var metroColorTwo: ImageView = itemView.findViewById(R.id.metro_color_two)
        var metroInputs: ImageView = itemView.findViewById(R.id.metro_inputs)
        var metroTextView: TextView = itemView.findViewById(R.id.textView_metro)
        var addressView: TextView = itemView.findViewById(R.id.textView_adress)
        var timeView: TextView = itemView.findViewById(R.id.textView_time)
        var dateView: TextView = itemView.findViewById(R.id.textView_date)
    }

    /**
     * Builds the metro line text. With a non-empty short station name, the label is the name plus,
     * when distanceFromMetro is positive, a space and a formatted value: values above 3000 go
     * through formatDistance, and the rest, such as 1200, go through formatDuration. With an empty
     * name, the address is used for both parts. The bare name or address and the full label are
     * then passed to TextFormatter.boldSpan.
     */
    private fun buildMetroLabel(x: DotX): SpannableStringBuilder {
        var s1 = ""
        var s = ""

        if (x.metro.shortName != "") {
            s1 = x.metro.shortName + ""
            s = x.metro.shortName ?: ""

            if (x.distanceFromMetro > 0) {
                s1 += " "
                s1 += if (x.distanceFromMetro > 3000) {
                    Utils.formatDistance(x.distanceFromMetro)
                } else {
                    Utils.formatDuration(x.distanceFromMetro)
                }
            }

        } else if (x.metro.shortName == "") {
            s1 = x.address
            s = x.address
        }

        return TextFormatter.boldSpan(s, s1)

    }


    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {

        // set visibility for multiple color metro layout
        holder.metroColorOne.visibility = View.GONE
        holder.metroColorTwo.visibility = View.GONE

        // mode 5 never shows the metro line
        if (dots[position].metro.shortName != "" && displayMode != 5) {

            holder.metroTextView.visibility = View.VISIBLE
            holder.metroTextView.text = buildMetroLabel(dots[position])

            holder.metroTextView.setTypeface(null, Typeface.BOLD)

            holder.metroInputs.setColorFilter(Color.parseColor(dots[position].metro.color))

            // The color strips show only when a following dot has a color, so the last row never
            // shows them; for example, with three dots, position 2 fails the position < 2 check.
            if (dots.size > 1 && position < dots.size - 1 && dots[position + 1].metro.color != "") {
                holder.metroColorOne.visibility = View.VISIBLE
                holder.metroColorTwo.visibility = View.VISIBLE
                holder.metroColorOne.setColorFilter(Color.parseColor(dots[position].metro.color))
                holder.metroColorTwo.setColorFilter(Color.parseColor(dots[position + 1].metro.color))
            }
        } else {
            holder.metroTextView.visibility = View.GONE
        }

        holder.addressView.text =
            if (dots[position].apartment != null) dots[position].address + " " + dots[position].apartment else dots[position].address
        holder.timeView.text = dots[position].time
        holder.dateView.text = dots[position].date

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DotViewHolder {
        // create a new view
        val itemLayoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_dots, parent, false)

        // create ViewHolder
        return DotViewHolder(itemLayoutView)
    }


    fun updateDots(orderDots: List<DotX>) {
        dots = orderDots
        notifyDataSetChanged();
    }

    override fun getItemCount(): Int {
        return dots.size
    }

}
