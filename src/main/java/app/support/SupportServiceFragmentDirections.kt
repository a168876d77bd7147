/*
 * Builds the navigation action from the support service screen to the FAQ answer screen. The
 * action carries one TicketItems in its Bundle. Callers get only a NavDirections from the
 * companion factory, and the navigation component reads the action id and arguments from it.
 */
package app.support

import android.os.Bundle
import android.os.Parcelable
import com.app.peshkariki.Model.Ticket.TicketItems
import com.app.peshkariki.R
import java.io.Serializable
import androidx.navigation.NavDirections

class SupportServiceFragmentDirections private constructor() {
    private data class ActionSupportServiceFragmentToFaqAnswerFragment(
        private val ticketItem: TicketItems
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_supportServiceFragment_to_faqAnswerFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both Parcelable and
            // Serializable is stored as Parcelable. A type that implements neither fails here,
            // when the arguments are read, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(TicketItems::class.java)) {
                result.putParcelable("ticketItem", this.ticketItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TicketItems::class.java)) {
                result.putSerializable("ticketItem", this.ticketItem as Serializable)
            } else {
                throw UnsupportedOperationException(
                    TicketItems::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the action as NavDirections, keeping the concrete class private.
         */
        fun actionSupportServiceFragmentToFaqAnswerFragment(ticketItem: TicketItems):
        NavDirections =
            ActionSupportServiceFragmentToFaqAnswerFragment(ticketItem)
    }
}
