package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.dao.SettingsDao
import com.app.peshkariki.Model.Response
import com.app.peshkariki.Model.responseRetrofit.ResponseRendaVanList
import com.app.peshkariki.Model.responseRetrofit.ResponseTalbeNexDescription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.network.ConnectivityChecker

class RepositoryRetrofit(
    private val connectivity: ConnectivityChecker,
    private val settingsStore: SettingsDao,
    private val apiService: ApiService,
    private val preferences: SharedPreferences
) {
    /**
     * Unlike the other calls here, the request is sent even when offline; any result, success
     * included, is replaced by NoConnection afterwards.
     */
    suspend fun cashOut(password: String, body: String, numberPhone: String) = withContext(Dispatchers.IO) {
        var result: ApiResult<*> = try {
            val request = api.cashOut(password, body, numberPhone)
            if (request.isSuccess) {
                ApiResult.Success(request.data())
            } else {
                ApiResult.Error(request.message(), request.code() ?: 0)
            }
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            ex.printStackTrace()
            ApiResult.Exception()
        }
        // Connectivity is checked only after the request; being offline overrides its outcome.
        if (!connectionChecker.isConnected) result = ApiResult.NoConnection()
        return@withContext result
    }
    
    /**
     * Checks connectivity first, so no request is attempted while offline; a failed server reply
     * maps to Error with code 0 when no code is given.
     */
    suspend fun sendRegisterCode(numberPhone: String): ApiResult<*> = withContext(Dispatchers.IO) {
        val result: ApiResult<*>
        if (!connectionChecker.isConnected) {
            result = ApiResult.NoConnection()
        } else {
            result = try {
                val request = api.sendRegisterCode(numberPhone)
                if (request.isSuccess) {
                    ApiResult.Success(request.data())
                } else {
                    ApiResult.Error(request.message(), request.code() ?: 0)
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
                ex.printStackTrace()
                ApiResult.Exception()
            }
        }
        result
    }

    /**
     * latt and longt may be null; they are passed through to the API unchanged.
     */
    suspend fun changeStatus(id: String, status: String, latt: Double?, longt: Double?): ApiResult<*> =
        withContext(Dispatchers.IO) {
            val result: ApiResult<*>
            if (!connectionChecker.isConnected) {
                result = ApiResult.NoConnection()
            } else {
                result = try {
                    val request = api.changeStatus(id, status, latt, longt)
                    if (request.isSuccess) {
                        ApiResult.Success(request.data())
                    } else {
                        ApiResult.Error(request.message(), request.code() ?: 0)
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                    ex.printStackTrace()
                    ApiResult.Exception()
                }
            }
            result
        }
    
    /**
     * No connectivity check or catch here: network failures and exceptions reach the caller
     * instead of becoming ApiResult values.
     */
    suspend fun getRouteList(): ResponseRendaVanList = withContext(Dispatchers.IO) {
        api.routeList()
    }
    
    suspend fun sendsPayment(imagePath: String, userId: String, payNumber: String): ApiResult<*> =
        withContext(Dispatchers.IO) {
            val result: ApiResult<*>
            if (!connectionChecker.isConnected) {
                result = ApiResult.NoConnection()
            } else {
                result = try {
                    val response = api.sendPayment(imagePath, userId, payNumber)
                    if (response.isSuccess) {
                        // On success this carries the response message, not its data, unlike the
                        // other calls.
                        ApiResult.Success(response.message())
                    } else {
                        ApiResult.Error(response.message(), response.code() ?: 0)
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                    ex.printStackTrace()
                    ApiResult.Exception()
                }
            }
            result
        }

    /**
     * Reads status, actionMessage and code from the Response body directly rather than isSuccess
     * and code(), and does not print the stack trace.
     */
    suspend fun changeVisibleCourier(visible: Boolean): ApiResult<*> =
        withContext(Dispatchers.IO) {
            var result: ApiResult<*>
            if (!connectionChecker.isConnected) {
                result = ApiResult.NoConnection()
            } else {
                result = try {
                    val response: Response = api.changeVisibleCourier(visible)
                    if (response.status) {
                        ApiResult.Success(response.data)
                    } else {
                        ApiResult.Error(response.actionMessage, response.code)
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                    ApiResult.Exception()
                }
            }
            result
        }
    /**
     * Not wrapped in withContext(Dispatchers.IO), so it runs on the caller's dispatcher, and
     * exceptions are not caught.
     */
    suspend fun getTalbeNexDescription(): ResponseTalbeNexDescription =
        apiService.talbeNexDescription()

    suspend fun setAdditionOrderPrice(userId: String, orderId: String, price: String): ApiResult<*> =
        withContext(Dispatchers.IO) {
            val result: ApiResult<*>
            if (!connectionChecker.isConnected) {
                result = ApiResult.NoConnection()
            } else {
                result = try {
                    val response = api.setAdditionOrderPrice(userId, orderId, price)
                    if (response.isSuccess) {
                        ApiResult.Success(response.data())
                    } else {
                        ApiResult.Error(response.message(), response.code() ?: 0)
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                    ex.printStackTrace()
                    ApiResult.Exception()
                }
            }
            result
        }


    /**
     * Offline yields false without asking the server, so callers cannot tell "no connection" from
     * "captcha unavailable".
     */
    suspend fun checkIfCaptchaAvailable() = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected) {
            return@withContext false
        } else {
            return@withContext api.captchaAvailable()
        }
    }

    /**
     * Returns the injected settings store itself; callers share and can modify it.
     */
    fun getSettings() = settingsStore

    /**
     * No connectivity check before the request; offline failures arrive as Exception, not
     * NoConnection.
     */
    suspend fun setHideOrder(orderId: Int): ApiResult<*> {
        return withContext(Dispatchers.IO) {
            // Any exception, including coroutine cancellation, is logged and turned into
            // ApiResult.Exception rather than rethrown.
            return@withContext try {
                val response = api.setHideOrder(orderId)
                if (response.isSuccess) {
                    ApiResult.Success(response.data())
                } else {
                    // Uses errorCode() rather than code() as the other calls do; a null value
                    // becomes 0.
                    ApiResult.Error(response.message(), response.errorCode() ?: 0)
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
                ex.printStackTrace()
                ApiResult.Exception()
            }
        }
    }
}
