package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResponse

internal class SendLateReasonHandler(
    private val response: ApiResponse,
    private val viewModel: OrderCourierFragmentViewModel,
    private val status: String,
    private val dotId: String
) {
    /**
     * An accepted late reason triggers an order reload that passes the status and the point along.
     */
    fun run() {
        if (response.isSuccess)
            viewModel.getOrderInternet(viewModel.order?.id.toString(), status, dotId)
        else viewModel.state.postValue(
            OrderCourierState.ErrorShowMessage(response.message.toString())
        )
    }
}
