/*
 * Shows notifications in a RecyclerView as rows with a title and a short time and date, and diffs
 * each submitted list through the companion callback. Each view holder is built with the listener
 * held at creation time, and a tap on its card passes the bound notification back through that
 * listener. So the listener has to be set through setListener before the first holder is created.
 */
package notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Model.responseRetrofit.Notifications
import app.ui.binding.NotificationItemBinding
import java.text.SimpleDateFormat

class NotificationsAdapter : ListAdapter<Notifications, NotificationsAdapter.NotificationViewHolder>(
    diffCallback
) {

    /**
     * Read in onCreateViewHolder, so reading it before setListener throws; replacing it later does
     * not reach holders that already exist.
     */
    lateinit var listenerNotificationFns : NotificationListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationViewHolder(binding, listenerNotificationFns)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Notifications>() {
            override fun areItemsTheSame(
                oldItem: Notifications,
                newItem: Notifications
            ): Boolean = oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(
                oldItem: Notifications,
                newItem: Notifications
            ): Boolean = oldItem.notificationId == newItem.notificationId
        }
    }

    class NotificationViewHolder(
        private val binding: NotificationItemBinding,
        private val listener: NotificationListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Notifications) {
            binding.title.text = item.title
            // Hours and minutes come first, then day and month, so 14:05 on 3 March shows as
            // "14:05 03-03".
            binding.dateTime.text = SimpleDateFormat("HH:mm dd-MM").format(item.createdDate)
            binding.card.setOnClickListener { listener.onNotificationClick(item) }
        }

    }

    fun setListener(listenerNotificationFns: NotificationListener) {
        this.listenerNotificationFns = listenerNotificationFns
    }
}
