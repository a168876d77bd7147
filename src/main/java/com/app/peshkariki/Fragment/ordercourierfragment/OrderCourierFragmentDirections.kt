/*
 * Builds the navigation actions this order screen can take. Each is a NavDirections that carries
 * an action id from R.id and packs its arguments into a Bundle. The action classes are private, so
 * the companion functions are the only way to create them. The fragment passes the result to its
 * go() helper, which resets the state before navigating.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.app.peshkariki.Model.Ticket.TicketItems
import com.app.peshkariki.R
import java.io.Serializable

/**
 * The private constructor makes the class only a holder for its nested actions and companion.
 */
class OrderCourierFragmentDirections private constructor() {
    /**
     * Every argument defaults to an empty string, and photo defaults to null, so a caller can give
     * just orderId. The defaults are written into the bundle as they are.
     */
    private data class ActionCourierOrderDetailsFragmentToMessageTicket(
        val idTicketItems: String = "",
        val orderId: String = "",
        val ticketId: String = "",
        val status: String = "",
        val question: String = "",
        val photo: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_courierOrderDetailsFragment_to_messageTicket

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("idTicketItems", this.idTicketItems)
                result.putString("orderId", this.orderId)
                result.putString("ticketId", this.ticketId)
                result.putString("status", this.status)
                result.putString("question", this.question)
                // photo may be null, and putString stores the null under its key.
                result.putString("photo", this.photo)
                return result
            }
    }

    private data class ActionCourierOrderDetailsFragmentToPaymentQRCodeFragment(
        val dotId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_courierOrderDetailsFragment_to_paymentQRCodeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // dotId has no default, so a QR payment action always names its point.
                result.putString("dotId", this.dotId)
                return result
            }
    }

    private data class ActionCourierOrderDetailsFragmentToFaqAnswerFragment(
        val ticketItem: TicketItems
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_courierOrderDetailsFragment_to_faqAnswerFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs on the class at run time. Parcelable is preferred and
                // Serializable is the fallback; a type that is neither throws when the bundle is
                // built, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(TicketItems::class.java)) {
                    result.putParcelable("ticketItem", this.ticketItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketItems::class.java)) {
                    result.putSerializable("ticketItem", this.ticketItem as Serializable)
                } else {
                    throw UnsupportedOperationException(TicketItems::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Default arguments let a caller pass only the order id, as the fragment does when no
         * ticket is found.
         */
        fun messageTicketAction(
            idTicketItems: String = "",
            orderId: String = "",
            ticketId: String = "",
            status: String = "",
            question: String = "",
            photo: String? = null
        ): NavDirections =
                ActionCourierOrderDetailsFragmentToMessageTicket(idTicketItems, orderId, ticketId, status, question, photo)

        fun paymentQRCodeAction(dotId: String): NavDirections =
                ActionCourierOrderDetailsFragmentToPaymentQRCodeFragment(dotId)

        fun faqAnswerAction(ticketItem: TicketItems): NavDirections =
                ActionCourierOrderDetailsFragmentToFaqAnswerFragment(ticketItem)
    }
}
