/*
 * Fills one price-detail row. It writes the name and the price, adding a ruble sign to plain
 * amounts, and switches both texts between bold and normal weight.
 */
package app.orderdetails

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NewOrderPriceDetailBinding
import com.app.peshkariki.Fragment.ordercreation.entities.remote.OrderDetailsItem

class OrderDetailsViewHolder(
    private val binding: NewOrderPriceDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The base typeface is captured once when the holder is created. Every bind derives bold or
     * normal from it, so a reused holder does not build on the style left by an earlier bind.
     */
    private val typeface: Typeface = binding.serviceNameText.typeface

    fun bind(item: OrderDetailsItem) {
        binding.serviceNameText.text = item.name
        // A price without letters is a plain amount and gets the ruble sign
        binding.servicePriceText.text =
            if (item.price.all { !it.isLetter() }) "${item.price} ₽" else item.price

        if (item.isBold) {
            binding.serviceNameText.setTypeface(typeface, Typeface.BOLD)
            binding.servicePriceText.setTypeface(typeface, Typeface.BOLD)
        } else {
            binding.serviceNameText.setTypeface(typeface, Typeface.NORMAL)
            binding.servicePriceText.setTypeface(typeface, Typeface.NORMAL)
        }
    }
}
