/*
 * Turns the status of a change-status result into the view model's state. Errors are split by
 * their numeric code into two message states. Success posts Resumed, a lost connection posts
 * Opened and a fatal error posts Dismissed.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResult
import app.repository.ResultStatus

class ChangeStatusResultCoroutine(private val result: ApiResult<*>, private val viewModel: OrderCourierFragmentViewModel) {


    fun run(){
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // Resumed is posted only on success. A failed change never posts it.
                viewModel.state.postValue(OrderCourierState.Resumed)
            }
            ResultStatus.ERROR -> {
                // error code 8 gets its own state
                if (result.code==8) {
                    viewModel.state.postValue(OrderCourierState.ErrorShowMessageAddress("${result.message}"))
                } else {
                    // Every error code other than 8, such as 5, reaches this branch and shows the
                    // plain message state.
                    viewModel.state.postValue(OrderCourierState.ErrorShowMessage("${result.message}"))
                }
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
