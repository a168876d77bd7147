/*
 * Turns the status of a cancel-order result into the next state of the view model. Each status
 * maps to exactly one state.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResult
import app.repository.ResultStatus

class CancelOrderResultCoroutine(private val result: ApiResult<*>, private val viewModel: OrderCourierFragmentViewModel) {


    fun run(){
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // A successful cancel posts Paused. Every other status handled below posts the
                // same state as the other result handlers in this package.
                viewModel.state.postValue(OrderCourierState.Paused)
            }
            ResultStatus.ERROR -> {
                viewModel.state.postValue(OrderCourierState.ErrorShowMessage("${result.message}"))

            }
            ResultStatus.FATAL_ERROR -> {
                viewModel.state.postValue(OrderCourierState.Dismissed)
            }
            ResultStatus.NO_CONNECTING -> {
                viewModel.state.postValue(OrderCourierState.Opened)
            }
            else -> {}
        }
    }
}
