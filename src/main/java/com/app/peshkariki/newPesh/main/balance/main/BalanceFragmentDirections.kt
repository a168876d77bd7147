/*
 * Builds the navigation directions that lead from the balance screen to three destinations: a
 * transaction list, a web payment screen and a message ticket screen. Callers get instances only
 * through the companion factory, because the two classes that carry arguments are private. Each
 * result is a NavDirections whose action id selects the destination and whose Bundle carries the
 * arguments under fixed string keys. The receiving screens must read the same keys with the same
 * types, so renaming a key here breaks them. Value-based equals and hashCode make two directions
 * with the same arguments compare equal.
 */
package com.app.peshkariki.newPesh.main.balance.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class BalanceFragmentDirections {
    /**
     * Carries a payment url, an integer type and an order id to the web payment destination.
     */
    private class ActionToWebPaymentFragment(
        private val url: String,
        private val type: Int,
        private val orderId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_balanceFragment_to_webPaymentFragment
        
        /**
         * A new Bundle is built on every call. "type" is stored as an Int and the other two values
         * as Strings, so the receiver must read "type" with getInt.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("orderId", orderId)
                result.putString("url", url)
                result.putInt("type", type)
                return result
            }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToWebPaymentFragment) return false
            if (url != other.url) return false
            if (type != other.type) return false
            if (orderId != other.orderId) return false
            return true
        }
        
        /**
         * Folds the fields in the same order that equals compares them, using the usual multiplier
         * of 31, so equal instances always hash alike. For example, with type 2 the running value
         * becomes url.hashCode() * 31 + 2 before the orderId hash is folded in.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + type
            result = 31 * result + orderId.hashCode()
            return result
        }
        
        override fun toString(): String {
            return "ActionBalanceFragmentToWebPaymentFragment(url=$url, type=$type, orderId=$orderId)"
        }
    }
    
    /**
     * Every field defaults to an empty string except photo, which is the only nullable field and
     * defaults to null.
     */
    private class ActionToMessageTicketFragment(
        private val idTicketItems: String = "",
        private val orderId: String = "",
        private val ticketId: String = "",
        private val status: String = "",
        private val question: String = "",
        private val photo: String? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_balanceFragment_to_messageTicketFragment
        
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("idTicketItems", idTicketItems)
                result.putString("orderId", orderId)
                result.putString("ticketId", ticketId)
                result.putString("status", status)
                result.putString("question", question)
                // A null photo is still written, so the Bundle holds the "photo" key with a null
                // value.
                result.putString("photo", photo)
                return result
            }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMessageTicketFragment) return false
            if (idTicketItems != other.idTicketItems) return false
            if (orderId != other.orderId) return false
            if (ticketId != other.ticketId) return false
            if (status != other.status) return false
            if (question != other.question) return false
            if (photo != other.photo) return false
            return true
        }
        
        override fun hashCode(): Int {
            var result = idTicketItems.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + ticketId.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + question.hashCode()
            // A null photo contributes 0, which keeps hashing consistent with equals, since equals
            // treats two null photos as equal.
            result = 31 * result + (photo?.hashCode() ?: 0)
            return result
        }
        
        override fun toString(): String {
            return "ActionBalanceFragmentToMessageTicketFragment(idTicketItems=$idTicketItems, orderId=$orderId, ticketId=$ticketId, status=$status, question=$question, photo=$photo)"
        }
    }
    
    companion object DirectionsFactory {
        /**
         * This destination takes no arguments, so an ActionOnlyNavDirections holding just the
         * action id is enough.
         */
        fun toTransactionList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_balanceFragment_to_transactionListFragment)
        
        /**
         * orderId defaults to "", so toWebPayment(url, 1) yields a Bundle whose "orderId" is an
         * empty string rather than a missing key.
         */
        fun toWebPayment(
            url: String,
            type: Int,
            orderId: String = ""
        ): NavDirections =
            ActionToWebPaymentFragment(url, type, orderId)
        
        /**
         * Every parameter has a default, so callers name only the values they have, and omitted
         * strings arrive as "".
         */
        fun toMessageTicket(
            idTicketItems: String = "",
            orderId: String = "",
            ticketId: String = "",
            status: String = "",
            question: String = "",
            photo: String? = null
        ): NavDirections =
            ActionToMessageTicketFragment(
                idTicketItems = idTicketItems,
                orderId = orderId,
                ticketId = ticketId,
                status = status,
                question = question,
                photo = photo
            )
    }
}
