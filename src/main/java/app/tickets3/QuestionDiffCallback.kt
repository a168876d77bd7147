package app.tickets3

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.MyTicketItems2

/**
 * Rows are matched by ticketId.
 */
class QuestionDiffCallback : DiffUtil.ItemCallback<MyTicketItems2>() {
    // Метод для проверки, являются ли элементы одинаковыми
    override  fun areItemsTheSame(
        oldItem: MyTicketItems2,
        newItem: MyTicketItems2): Boolean {
        // Сравниваем уникальный идентификатор элемента
        return oldItem.ticketId == newItem.ticketId
    }

    // Метод для проверки, содержат ли элементы одинаковые данные
    override fun areContentsTheSame(
        oldItem: MyTicketItems2,
        newItem: MyTicketItems2): Boolean {
        // Сравниваем элементы целиком
        return oldItem == newItem
    }
}
