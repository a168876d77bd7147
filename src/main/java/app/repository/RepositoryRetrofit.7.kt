package app.repository

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.api.ApiService
import app.network.ConnectivityChecker
import app.dao.SettingsDao
import java.io.File

/**
 * Wraps each ApiService call in an ApiResult on the IO dispatcher, so callers never receive a
 * thrown exception from these methods except from sendCode.
 */
class RepositoryRetrofit(
    private val apiService: ApiService,
    private val settingsStore: SettingsDao,
    private val preferences: SharedPreferences,
    private val connectivity: ConnectivityChecker
) {

    /**
     * Returns the raw ApiService result and does not catch exceptions or check connectivity,
     * unlike every other method here.
     */
    suspend fun sendCode(code: String, phone: String, messengerId: String) = withContext(Dispatchers.IO) {
        apiService.sendCode(code, phone, messengerId)
    }

    suspend fun getNotificationSettings() = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getNotificationSettings()
            if (response.isSuccessful) {
                ApiResult.success(response.data)
            } else {
                // A missing response code is reported as 0, so callers cannot tell it apart from a
                // real status code without the message.
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }

    suspend fun sendConfirmNumber(messengerId: String) = withContext(Dispatchers.IO) {

        // The request is always attempted first; connectivity is checked only afterwards, so an
        // offline device still pays for the failed call.
        val result: ApiResult<Any> = try {
            val response = apiService.sendConfirmNumber(messengerId)

            if (response.isSuccessful) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }

        // When offline, noConnection replaces whatever the call produced, even a success that
        // arrived before the connection dropped.
        return@withContext if (connectivity.isOnline())
            result
        else
            ApiResult.noConnection()
    }


    suspend fun getOrder(orderId: String) = withContext(Dispatchers.IO) {
        // Checks connectivity before the request, so offline calls skip the network and never log
        // an error.
        if (!connectivity.isOnline()) return@withContext ApiResult.noConnection<Any>()

        try {
            val response = apiService.getOrder(orderId)

            if (response.isSuccessful) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }


    /**
     * Uses the same order as sendConfirmNumber: send first, then override the result with
     * noConnection if the device is offline.
     */
    suspend fun sendErrorInformationOnOrder(messengerId: String, errorText: String) = withContext(Dispatchers.IO) {
        val result: ApiResult<Any> = try {
            val response = apiService.sendErrorInformationOnOrder(messengerId, errorText)

            if (response.isSuccessful) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }

        return@withContext if (connectivity.isOnline())
            result
        else
            ApiResult.noConnection()
    }

    suspend fun getOrderInstruction(orderId: String) = withContext(Dispatchers.IO) {
        if (!connectivity.isOnline()) return@withContext ApiResult.noConnection<Any>()

        try {
            val response = apiService.getOrderInstruction(orderId)

            if (response.isSuccessful) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }

    suspend fun sendFilesRequest(file: File, text: String) = withContext(Dispatchers.IO) {
        // The file is read only inside the request, so an offline check here avoids opening it at
        // all.
        if (!connectivity.isOnline()) return@withContext ApiResult.noConnection<Any>()

        try {
            val response = apiService.sendFilesRequest(file, text)

            if (response.isSuccessful) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }

    suspend fun archiveOrder(orderId: String) = withContext(Dispatchers.IO) {
        if (!connectivity.isOnline()) return@withContext ApiResult.noConnection<Any>()

        try {
            val response = apiService.archiveOrder(orderId)

            if (response.isSuccessful) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }

    suspend fun getProps(fileName: String) = withContext(Dispatchers.IO) {
        val result: ApiResult<Any> = try {
            val response = apiService.getProps(fileName)

            if (response.isSuccessful) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }

        // Same post-call override as sendConfirmNumber: an offline device gets noConnection even
        // if getProps returned data.
        return@withContext if (connectivity.isOnline())
            result
        else
            ApiResult.noConnection()

    }

}
