package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.dao.SettingsDao
import app.network.ConnectivityChecker
import app.logging.ErrorLogger
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Model.Settings
import com.app.peshkariki.mainactivity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the API calls on the IO dispatcher and turns their responses into ApiResult values.
class RepositoryRetrofit
    /**
     * All methods switch to Dispatchers.IO, so they can be called from the main thread.
     */
    constructor(
        val apiService: ApiService,
        val connectionChecker: ConnectivityChecker,
        val preferences: SharedPreferences,
        val settingsStore: SettingsDao,
    ) {
        suspend fun logout(): ApiResult<*> =
            withContext(Dispatchers.IO) {
                // Assigned on every branch of the try/catch, then possibly overwritten by the
                // connectivity check.
                var result: ApiResult<*>
                try {
                    val logoutResponse = apiService.logout()
                    if (logoutResponse.isSuccessful) {
                        result = ApiResult.success(logoutResponse.data)
                    } else {
                        // A missing response code is reported as 0.
                        result = ApiResult.error(logoutResponse.message, logoutResponse.code ?: 0)
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.printStackTrace()
                    result = ApiResult.failure()
                }
                // Checked after the call rather than before: logout is always attempted, and any
                // result is reported as noInternet if the device is offline by the time it ends.
                if (!connectionChecker.isConnected()) {
                    result = ApiResult.noInternet()
                }
                result
            }

        suspend fun shopOrderAddCourierToFavorites(courierCode: String): ApiResult<*> =
            withContext(Dispatchers.IO) {
                // Checked before the call, so no request is made while offline. These methods
                // differ from logout, editOrder and editProfile, which send first and check
                // afterwards.
                if (!connectionChecker.isConnected()) {
                    return@withContext ApiResult.noInternet()
                }
                try {
                    val ApiResponse = apiService.shopOrderAddCourierToFavorites(courierCode)
                    if (ApiResponse.isSuccessful) {
                        return@withContext ApiResult.success(ApiResponse.data)
                    } else {
                        return@withContext ApiResult.error(ApiResponse.message, ApiResponse.code ?: 0)
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.printStackTrace()
                    return@withContext ApiResult.failure()
                }
            }

        suspend fun editOrder(order: BuildingOrder): ApiResult<*> =
            withContext(Dispatchers.IO) {
                var result: ApiResult<*>
                try {
                    val editResponse = apiService.editOrder(order)
                    if (editResponse.isSuccessful) {
                        result = ApiResult.success(editResponse.data)
                    } else {
                        result = ApiResult.error(editResponse.message, editResponse.code ?: 0)
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.printStackTrace()
                    result = ApiResult.failure()
                }
                // Same order as logout: the edit is always sent, and noInternet overrides whatever
                // came back when the device is offline afterwards.
                if (!connectionChecker.isConnected()) {
                    result = ApiResult.noInternet()
                }
                result
            }

        suspend fun newMessage(
            orderCode1: String?,
            text: String?,
        ): ApiResult<*> =
            withContext(Dispatchers.IO) {
                if (!connectionChecker.isConnected()) {
                    return@withContext ApiResult.noInternet()
                }
                try {
                    val ApiResponse = apiService.newMessage(orderCode1, text)
                    if (ApiResponse.isSuccessful) {
                        return@withContext ApiResult.success(ApiResponse.data)
                    } else {
                        return@withContext ApiResult.error(ApiResponse.message, ApiResponse.code ?: 0)
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.printStackTrace()
                    return@withContext ApiResult.failure()
                }
            }

        suspend fun shopOrderRemoveCourierFromFavorites(courierCode: String): ApiResult<*> =
            withContext(Dispatchers.IO) {
                if (!connectionChecker.isConnected()) {
                    return@withContext ApiResult.noInternet()
                }
                try {
                    val ApiResponse = apiService.shopOrderRemoveCourierFromFavorites(courierCode)
                    if (ApiResponse.isSuccessful) {
                        return@withContext ApiResult.success(ApiResponse.data)
                    } else {
                        return@withContext ApiResult.error(ApiResponse.message, ApiResponse.code ?: 0)
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.printStackTrace()
                    return@withContext ApiResult.failure()
                }
            }

        suspend fun editProfile(
            name: String,
            mobile: String,
            email: String,
            activity: MainActivity,
        ): ApiResult<*> =
            withContext(Dispatchers.IO) {
                // Read before the call so the stored settings can be written back with only the
                // token changed.
                var settings: Settings = settingsStore.get()

                var result: ApiResult<*>
                try {
                    val editResponse = apiService.editProfile(name, mobile, email)
                    if (editResponse.isSuccessful) {
                        result = ApiResult.success(editResponse.data)
                    } else {
                        result = ApiResult.error(editResponse.message, editResponse.code ?: 0)
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.printStackTrace()
                    result = ApiResult.failure()
                }
                // Connectivity is checked only after the request, so a result produced while
                // offline is replaced by noInternet even when the call itself returned. This also
                // overrides a success and skips the token update below.
                if (!connectionChecker.isConnected()) {
                    result = ApiResult.noInternet()
                }
                // A successful edit returns a token that is stored in the activity, the settings and the preferences
                if (result.status == ResultStatus.SUCCESS) {
                    // Assumes a successful edit carries a HashMap body with a String under
                    // "token"; any other shape throws a ClassCastException here, outside the try
                    // block, so it escapes to the caller instead of becoming a failure result.
                    val editData: HashMap<Any, Any> = result.data as HashMap<Any, Any>
                    val newToken: String = editData.get("token") as String
                    // An empty token leaves every stored copy unchanged, so the old token stays in
                    // use.
                    if (newToken != "") {
                        // All three copies get the same value: the activity's in-memory settings,
                        // the stored Settings row and the "token" preference. Updating only some
                        // of them would leave later requests or restarts with a mismatched token.
                        activity.settings.setToken(newToken)
                        settings.setToken(newToken)
                        settingsStore.update(settings)
                        preferences.edit().putString("token", newToken).apply()
                    }
                }
                result
            }

        suspend fun newTicket(
            message: String?,
            orderCode1: String?,
            name1: String?,
            email1: String?,
        ): ApiResult<*> =
            withContext(Dispatchers.IO) {
                if (!connectionChecker.isConnected()) {
                    return@withContext ApiResult.noInternet()
                }
                try {
                    val ApiResponse =
                        apiService.newTicket(
                            message,
                            orderCode1,
                            name1,
                            email1,
                        )
                    if (ApiResponse.isSuccessful) {
                        return@withContext ApiResult.success(ApiResponse.data)
                    } else {
                        return@withContext ApiResult.error(ApiResponse.message, ApiResponse.code ?: 0)
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.printStackTrace()
                    return@withContext ApiResult.failure()
                }
            }

        suspend fun shopOrderTakenByCourier(orderCode1: String?): ApiResult<*> =
            withContext(Dispatchers.IO) {
                if (!connectionChecker.isConnected()) {
                    return@withContext ApiResult.noInternet()
                }
                try {
                    val ApiResponse = apiService.shopOrderTakenByCourier(orderCode1)
                    if (ApiResponse.isSuccessful) {
                        return@withContext ApiResult.success(ApiResponse.data)
                    } else {
                        return@withContext ApiResult.error(ApiResponse.message, ApiResponse.code ?: 0)
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.printStackTrace()
                    return@withContext ApiResult.failure()
                }
            }
    }
