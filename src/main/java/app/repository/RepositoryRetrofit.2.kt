package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.dao.SettingsDao
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import com.app.peshkariki.Model.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspending API calls. A failed call is logged and mapped to ApiResult.failure(); while there is
// no connection, every call returns ApiResult.noConnection() instead of its result.
class RepositoryRetrofit(
    val apiService: ApiService,
    private val preferences: SharedPreferences,
    private val settingsStore: SettingsDao,
    private val connectionChecker: ConnectivityChecker,
) {
    suspend fun readNotification(notificationId: String): ApiResult<Any?> =
        withContext(Dispatchers.IO) {
            // The try yields the result instead of returning it, so every outcome, including a
            // caught exception, still goes through the connectivity check below.
            val result = try {
                val response: Response<Any?> = apiService.readNotification(notificationId)
                // Here success depends on the status flag in the response body, not on the
                // transport; a false status becomes an error carrying the server's actionMessage
                // and code.
                if (response.status) ApiResult.success(response.data)
                else ApiResult.error(response.actionMessage, response.code)
            } catch (e: Exception) {
                // The exception is logged and swallowed here; callers see only
                // ApiResult.failure(), never the exception itself.
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure<Any>()
            }

            // Connectivity is checked only after the request has finished or failed, so even a
            // response that arrived is discarded and replaced by noConnection() if the check fails
            // now.
            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun recoverySendCode(phone: String, num: String): ApiResult<Errors> =
        withContext(Dispatchers.IO) {
            val result = try {
                val errorsDeferred = apiService.recoverySendCode(phone, num)
                // Unlike readNotification, success here comes from isSuccess on the returned
                // wrapper, and a missing code() is reported as 0.
                if (errorsDeferred.isSuccess) ApiResult.success(errorsDeferred.data())
                else ApiResult.error<Errors>(
                    errorsDeferred.message(),
                    errorsDeferred.code() ?: 0
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure<Errors>()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun getAvailableOrders(
        apiKey: String,
        courierID: String,
    ): ApiResult<Available> =
        withContext(Dispatchers.IO) {
            val result = try {
                // The error code is taken from errorCode() rather than code(), unlike the other
                // calls; a null value still falls back to 0.
                val availableDeferred = apiService.getAvailableOrders(apiKey, courierID)
                if (availableDeferred.isSuccess) ApiResult.success(availableDeferred.data())
                else ApiResult.error<Available>(
                    availableDeferred.message(),
                    availableDeferred.errorCode() ?: 0
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure<Available>()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun getAutoAssignment(): ApiResult<String?> =
        withContext(Dispatchers.IO) {
            val result = try {
                val nsm = apiService.getAutoAssignment()
                // On success the payload is message(), not data(), so the result holds the message
                // string.
                if (nsm.isSuccess) ApiResult.success(nsm.message())
                else ApiResult.error<String>(
                    nsm.message(),
                    nsm.code() ?: 0
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure<String>()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun getAddressSuggestions(
        workCity: String,
        q: String,
    ): ApiResult<AddressSuggestResponse> =
        withContext(Dispatchers.IO) {
            // Same flow as the other calls: errors fall back to code 0, exceptions become
            // failure(), and the result is dropped while offline.
            val result = try {
                val response = apiService.getAddressSuggestions(workCity, q)
                if (response.isSuccess) ApiResult.success(response.data())
                else ApiResult.error(response.message(), response.code() ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure<AddressSuggestResponse>()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun recoveryCheckCode(
        phone: String,
        num: String,
    ): ApiResult<RecoveryCheckCodeResponse> =
        withContext(Dispatchers.IO) {
            val result = try {
                val response = apiService.recoveryCheckCode(phone, num)
                if (response.isSuccess) ApiResult.success(response.data())
                else ApiResult.error(response.message(), response.code() ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure<RecoveryCheckCodeResponse>()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun recoveryNewPass(
        phone: String,
        password: String,
        password_confirm: String,
    ): ApiResult<Any?> =
        withContext(Dispatchers.IO) {
            val result = try {
                // The two password values are passed through unchanged; this method does not
                // compare them.
                val response = apiService.recoveryNewPass(phone, password, password_confirm)
                if (response.isSuccess) ApiResult.success(response.data())
                else ApiResult.error(response.message(), response.code() ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure<Any>()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }
}
