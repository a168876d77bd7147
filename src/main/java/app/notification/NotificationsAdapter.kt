/*
 * Builds an adapter delegate that claims every NotificationItem in a list of Identifiable? items.
 * It inflates NotificationLinkItemBinding with the parent's inflater, fills in the title, message
 * and creation date, and sends the item's link to the caller's callback when the link button is
 * clicked.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.list.Identifiable
import app.notification.model.NotificationItem
import app.ui.binding.NotificationLinkItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createNotificationLinkDelegate(
    onLinkClick: (String) -> Unit
): AdapterDelegate<List<Identifiable?>> {
    return adapterDelegateViewBinding<NotificationItem, Identifiable?, NotificationLinkItemBinding>(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            NotificationLinkItemBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ -> item is NotificationItem },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    ) {
            // Runs on each bind, so recycled rows get their visibility and listener reset. The
            // button is hidden when the link is null or empty, and a null link reaches the
            // callback as "".
            bind {
                binding.tvBtnLinkDetails.apply {
                    visibility = if (item.link.isNullOrEmpty()) View.GONE
                    else View.VISIBLE
                    setOnClickListener { onLinkClick(item.link ?: "") }
                }
                binding.tvTitle.text = item.title
                binding.tvText.text = item.message
                binding.tvDatetime.text = item.createdDate
            }
    }
}
