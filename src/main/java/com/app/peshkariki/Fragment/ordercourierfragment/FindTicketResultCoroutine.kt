/*
 * Turns a find-ticket-by-order result into the view model's state. On success it pulls a ticket id
 * out of the untyped result data and posts it. Error, connection and fatal statuses are mapped the
 * same way as in the other result handlers.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResult
import app.repository.ResultStatus

class FindTicketResultCoroutine(private val result: ApiResult<*>, private val viewModel: OrderCourierFragmentViewModel) {

    fun run() {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // Both casts are unchecked. If data is not a map, or "ticketId" is missing or is
                // not a String, the cast throws out of run, because nothing here catches it.
                val resultData = result.data as Map<Any, Any>
                val ticketId = resultData["ticketId"] as String
                viewModel.state.postValue(OrderCourierState.SuccessFindTicketByOrder(ticketId))
            }

            ResultStatus.ERROR -> {
                // A failed lookup gets its own error state instead of the generic
                // ErrorShowMessage.
                viewModel.state.postValue(OrderCourierState.ErrorFindTicketByOrder("${result.message}"))
            }
            ResultStatus.NO_CONNECTING -> {
                viewModel.state.postValue(OrderCourierState.Opened)
            }
            ResultStatus.FATAL_ERROR -> {
                viewModel.state.postValue(OrderCourierState.Dismissed)
            }

            else -> {}
        }
    }

}
