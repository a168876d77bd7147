package holders

import app.api.ApiService
import app.repository.ApiResponse

/**
 * Calls the signed-in screens make through MainActivity: rating the work on a support ticket
 * (ticket/addrating), and a customer's order actions: cancelling with a courier fine, finishing,
 * rating the courier. The answer tells whether the server took it and, if not, why.
 */
class SessionCallbacks {

    /**
     * error is empty when the server gave no message.
     */
    class EvaluateResult(val status: Boolean, val error: String)

    suspend fun setEvaluateTheWork(tid: String, rating: Int, comment: String): EvaluateResult {
        /**
         * Each call builds its own ApiService.
         */
        val response = ApiService().setEvaluateTheWork(tid, rating, comment)
        return EvaluateResult(response.isSuccessful(), response.message ?: "")
    }

    suspend fun shopCancelOrderWithCourierFine(orderId: String): ApiResponse =
        ApiService().shopCancelOrderWithCourierFine(orderId)

    /** The courier's request to cancel the order, with the reason typed. */
    suspend fun sendCancelRequest(reason: String, orderId: String): ApiResponse = ApiService().cancelOrder(orderId, reason)

    suspend fun shopFinishOrder(orderId: String): ApiResponse = ApiService().shopFinishOrder(orderId)

    /**
     * The rating is sent as a string, with the order id first.
     */
    suspend fun ratingCourierOrder(rating: String, orderId: String): ApiResponse =
        ApiService().rateCourierOrder(orderId, rating)
}
