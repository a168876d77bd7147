/*
 * Turns the status of a blacklist-add result into one posted state: Reset on success, the result's
 * message on error, Opened without a connection and Dismissed on a fatal error. Any other status
 * posts nothing.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResult
import app.repository.ResultStatus

internal class OrderBlacklistAddHandler(
    private val result: ApiResult<*>,
    private val viewModel: OrderCourierFragmentViewModel
) {
    fun run() {
        when (result.status) {
            ResultStatus.SUCCESS ->
                viewModel.state.postValue(OrderCourierState.Reset)
            ResultStatus.ERROR -> viewModel.state.postValue(
                OrderCourierState.ErrorShowMessage(
                    result.message.toString()
                )
            )
            ResultStatus.NO_CONNECTING -> viewModel.state.postValue(OrderCourierState.Opened)
            ResultStatus.FATAL_ERROR -> viewModel.state.postValue(OrderCourierState.Dismissed)
            else -> {}
        }
    }
}
