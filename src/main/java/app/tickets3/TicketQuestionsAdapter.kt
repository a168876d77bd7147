/*
 * Renders support ticket questions as RecyclerView rows and passes a tapped row's item to the
 * constructor's listener. Each row shows the question or a numbered fallback, a reformatted
 * timestamp, an optional order label, and a badge for new messages. QuestionDiffCallback keys rows
 * on ticketId.
 */
package app.tickets3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuestionListItemBinding
import com.app.peshkariki.Model.MyTicketItems2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class TicketQuestionsAdapter(
    private val listener: (MyTicketItems2) -> Unit)
    : ListAdapter<MyTicketItems2, TicketQuestionsAdapter.QuestionViewHolder>(
    QuestionDiffCallback()) {
    inner class QuestionViewHolder(
        private val binding: QuestionListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(question: MyTicketItems2, listener: (MyTicketItems2) -> Unit) {
            // An empty question falls back to a title built from ticketId, so ticketId 42 shows
            // "Вопрос №42".
            if (question.question != ""){
                binding.questionText.text = question.question
            }else{
                binding.questionText.text = "Вопрос №${question.ticketId}"
            }

            // dateTime must match "yyyy-MM-dd HH:mm:ss". It is shown day first with seconds
            // dropped, and any other shape makes parse throw while the row is being bound.
            binding.dateTimeText.text = LocalDateTime.parse(
                question.dateTime,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            ).format(
                DateTimeFormatter.ofPattern(
                    "dd.MM.yyyy HH:mm"
                )
            ).toString()

            // The literal text "null" is treated the same as an empty orderId, and both hide the
            // order label.
            if (question.orderId!= "null" && question.orderId.isNotEmpty()){
                binding.orderIdText.visibility = View.VISIBLE
                binding.orderIdText.text = "Заказ №${question.orderId}"
            }else{
                binding.orderIdText.visibility = View.GONE
            }
            // Only the exact value 1 shows adminText, and any other number hides it.
            if (question.newMessages == 1) {
                binding.adminText.visibility = View.VISIBLE
            } else {
                binding.adminText.visibility = View.GONE
            }
            binding.root.setOnClickListener {
                listener(question)
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int) =
        QuestionViewHolder(
            QuestionListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false))

    override fun onBindViewHolder(
        holder: QuestionViewHolder,
        position: Int) {
        holder.bind(getItem(position),listener)}}
