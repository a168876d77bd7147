package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResponse

internal class SendLateReasonHandler(
    private val response: ApiResponse,
    private val viewModel: OrderCourierFragmentViewModel,
    private val reason: String,
    private val comment: String
) {
    /**
     * An accepted late reason triggers an order reload that passes the reason and comment along.
     */
    fun run() {
        if (response.isSuccess)
            viewModel.getOrderInternet(viewModel.order?.id.toString(), reason, comment)
        else viewModel.state.postValue(
            OrderCourierState.ErrorShowMessage(response.message.toString())
        )
    }
}
