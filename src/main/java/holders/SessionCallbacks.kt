package holders

import app.api.ApiService

/**
 * Calls the signed-in screens make through MainActivity: rating the work on a support ticket
 * (ticket/addrating). The answer tells whether the server took it and, if not, why.
 */
class SessionCallbacks {

    class EvaluateResult(val status: Boolean, val error: String)

    suspend fun setEvaluateTheWork(tid: String, rating: Int, comment: String): EvaluateResult {
        val response = ApiService().setEvaluateTheWork(tid, rating, comment)
        return EvaluateResult(response.isSuccessful(), response.message ?: "")
    }
}
