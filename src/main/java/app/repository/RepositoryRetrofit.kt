package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.dao.SettingsDao
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Model.Response
import com.app.peshkariki.Model.courierInviteFriends.CourierInviteFriendsInfo
import com.app.peshkariki.Model.courierInviteFriends.CourierInviteFriendsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryRetrofit(
    val netManager: ConnectivityChecker,
    private val settingsDao: SettingsDao,
    val apiService: ApiService,
    private val sharedPreferenceManager: SharedPreferences
) {
    /**
     * The token is stored both in the settings record and in SharedPreferences under "token". The
     * method always returns true.
     */
    fun saveToken(token: String): Boolean {
        settingsDao.getSettings().apply {
            this.token = token
            settingsDao.saveSettings(this)
        }

        // apply() writes to disk asynchronously, so a read straight after may still see the
        // in-memory value only.
        sharedPreferenceManager.edit().putString("token", token).apply()
        return true
    }

    /**
     * There is no try/catch or dispatcher switch here, so exceptions from the call reach the
     * caller. A null response becomes an error with code 0.
     */
    suspend fun applyReferralCode(promo: String): ApiResult<Any?> {
        val response: ApiResponse<String>? = apiService.applyReferralCode(promo)
        return if (response != null && response.isSuccessful()) {
            ApiResult.success(response.message)
        } else {
            ApiResult.error(response?.message, response?.code ?: 0)
        }
    }


    suspend fun validatePromo(promo: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            val response: ApiResponse<String> = apiService.validatePromo(promo)
            if (response.isSuccessful()) {
                ApiResult.success(response.data)
            } else {
                // A missing code is reported as 0.
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            // Any exception, including network I/O failures, is logged and mapped to unknownError
            // before the connectivity check below.
            ApiResult.unknownError()
        }.let {
            // connectivity is checked only after the request has been made
            if (!netManager.isConnected()) ApiResult.noConnection<String>() else it
        }
    }

    suspend fun validateOrder(
        order: BuildingOrder
    ) = withContext(Dispatchers.IO) {
        return@withContext try {
            val response: ApiResponse<String> = apiService.validateOrder(order)
            if (response.isSuccessful()) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }.let {
            // As in validatePromo, an offline state after the call replaces even a successful
            // result with noConnection.
            if (!netManager.isConnected()) ApiResult.noConnection<String>() else it
        }
    }

    suspend fun ratingCourierOrder(id: String, rating: String) = withContext(Dispatchers.IO) {
        // Unlike validatePromo, the check runs first, so no rating request is sent while offline.
        if (!netManager.isConnected()) return@withContext ApiResult.noConnection<String>()

        return@withContext try {
            val response: ApiResponse<String> = apiService.rateCourierOrder(orderId = id, rating = rating)
            if (response.isSuccessful()) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: java.lang.Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }

    suspend fun getAdditionalServices() = withContext(Dispatchers.IO) {
        // When offline, returns before calling the API.
        if (!netManager.isConnected()) {
            return@withContext ApiResult.noConnection()
        }
        return@withContext try {
            val response: Response = apiService.getAdditionalServices()
            // This Response type signals success through status and gives its message in
            // actionMessage, unlike ApiResponse.
            if (response.status) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.actionMessage, response.code)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }

    suspend fun getAddressByCoordinates(latitude: String, longitude: String) =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response: ApiResponse<String> =
                    apiService.getAddressByCoordinates(latitude, longitude)
                if (response.isSuccessful()) {
                    ApiResult.success(response.data)
                } else {
                    ApiResult.error(response.message, response.code ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.logError(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }.let {
                // Any result, including success, becomes noConnection if the device is offline
                // once the request has finished.
                if (!netManager.isConnected()) ApiResult.noConnection<String>() else it
            }
        }


    suspend fun readAllNotification() = withContext(Dispatchers.IO) {
        // When offline, returns before calling the API. Failures are logged but not printed to the
        // stack trace.
        if (!netManager.isConnected()) return@withContext ApiResult.noConnection()
        return@withContext try {
            val response: Response = apiService.readAllNotifications()
            if (response.status) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.actionMessage, response.code)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            ApiResult.unknownError()
        }
    }

    suspend fun getReferralProgram(): CourierInviteFriendsResponse {
        val s = apiService.getReferralProgram()

        // A null body or a status that is false or null gives a response carrying only the
        // message.
        return if (s.body()?.status != true) {
            CourierInviteFriendsResponse(
                message = s.body()?.message
            )
        } else {
            // On success, missing invite info is replaced by a default CourierInviteFriendsInfo,
            // so the caller never gets null info.
            CourierInviteFriendsResponse(
                status = true,
                inviteInfo = s.body()?.inviteInfo ?: CourierInviteFriendsInfo()
            )
        }
    }

}
