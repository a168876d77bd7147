/*
 * Defines the closed set of states for the order-courier screen: data-free singleton objects for
 * simple transitions, and classes carrying error text, ticket, order, status or instruction data.
 * Being sealed, a when over it can be exhaustive without an else branch.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.Model.StatusesX
import com.app.peshkariki.Model.Ticket.TicketItems
import com.app.peshkariki.Model.test.Instruction
import app.ui.ArgsMarker

sealed class OrderCourierState: ArgsMarker {
    object Cancelled : OrderCourierState()

    object Reset : OrderCourierState()

    object Resumed : OrderCourierState()

    object Started : OrderCourierState()

    object Opened : OrderCourierState()

    object Closed : OrderCourierState()

    object Dismissed : OrderCourierState()

    object Hidden : OrderCourierState()

    object Unlocked: OrderCourierState()

    object Saved: OrderCourierState()

    object Idle : OrderCourierState()

    object Paused : OrderCourierState()

    object Completed : OrderCourierState()

    object Refreshing: OrderCourierState()

    data class ErrorFindTicketByOrder (
        val messageError: String
    ) : OrderCourierState()

    data class SuccessFindTicketByOrder (
        val ticket: String
    ) : OrderCourierState()

    data class ErrorShowMessage (
        val messageError: String
    ) : OrderCourierState()

    data class ErrorShowMessageAddress (
        val messageError: String
    ) : OrderCourierState()

    data class Loading (
        val title: Int,
        val message: Int
    ) : OrderCourierState()

    /**
     * Not a data class, so two Message instances with equal text are still unequal; text may be
     * null.
     */
    class Message (
        val text: String?
    ) : OrderCourierState()


    data class SuccessGetOrderInternet (
        val order: OrderX,
        val statuses: StatusesX?,
        val instruction: Instruction
    ) : OrderCourierState()

    /**
     * order is var, so it can be reassigned after creation, unlike in SuccessGetOrderInternet.
     */
    data class SuccessGetOrdersDao (
        val instruction: Instruction,
        var order: OrderX
    ) : OrderCourierState()

    /**
     * order is private, so outside code reads only orderNumber and count; without data, equality
     * is by identity.
     */
    class OrderLoaded (
        val orderNumber: String?,
        private val order: OrderX?,
        val count: Int?
    ) : OrderCourierState()

    class TicketItemsLoaded (
        val items: TicketItems?
    ) : OrderCourierState()

    data class SuccessAddCustomer protected constructor(
        var message: String? = null
    ) : OrderCourierState()
}
