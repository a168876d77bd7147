/*
 * Turns the status of a delete-image result into the view model's state. Success posts Started, an
 * error shows the result's message, a lost connection posts Opened and a fatal error posts
 * Dismissed.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResult
import app.repository.ResultStatus

class DeleteImageResultCoroutine(private val result: ApiResult<*>, private val viewModel: OrderCourierFragmentViewModel) {


    fun run(){
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // A successful delete posts Started. This state is not posted by the cancel or
                // change-status handlers.
                viewModel.state.postValue(OrderCourierState.Started)
            }
            ResultStatus.ERROR -> {
                viewModel.state.postValue(OrderCourierState.ErrorShowMessage("${result.message}"))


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
