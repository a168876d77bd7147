/*
 * On success, posts a Message with the response text. On failure, posts OrderLoaded with that text
 * plus the order and count it was given, either of which may be null.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResponse
import com.app.peshkariki.Model.OrderX

internal class SendCodeHandler(
    private val response: ApiResponse,
    private val viewModel: OrderCourierFragmentViewModel,
    private val order: OrderX?,
    private val count: Int?
) {
    fun run() {
        if (response.isSuccess) {
            viewModel.state.postValue(OrderCourierState.Message(response.message))
        } else {
            viewModel.state.postValue(
                OrderCourierState.OrderLoaded(response.message, order, count)
            )
        }
    }
}
