/*
 * Builds the NavDirections the ticket message screen uses to open file attachment, work evaluation
 * or the camera. Each factory returns an object that pairs an action id with a Bundle, built fresh
 * each time getArguments is called. The attach-files route carries no arguments. The private
 * constructor and the private direction classes leave the companion functions as the only way to
 * get these directions.
 */
package com.app.peshkariki.Fragment.Ticket

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class MessageTicketDirections private constructor() {
    private data class ActionMessageTicketToBottomSheetEvaluateTheWorkFragment(
        val tid: String = "",
        val close: Boolean = false
    ) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_messageTicket_to_BottomSheetEvaluateTheWorkFragment

        /**
         * Both fields are written on every call, so the receiver finds tid and close even when
         * they hold their defaults.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("tid", this.tid)
                result.putBoolean("close", this.close)
                return result
            }
    }

    /**
     * Carries the camera step and citizenship, both -1 by default, together with the ticket fields
     * from MessageTicketArgs except photo.
     */
    private data class ActionMessageTicketToCameraFragment(
        val step: Int = -1,
        val citizenship: Int = -1,
        val className: String? = null,
        val idTicketItems: String = "",
        val orderId: String = "",
        val ticketId: String = "",
        val status: String = "",
        val question: String = ""
    ) :
        NavDirections {
        override fun getActionId(): Int = R.id.actionMessageTicketToCameraFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("step", this.step)
                result.putInt("citizenship", this.citizenship)
                // className may be null; putString then stores the key with a null value instead
                // of leaving it out.
                result.putString("className", this.className)
                result.putString("idTicketItems", this.idTicketItems)
                result.putString("orderId", this.orderId)
                result.putString("ticketId", this.ticketId)
                result.putString("status", this.status)
                result.putString("question", this.question)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections supplies only the action id, and its argument Bundle is empty.
         */
        fun actionToAttachFiles(): NavDirections =
            ActionOnlyNavDirections(R.id.action_messageTicket_to_attachFilesBottomSheetDialogFragment)

        fun actionToEvaluateTheWork(tid: String, close: Boolean): NavDirections =
            ActionMessageTicketToBottomSheetEvaluateTheWorkFragment(tid, close)

        /**
         * The defaults mirror the data class, so callers can pass only the fields they need. The
         * values are forwarded by position, so their order must match the constructor.
         */
        fun actionToCamera(
            step: Int = -1,
            citizenship: Int = -1,
            className: String? = null,
            idTicketItems: String = "",
            orderId: String = "",
            ticketId: String = "",
            status: String = "",
            question: String = ""
        ): NavDirections =
            ActionMessageTicketToCameraFragment(
                step,
                citizenship,
                className,
                idTicketItems,
                orderId,
                ticketId,
                status,
                question
            )
    }
}
