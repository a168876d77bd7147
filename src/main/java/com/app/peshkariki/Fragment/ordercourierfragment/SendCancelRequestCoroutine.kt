/*
 * Suspends while sending the cancel request text for the order id from the fragment's arguments,
 * and returns the API's response.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.repository.ApiResponse

class SendCancelRequestCoroutine(
    private val fragment: OrderCourierFragment,
    private val requestText: String
) {
    suspend operator fun invoke(): ApiResponse = with(fragment) {
        val api = mainActivity.sessionCallbacksHolder
        api.sendCancelRequest(requestText, getOrderArgs().orderId)
    }
}
