/*
 * Shows a list of Car items in a RecyclerView, inflating one delivery-method card per row and
 * passing each row the click callback from the constructor. The ListAdapter diffs submitted lists
 * in the background with diffCallback.
 */
package app.adapter.car

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemNewOrderDeliveryMethodBinding
import com.app.peshkariki.Model.Car

class CarAdapter(private val onClick: (Car) -> Unit) :
    ListAdapter<Car, CarViewHolder>(diffCallback){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val binding = ItemNewOrderDeliveryMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        holder.bind(this.getItem(position), onClick)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Car>() {
            // The same id means the same row. areContentsTheSame then decides whether that row is
            // bound again.
            override fun areItemsTheSame(oldItem: Car, newItem: Car) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Car, newItem: Car) = oldItem == newItem
        }
    }
}
