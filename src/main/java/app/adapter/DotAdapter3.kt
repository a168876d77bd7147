/*
 * Renders a list of DotX entries as cards, each with a numbered marker coloured by metro line, a
 * shortened address with apartment, entrance and storey appended, the metro name, time, date,
 * comment, name, phone and a nested list of ItemX rows. ListAdapter diffs incoming lists with the
 * companion callback, and onCreateViewHolder hands each holder the hideItems flag and the phone
 * listener. setListener must be called before the first holder is created, because micl is
 * lateinit and reading it unset throws UninitializedPropertyAccessException. Tapping a phone
 * number forwards it to PhoneCallListener.call.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norvozo.ListDividerDecoration
import app.order.callbacks.PhoneCallListener
import app.ui.binding.ListDotTwoClientBinding
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.R

class DotAdapter3(private val hideItems: Boolean) :
    ListAdapter<DotX, DotAdapter3.DotViewHolder>(diffCallback) {

    /**
     * Each holder captures this listener when it is created, so a later setListener call reaches
     * only holders created after it.
     */
    private lateinit var micl: PhoneCallListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        val binding = ListDotTwoClientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DotViewHolder(binding, hideItems, micl)
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setListener(micl: PhoneCallListener){
        this.micl = micl
    }

    class DotViewHolder(
        private val binding: ListDotTwoClientBinding,
        private val hideItems: Boolean,
        private val micl: PhoneCallListener
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(dot: DotX) {

            binding.apply {
                textViewStatus.text = dot.currentStatus




                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as "red1". A null or empty colour falls back to black.
                if (!dot.metro.color.isNullOrEmpty()) {
                    addressPointBackground.setColorFilter(Color.parseColor(dot.metro.color))
                } else
                    addressPointBackground.setColorFilter(ContextCompat.getColor(context, R.color.black))

                // The marker is 1-based and taken from the holder's current adapter position, so
                // position 0 shows "1".
                addressPointNumber.text = (bindingAdapterPosition + 1).toString()


                val isEmptyAdress = dot.address
                // The "г "-prefixed forms are removed first so that no stray "г" is left behind.
                // For example, "г Москва, ул. Ленина, 5" becomes "ул. Ленина, 5".
                var fullAddres =
                    isEmptyAdress.replace("г Москва,", "")
                        .replace("Москва,", "")
                        .replace("г Санкт-Петербург,", "")
                        .replace("Санкт-Петербург,", "")
                        .trim()


                // Apartment only has to be non-null, while entrance and storey must also be
                // non-empty. Each present part adds ", value", giving for example "ул. Ленина, 5,
                // 12, 3, 4".
                if (dot.apartment != null) {
                    fullAddres += ", ${dot.apartment}"
                }
                if (!dot.entrance.isNullOrEmpty()) {
                    fullAddres += ", ${dot.entrance}"
                }
                if (!dot.storey.isNullOrEmpty()) {
                    fullAddres += ", ${dot.storey}"
                }

                if (dot.metro.shortName.isNullOrEmpty()) {
                    binding.tvMetroName.visibility = View.GONE
                } else {
                    binding.tvMetroName.visibility = View.VISIBLE
                }
                binding.tvMetroName.text = dot.metro.shortName

                textViewAdressFull.text = fullAddres



                // Even when hideItems is false, the empty-items branch below hides the divider and
                // the list again.
                if (hideItems) {
                    shipmentListDivider.visibility = View.GONE
                    recyclerViewItems.visibility = View.GONE
                } else {
                    shipmentListDivider.visibility = View.VISIBLE
                    recyclerViewItems.visibility = View.VISIBLE
                }
                textViewTime.text = dot.time
                textViewDate.text = dot.date
                // The comment icon and text are shown only when target differs from the empty
                // string. Otherwise both are collapsed, so a recycled holder does not keep an old
                // comment.
                if(dot.target!= "") {

                    imageViewComment.visibility = View.VISIBLE
                    textViewComment.visibility = View.VISIBLE
                    textViewComment.text = dot.target
                }else {
                    imageViewComment.visibility = View.GONE
                    textViewComment.visibility = View.GONE
                }
                textViewName.text = dot.name
                textViewPhone.text = dot.phone

                // The click handler is replaced on every bind, so it always dials the phone of the
                // dot currently shown.
                textViewPhone.setOnClickListener {
                    micl.call(dot.phone)
                }




                if (dot.items.isNotEmpty()) {
                    // A new adapter and layout manager are built on every bind from this dot's
                    // items.
                    val itemsAdapter = ItemsAdapter(dot.items)
                    val recyclerViewlayoutManager = LinearLayoutManager(context)
                    recyclerViewItems.layoutManager = recyclerViewlayoutManager
                    recyclerViewItems.adapter = itemsAdapter
                    // A holder can be rebound many times, so the divider decoration is added to
                    // the nested RecyclerView only once.
                    if (recyclerViewItems.itemDecorationCount == 0) {
                        recyclerViewItems.addItemDecoration(
                            ListDividerDecoration(
                                ContextCompat.getDrawable(context, R.drawable.divider)!!
                            )
                        )
                    }
                } else {
                    // The divider is hidden together with the list so that no empty separator
                    // remains.
                    shipmentListDivider.visibility = View.GONE
                    recyclerViewItems.visibility = View.GONE
                }
            }

            binding.textViewStatus.visibility = View.GONE

        }
    }


    companion object {
        /**
         * Rows count as the same item when their ids match. Their contents count as unchanged when
         * DotX equality holds, and only then is the row skipped during rebinding.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DotX>() {
            override fun areItemsTheSame(oldItem: DotX, newItem: DotX): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DotX, newItem: DotX): Boolean =
                oldItem == newItem
        }
    }
}
