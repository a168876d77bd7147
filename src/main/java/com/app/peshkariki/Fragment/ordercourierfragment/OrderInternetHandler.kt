/*
 * Handles the pair of results from loading an order and its instruction. When both succeed, it
 * stores the order in the view model and posts SuccessGetOrderInternet with the order, the
 * statuses if present and the instruction. Then, if a status and dot id were passed in, it asks
 * the view model to change that status. A 404 error on the order posts Completed. Other failures
 * post an error message, Opened or Dismissed, depending on the status.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResult
import app.repository.ResultStatus
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.Model.StatusesX
import com.app.peshkariki.Model.test.Instruction

internal class OrderInternetHandler(
    private val orderResult: ApiResult<*>,
    private val instructionResult: ApiResult<*>,
    private val viewModel: OrderCourierFragmentViewModel,
    private val status: String?,
    private val did: String?
) {
    fun run() {
        when (orderResult.status) {
            ResultStatus.SUCCESS -> {
                val data = orderResult.data as HashMap<String, Any>
                val instructionData = instructionResult.data as HashMap<String, Any>
                if (instructionResult.status == ResultStatus.SUCCESS) {
                    viewModel.order = data["order"] as OrderX
                    // A missing or mistyped statuses entry becomes null instead of failing the
                    // load, unlike the order and instruction casts.
                    val statuses = try {
                        data["statuses"] as StatusesX
                    } catch (e: Exception) {
                        null
                    }
                    val instruction = instructionData["instruction"] as Instruction

                    // The success state is posted before changeStatus is called.
                    // SendLateReasonHandler reaches this path through getOrderInternet with both a
                    // status and a dot id.
                    viewModel.state.postValue(
                        OrderCourierState.SuccessGetOrderInternet(
                            viewModel.order!!,
                            statuses,
                            instruction
                        )
                    )
                    // A status change is requested only when both the status and the point are
                    // given.
                    if (status != null) {
                        if (did != null)
                            viewModel.changeStatus(status, did)
                    }
                } else
                    viewModel.state.postValue(
                        OrderCourierState.ErrorShowMessage(
                            orderResult.message.toString()
                        )
                    )
            }
            ResultStatus.ERROR -> {
                // A 404 on the order is reported as Completed, not as an error message.
                if (orderResult.code == 404)
                    viewModel.state.postValue(OrderCourierState.Completed)
                else
                    viewModel.state.postValue(
                        OrderCourierState.ErrorShowMessage(
                            orderResult.message.toString()
                        )
                    )
            }
            ResultStatus.NO_CONNECTING -> viewModel.state.postValue(OrderCourierState.Opened)
            ResultStatus.FATAL_ERROR -> viewModel.state.postValue(OrderCourierState.Dismissed)
            else -> {}
        }
    }
}
