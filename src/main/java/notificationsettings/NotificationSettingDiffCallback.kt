/*
 * Treats two setting items as the same row when their ids match. Only items that are not equal are
 * rebound.
 */
package notificationsettings

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.NotificationSettingItem

class NotificationSettingDiffCallback : DiffUtil.ItemCallback<NotificationSettingItem>() {

    override
    fun areItemsTheSame(oldItem: NotificationSettingItem, newItem: NotificationSettingItem): Boolean {
        return oldItem.id == newItem.id
    }

    override
    fun areContentsTheSame(oldItem: NotificationSettingItem, newItem: NotificationSettingItem): Boolean {
        // Uses the item's equals, so a row refreshes only when a field that equals compares has
        // changed.
        return oldItem == newItem
    }
}
