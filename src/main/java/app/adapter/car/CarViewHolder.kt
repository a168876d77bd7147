/*
 * Binds one Car to a delivery-method card: a border that shows whether it is checked, the weight
 * limit text, the name, and an icon chosen by id. A tap first hides the keyboard and then calls
 * the callback with the bound Car.
 */
package app.adapter.car

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNewOrderDeliveryMethodBinding
import app.ui.extensions.hideKeyboard
import com.app.peshkariki.Model.Car
import com.app.peshkariki.R

class CarViewHolder(private val binding: ItemNewOrderDeliveryMethodBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(deliveryMethod: Car, onClick: (Car) -> Unit) {

        val backgroundDrawableId =
            if (deliveryMethod.isChecked) R.drawable.card_view_border_checked
            else R.drawable.card_view_border

        binding.card.setBackgroundResource(backgroundDrawableId)
        binding.weight.text = formatWeight(deliveryMethod.weight)

        binding.title.text = deliveryMethod.name

        // Only ids 0 to 3 have icons. Any other id throws during binding, so a new delivery method
        // needs a new branch here.
        val icon = when (deliveryMethod.id) {
            0 -> R.drawable.ic_pesh_vector
            1 -> R.drawable.ic_car_vector
            2 -> R.drawable.ic_middle_car_vector
            3 -> R.drawable.ic_big_car_vector
            else -> throw IllegalStateException("Wrong delivery method id: ${deliveryMethod.id}")
        }

        binding.methodIcon.setImageResource(icon)

        // The listener is replaced on every bind, so a recycled view always reports the Car it
        // shows now.
        itemView.setOnClickListener { handleClick(onClick, deliveryMethod, it) }
    }

    private fun handleClick(onClick: (Car) -> Unit, deliveryMethod: Car, view: View) {
        val safeContext = binding.root.context
        safeContext.hideKeyboard(view)
        onClick(deliveryMethod)
    }

    // Grams to kilograms, cutting the ".0" off whole values
    private fun formatWeight(weight: Int): String {
        // For 1500 grams kg is 1.5, which stays "1.5". For 2000 grams toString gives "2.0"; it
        // ends in '0', so the range 0..length-3 drops the last two characters and leaves "2".
        val kg = weight / 1000.0
        val str = kg.toString()
        val strWithoutDecimalZero =
            if (str.last().toString() == "0") str.subSequence(0..str.length - 3).toString() else str
        return "до $strWithoutDecimalZero кг"
    }
}
