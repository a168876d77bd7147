/*
 * Turns a blacklist-remove result into one posted state, the same way as the add handler except
 * that success posts Unlocked instead of Reset. Any other status posts nothing.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResult
import app.repository.ResultStatus

internal class OrderBlacklistRemoveHandler(
    private val result: ApiResult<*>,
    private val viewModel: OrderCourierFragmentViewModel
) {
    fun run() {
        when (result.status) {
            ResultStatus.SUCCESS ->
                viewModel.state.postValue(OrderCourierState.Unlocked)
            ResultStatus.ERROR -> viewModel.state.postValue(
                OrderCourierState.ErrorShowMessage(result.message.toString())
            )
            ResultStatus.NO_CONNECTING -> viewModel.state.postValue(OrderCourierState.Opened)
            ResultStatus.FATAL_ERROR -> viewModel.state.postValue(OrderCourierState.Dismissed)
            else -> {}
        }
    }
}
