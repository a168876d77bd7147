/*
 * Sends each OkHttp request, reads an app-level code from the JSON body as ApiResponse, and turns
 * it into a token refresh or a logout. intercept logs the URL and hands off to retryRequest.
 * retryRequest calls itself after saving a Firebase token while the body code is 89. The last
 * attempt ends in handleLogoutState, which writes the shared logout trigger.
 */
package app.network.interceptor

import android.content.Context
import androidx.work.WorkManager
import app.api.StateHolder
import app.repository.ApiResponse
import app.services.FirebaseTokenSaver
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import app.logging.ErrorLogger
import okhttp3.Request
import okhttp3.Response

class TokenErrorInterceptor(
    private val logoutTriggerHolder: StateHolder,
    private val context: Context,
    private val firebaseTokenSaver: FirebaseTokenSaver
) : okhttp3.Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        val request = chain.request()
        // The query string is dropped, so the log gets only the part before "?".
        val url = request.url.toString().substringBefore("?")
        ErrorLogger.log("TokenErrorInterceptor $url")
        val response: Response = retryRequest(chain, request, 0)
        return response
    }

    private fun retryRequest(
        chain: okhttp3.Interceptor.Chain,
        request: Request, retryCount: Int
    ): Response {
        val response: Response = chain.proceed(request)

        try {

            // peekBody leaves the response body unread for the caller. A body that isn't JSON
            // throws here; the handler below still forces logout for an HTTP 401.
            val code: Int? =
                Gson().fromJson<ApiResponse>(
                    response.peekBody(Long.MAX_VALUE).string(),
                    ApiResponse::class.java
                )?.code
            val isReAuthRequired = listOf(90, 95, 96, 97).contains(code)
                    || response.code == 401
            val isFailedAuthorization = listOf(89).contains(code)

            // With retryCount starting at 0, a body code of 89 resends the request up to three
            // times (counts 1, 2, 3), and an 89 at count 3 forces logout. runBlocking makes the
            // save finish on this thread before the resend.
            if (isFailedAuthorization && retryCount < 3) {
                runBlocking { firebaseTokenSaver.save() }
                return retryRequest(chain, request, retryCount + 1)
            } else if (isFailedAuthorization && retryCount >= 3) {
                handleLogoutState(true)
            }
            // A code 89 left after the retries keeps the forced logout; otherwise the trigger
            // follows this response.
            handleLogoutState(isReAuthRequired || (isFailedAuthorization && retryCount >= 3))
        } catch (e: Exception) {
            ErrorLogger.log("response: ${response.peekBody(Long.MAX_VALUE).string()}")
            ErrorLogger.logException(e)
            if (response.code == 401) handleLogoutState(true)
        }

        return response
    }

    /**
     * True also cancels the periodicUserLocation unique work before publishing. False only
     * publishes, so a normal response clears the trigger.
     */
    private fun handleLogoutState(isLoggedOut: Boolean) {
        if (isLoggedOut) {
            WorkManager
                .getInstance(context).cancelUniqueWork("periodicUserLocation")
        }
        logoutTriggerHolder.state.value = isLoggedOut
    }

}
