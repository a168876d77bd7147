/*
 * Shows a support ticket conversation, with messages from the user and from support in two bubble
 * layouts. Each row shows the time, the message text, a date header when the day changes, an
 * attached photo or document link, and tappable phone numbers. getItemViewType picks the layout
 * from the sender. onBindViewHolder decides on the date header by comparing with the previous
 * item, and TicketViewHolder.bind fills the views. Photo and file taps go to the two constructor
 * callbacks with the file URL, and phone taps open the dialer.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.AppLocale
import app.util.FileTypes
import app.util.TextFormatter
import com.app.peshkariki.Model.Ticket.TicketMessage
import com.app.peshkariki.R
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar

class TicketMessageAdapter(
    private val onPhotoClick: (url: String) -> Unit,
    private val onFileClick: (url: String) -> Unit
) : ListAdapter<TicketMessage, TicketMessageAdapter.TicketViewHolder>(diffCallback) {

    /**
     * Views are looked up once per holder. The Glide request manager comes from photoView, so its
     * loads follow the lifecycle of the screen hosting that view.
     */
    class TicketViewHolder(
        itemLayoutView: View,
        private val onPhotoClick: (url: String) -> Unit,
        private val onFileClick: (url: String) -> Unit
    ) : RecyclerView.ViewHolder(itemLayoutView) {

        private val messageView = itemView.findViewById<TextView>(R.id.messageText)
        private val dateView = itemView.findViewById<TextView>(R.id.date)
        private val timeView = itemView.findViewById<TextView>(R.id.time)
        private val photoView = itemView.findViewById<ImageView>(R.id.photo)
        private val requestManager = Glide.with(photoView)

        /**
         * Span for the phone number at position index in message.phone. The number is read when
         * the span is tapped.
         */
        class TicketPhoneSpan(
            private val message: TicketMessage,
            private val index: Int
        ) : ClickableSpan() {
            override fun onClick(view: View) {
                val phoneText = message.phone!![index]
                // Numbers starting with 7 get a plus prefix: 7123 becomes tel:+7123, while 8123
                // stays tel:8123.
                val formattedPhone = if (phoneText.startsWith("7")) {
                    "tel:+$phoneText"
                } else {
                    "tel:$phoneText"
                }
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(formattedPhone))
                // ACTION_DIAL only opens the dialer with the number filled in. If starting it
                // fails, for example because no app handles the intent, the exception is caught
                // and the tap does nothing.
                try {
                    view.context.startActivity(intent)
                } catch (exception: Exception) {
                    exception.toString()
                }
            }

            // Phone links are drawn blue without an underline, unlike the underlined document
            // text.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }

        @SuppressLint("ResourceAsColor")
        fun bind(item: TicketMessage, shouldShowDate: Boolean) = with(itemView) {
            if (shouldShowDate) {
                dateView.visibility = View.VISIBLE
                dateView.text = AppLocale.dateFormat().format(item.parsedDate)
            } else {
                dateView.visibility = View.GONE
            }
            timeView.text = AppLocale.timeFormat().format(item.parsedDate)

            // A message with a file shows its text blue and underlined and opens the file on tap.
            // Only files that are not documents also get a photo preview.
            if (item.isFileExist) {
                val file = item.file!!
                val documentText = SpannableStringBuilder(TextFormatter.toSpanned(item.message))
                documentText.setSpan(UnderlineSpan(), 0, documentText.length, 0)
                messageView.apply {
                    setTextColor(Color.BLUE)
                    text = documentText
                    setOnClickListener { onFileClick(file) }
                }
                // For documents photoView is hidden and cleared, so a recycled holder does not
                // keep a previous photo.
                if (!FileTypes.isDocument(file)) {
                    photoView.isVisible = true
                    photoView.setOnClickListener { onPhotoClick(file) }
                    requestManager
                        .load(file)
                        .into(photoView)
                } else {
                    requestManager.clear(photoView)
                    photoView.setOnClickListener(null)
                    photoView.isVisible = false
                }
            } else {
                // Clearing the listener keeps a recycled holder from opening the file of a
                // previous message.
                messageView.setOnClickListener(null)
                messageView.text = TextFormatter.toSpanned(item.message)
                photoView.isVisible = false

                // Support rows (type 1) get black text. All other rows, including type 2 for
                // unexpected senders, get white text.
                if (itemViewType == 1) messageView.setTextColor(Color.BLACK) else messageView.setTextColor(Color.WHITE)
            }

            // Each phone number gets a span over its first occurrence in the message text.
            // LinkMovementMethod lets those spans receive taps.
            if (item.phone!!.isNotEmpty()) {
                //region Id TextView звонка
                val sender = SpannableStringBuilder(TextFormatter.toSpanned(item.message))
                for (i in item.phone.indices) {
                    val clickableSpan = TicketPhoneSpan(item, i)
                    val startPos = sender.indexOf(item.phone[i])
                    sender.setSpan(
                        clickableSpan,
                        startPos,
                        startPos + item.phone[i].length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                messageView.movementMethod = LinkMovementMethod.getInstance()
                messageView.setText(sender, TextView.BufferType.SPANNABLE)
                //endregion
            }
        }
    }

    override fun onBindViewHolder(viewHolder: TicketViewHolder, position: Int) {
        val item = getItem(position)
        // The first row always shows a date. Each later row shows one only when its day of year
        // differs from that of the row above.
        val shouldShowDate = when (position) {
            0 -> true
            else -> {
                val currentDate = Calendar.getInstance().apply { time = item.parsedDate }
                val currentDayOfYear = currentDate.get(Calendar.DAY_OF_YEAR)

                val previousDate = Calendar.getInstance().apply { time = getItem(position - 1).parsedDate }
                val previousDayOfYear = previousDate.get(Calendar.DAY_OF_YEAR)

                currentDayOfYear != previousDayOfYear
            }
        }
        viewHolder.bind(item, shouldShowDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        // Type 0 (sent by the user) uses the question layout. Types 1 and 2 both use the answer
        // layout.
        val layoutId = when (viewType) {
            0 -> R.layout.item_message_question
            else -> R.layout.item_message_answer
        }
        val layout = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        return TicketViewHolder(layout, onPhotoClick, onFileClick)
    }

    /**
     * An unknown sender is reported to Crashlytics with its sender code and mapped to type 2,
     * which still renders with the answer layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.let { item ->
        when {
            item.isSentByUser -> 0
            item.isSentBySupport -> 1
            else -> {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException(
                    "Unexpected ticket message sender: ${item.messageSenderCode}"
                ))
                2
            }
        }
    } ?: 2

    private companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TicketMessage>() {
            override fun areItemsTheSame(oldItem: TicketMessage, newItem: TicketMessage) = true

            override fun areContentsTheSame(oldItem: TicketMessage, newItem: TicketMessage): Boolean = oldItem == newItem
        }
    }
}
