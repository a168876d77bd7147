/*
 * Posts one state for a return-items result: Hidden on success, the message on error, Opened
 * without a connection and Dismissed on a fatal error. Any other status posts nothing.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResult
import app.repository.ResultStatus

internal class ReturnItemsHandler(
    private val result: ApiResult<*>,
    private val viewModel: OrderCourierFragmentViewModel
) {
    fun run() {
        when (result.status) {
            ResultStatus.SUCCESS ->
                viewModel.state.postValue(OrderCourierState.Hidden)
            ResultStatus.ERROR -> viewModel.state.postValue(
                OrderCourierState.ErrorShowMessage(result.message.toString())
            )
            ResultStatus.NO_CONNECTING -> viewModel.state.postValue(OrderCourierState.Opened)
            ResultStatus.FATAL_ERROR -> viewModel.state.postValue(OrderCourierState.Dismissed)
            else -> {}
        }
    }
}
