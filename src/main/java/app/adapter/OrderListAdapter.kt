/*
 * Lists OrderTrackingDot delivery points, each row showing address, metro, time, client contact,
 * status, payment and a nested item list. ListAdapter diffs submitted lists with diffCallback and
 * calls OrderViewHolder.bind. bind fills the row and wires two clicks: the phone number, which is
 * passed to the AddressListener, and an arrow icon that expands up to three payment detail lines.
 * The expanded state lives only inside a single bind, so every rebind starts collapsed.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.order.callbacks.AddressListener
import app.ui.binding.DotsYouRecipientItemBinding
import com.app.peshkariki.R
import orderTracking.OrderTrackingDot

class OrderListAdapter(
    private val onClientPhoneClick: AddressListener
) : ListAdapter<OrderTrackingDot, OrderListAdapter.OrderViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {

        return OrderViewHolder(
            onClientPhoneClick,
            DotsYouRecipientItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class OrderViewHolder(
        private val onClientPhoneClick: AddressListener,
        private val binding: DotsYouRecipientItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns one nested adapter and reuses it on every bind, replacing its list with
         * the bound dot's items.
         */
        private val detailsAdapter = ItemAdapter2()

        private fun callClient(dot: OrderTrackingDot, view: View) {
            // Only the phone string reaches the listener, and the view argument is not used.
            onClientPhoneClick.onCityChanged(dot.clientPhone)
        }

        fun bind(dot: OrderTrackingDot) {

            if (dot.deliverySum != null) {

                binding.deliveryPrice.text = "Оплата: " + dot.deliverySum

                // The arrow that expands the breakdown is hidden when the sum text contains this
                // marker, so no breakdown can be opened for such a sum.
                if (dot.deliverySum.contains("Не требуется"))
                    binding.detailsPriceIcon.visibility = View.GONE
                else
                    binding.detailsPriceIcon.visibility = View.VISIBLE

                binding.deliveryPrice.visibility = View.VISIBLE
                binding.deliveryPriceIcon.visibility = View.VISIBLE
            } else {
                // deliveryPrice is hidden here and shown again when a later bind has a sum, so a
                // recycled holder shows the price for that sum.
                binding.deliveryPrice.visibility = View.GONE
                binding.detailsPriceIcon.visibility = View.GONE
                binding.deliveryPriceIcon.visibility = View.GONE
            }


            //  По умолчанию скрыто
            var detailsVisible = false
            // The icon and all three detail lines are reset to match the flag's false value.
            // Without this, a row recycled while expanded would show stale lines.
            binding.detailsPriceIcon.setImageResource(R.drawable.ic_expandable_black_vector)
            binding.deliveryPriceDetailOne.visibility = View.GONE
            binding.deliveryPriceDetailTwo.visibility = View.GONE
            binding.deliveryPriceDetailThree.visibility = View.GONE

            binding.detailsPriceIcon.setOnClickListener {

                if (!detailsVisible) {
                    val params = dot.deliverySumParams!!
                    // Only indexes 0 to 2 have a text view, so entries past the third are not
                    // shown. With two entries, lines one and two appear and line three stays
                    // hidden from the reset above.
                    for (i in 0 until params.size) {
                        if (i == 0) {
                            binding.deliveryPriceDetailOne.visibility = View.VISIBLE

                            binding.deliveryPriceDetailOne.text =
                                params[0].name + " " + params[0].price
                        }

                        if (i == 1) {
                            binding.deliveryPriceDetailTwo.visibility = View.VISIBLE

                            binding.deliveryPriceDetailTwo.text =
                                params[1].name + " " + params[1].price
                        }
                        if (i == 2) {
                            binding.deliveryPriceDetailThree.visibility = View.VISIBLE

                            binding.deliveryPriceDetailThree.text =
                                params[2].name + " " + params[2].price
                        }
                    }
                    //  тут просто меняем иконку стрелочки
                    binding.detailsPriceIcon.setImageResource(R.drawable.ic_baseline_expand_less_24)

                    // The flag is flipped after the views change, so the next click takes the
                    // collapse branch.
                    detailsVisible = !detailsVisible

                } else {

                    binding.detailsPriceIcon.setImageResource(R.drawable.ic_expandable_black_vector)

                    binding.deliveryPriceDetailOne.visibility = View.GONE
                    binding.deliveryPriceDetailTwo.visibility = View.GONE
                    binding.deliveryPriceDetailThree.visibility = View.GONE
                    detailsVisible = !detailsVisible
                }
            }

            binding.subwayStation.text = dot.metro.shortName
            binding.deliveryAddress.text = dot.address

            binding.deliveryTime.text = dot.deliveryTime
            binding.deliveryDate.text = dot.deliveryDate

            binding.clientName.text = dot.clientName

            binding.clientPhoneNumber.text = dot.clientPhone
            binding.clientPhoneNumber.setOnClickListener {
                callClient(dot, it)
            }

            // The adapter is set on every bind so the list is attached to this holder's own
            // adapter before submitList replaces its contents.
            binding.shipmentList.adapter = detailsAdapter

            detailsAdapter.submitList(dot.items)

            binding.dotStatus.text = dot.currentStatus
        }
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) =
        holder.bind(getItem(position))


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OrderTrackingDot>() {
            // Two entries are the same row only when dotId, address and apartment all match. A dot
            // whose address changes is treated as a removed row plus a new one rather than as an
            // update.
            override fun areItemsTheSame(oldItem: OrderTrackingDot, newItem: OrderTrackingDot): Boolean =
                oldItem.dotId == newItem.dotId &&
                        oldItem.address == newItem.address &&
                        oldItem.apartment == newItem.apartment


            override fun areContentsTheSame(oldItem: OrderTrackingDot, newItem: OrderTrackingDot): Boolean =
                oldItem == newItem
        }
    }


}
