/*
 * Shows notification settings in a RecyclerView, one row per item with a label and a switch. Rows
 * are matched and diffed by NotificationSettingDiffCallback. Each row passes its tap to the
 * callback given to the constructor. The switch only shows the stored value, and what a tap does
 * is up to that callback.
 */
package notificationsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNotificationSettingBinding
import com.app.peshkariki.Model.NotificationSettingItem

class SettingNotificationAdapter(
        private val onSettingClick: (NotificationSettingItem) -> Unit
) : ListAdapter<NotificationSettingItem, SettingNotificationAdapter.SettingViewHolder>(NotificationSettingDiffCallback())  {

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemNotificationSettingBinding.inflate(layoutInflater, parent, false)
        return SettingViewHolder(binding)
    }

    override
    fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onSettingClick)
    }

    inner class SettingViewHolder(private val binding: ItemNotificationSettingBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NotificationSettingItem,
                 onSettingClick: (NotificationSettingItem) -> Unit) {
            binding.notificationText.text = item.name
            // Only a value of 1 shows the switch on; 0 or any other number shows it off.
            binding.notificationSwitch.isChecked = item.value == 1

            // Returning false leaves the touch unconsumed, so it still reaches the switch's own
            // handling after clickability has been turned off.
            binding.notificationSwitch.setOnTouchListener { v, event -> // отключаем возможность кликать по switch
                binding.notificationSwitch.isClickable = false
                false
            }

            // The callback receives the item as it was bound, with its old value, so the caller
            // works out the new value itself.
            itemView.setOnClickListener {
                onSettingClick(item)
            }
        }
    }
}
