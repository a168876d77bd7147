package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.dao.SettingsDao
import com.app.peshkariki.Model.TakeOrderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Each call wraps one ApiService request and maps it to an ApiResult: noConnection when offline,
 * error with the server message when the body reports failure, unknownError on any thrown
 * exception.
 */
class RepositoryRetrofit(
    private val apiService: ApiService,
    private val settingsDao: SettingsDao,
    private val prefs: SharedPreferences,
    private val connectionChecker: ConnectionChecker
) {

    suspend fun findTicketByOrder(orderId: String) = withContext(Dispatchers.IO) {
        // The connectivity check runs before the request, so nothing is sent while offline.
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            val response = apiService.findTicketByOrder(orderId)
            // A missing code in a failed response is reported as 0, so 0 cannot be told apart from
            // "no code given".
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            // Catching Exception also catches CancellationException, so a cancelled coroutine here
            // returns unknownError instead of propagating cancellation.
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
    }

    suspend fun orderAddUserToBlacklist(orderId: String, userId: String) = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            val response = apiService.addUserToBlacklist(orderId, userId)
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
    }

    // The request runs first; connectivity is checked only afterwards
    suspend fun signUpForDuty(date: String, shiftNumber: Int, comment: String) = withContext(Dispatchers.IO) {
        val result = try {
            val response = apiService.signUpForDuty(date, shiftNumber, comment)
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
        // The request has already gone out by this point, so a server-side sign-up may have
        // happened even when noConnection is returned; callers should not treat that result as
        // "nothing was sent".
        if (!connectionChecker.isConnected()) ApiResult.ApiResultFactory.noConnection() else result
    }

    suspend fun orderRemoveUserFromBlacklist(orderId: String) = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            val response = apiService.removeUserFromBlacklist(orderId)
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
    }

    suspend fun getAdditionOrderPrice(orderId: String) = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            val response = apiService.getAdditionOrderPrice(orderId)
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
    }

    suspend fun fnsBind(orderId: String) = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            val response = apiService.fnsBind(orderId)
            // This endpoint reports outcome through status and actionMessage rather than success
            // and message, and its code is passed through without a fallback to 0.
            if (response.status) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.actionMessage, response.code)
        } catch (e: Exception) {
            // No printStackTrace here, only ErrorLogger.
            ErrorLogger.log(e); ApiResult.ApiResultFactory.unknownError()
        }
    }

    suspend fun profileClientCash() = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            val response = apiService.getProfileClientCash()
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
    }

    /**
     * Unlike the other calls, this neither checks connectivity, switches to Dispatchers.IO nor
     * catches exceptions, so network failures propagate to the caller as thrown exceptions.
     */
    suspend fun takeOrder(orderId: String, takeOrder: Boolean): TakeOrderResponse {
        return apiService.takeOrder(orderId, takeOrder)
    }


    // Загрузка фото куртки
    suspend fun uploadJacketSelfie(file: File, jacketType: String, photoType: String): ApiResult<*> = withContext(Dispatchers.IO) {
        // The return type is ApiResult<*> because the success payload type is not fixed here.
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        return@withContext try {
            val response = apiService.uploadJacketSelfie(file, jacketType, photoType)
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
    }
}
