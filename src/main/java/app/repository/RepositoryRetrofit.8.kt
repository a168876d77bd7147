package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.dao.SettingsDao
import app.network.ConnectivityChecker
import app.logging.ErrorLogger
import com.app.peshkariki.Model.User
import com.app.peshkariki.Model.responseRetrofit.ResponsePayBuQr
import com.app.peshkariki.Model.responseRetrofit.ResponsePayQrStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

class RepositoryRetrofit(
    private val connectivityChecker: ConnectivityChecker,
    private val settings: SettingsDao,
    private val apiService: ApiService,
    private val preferences: SharedPreferences
) {

    //--------------------------------------------------------------------------------------------------
    //Отправка причины опоздания
    //--------------------------------------------------------------------------------------------------
    suspend fun sendLateReason(token: String, lateReason: String): ApiResponse =
        withContext(Dispatchers.IO) {
            // Errors are not caught here; they reach the caller.
            apiService.sendLateReason(token, lateReason)
        }

    //--------------------------------------------------------------------------------------------------
    //авторизация
    //--------------------------------------------------------------------------------------------------
    suspend fun auth(phone: String, password: String): ApiResult<out Any> =
        withContext(Dispatchers.IO) {
            val settingsR = settings.load()

            var result: ApiResult<out Any> = try {
                val response = apiService.auth(phone, password)
                // A successful response with no data is reported as an error, not as success; the
                // other calls here accept success with null data.
                if (response.isSuccess() && response.data() != null) {
                    ApiResult.ApiResultFactory2.success(response.data())
                } else {
                    // A missing response code is reported as 0.
                    ApiResult.ApiResultFactory2.error(response.message(), response.code() ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                ApiResult.ApiResultFactory2.failure()
            }

            // The connectivity check runs after the request, so when offline it replaces any
            // outcome, even a success, with noConnection, and the success branch below is skipped.
            if (!connectivityChecker.isConnected()) result = ApiResult.ApiResultFactory2.noConnection()

            if (result.status() == ResultStatus.SUCCESS) {
                // On success the payload is cast unchecked to a map that must hold a User under
                // "user" and a String under "token"; any other shape throws here, outside the try,
                // and the exception escapes to the caller.
                val data = result.data() as HashMap<Any, Any>
                val user: User = data["user"] as User
                val token: String = data["token"] as String

                settingsR.token = token
                settingsR.id = user.id.toString()
                settingsR.avatar = user.avatar
                settingsR.city = user.city
                settingsR.fio = user.fio
                settingsR.rating = user.rating
                settingsR.phone = user.phone
                settingsR.city_string = user.city_string
                settingsR.balance = user.balance
                settingsR.bonus_acc = user.bonus_acc
                // A null or empty email is stored as an empty string, so the stored value is never
                // null.
                settingsR.email = if (user.email.isNullOrEmpty()) "" else user.email!!
                settingsR.type = user.type
                settingsR.verified = user.verified
                settingsR.autoWorkEnabled = user.autoWorkEnabled
                settingsR.autoWork = user.autoWork
                settingsR.needEditCheckOnline = if (user.isNeedEditCheckOnline) 1 else 0
                // selfEmployed is 1 only when selfEmployedData exists and is active; missing data
                // counts as 0.
                settingsR.selfEmployed = if (user.selfEmployedData?.isActive() == true) 1 else 0
                settingsR.onDuty = user.isOnDuty
                settingsR.dutySoon = user.dutySoon
                settingsR.dutyCanBeEnabled = user.dutyCanBeEnabled
                settingsR.dutyEnabled = user.isDutyEnabled
                // Every field is copied into the record loaded at the start and saved in one call,
                // so settings not set above keep their earlier values.
                settings.save(settingsR)

                // The token is stored twice, in the settings record and in SharedPreferences under
                // "token"; anything that reads either copy depends on both being written here.
                preferences.edit().putString("token", token).apply()
            }

            result
        }

    //--------------------------------------------------------------------------------------------------
    //Отправка верификации расчётного счёта
    //--------------------------------------------------------------------------------------------------
    @Throws(JSONException::class)
    suspend fun sendPayment(token: String, cardNumber: String, cardDate: String): ApiResponse {
        // Not wrapped in withContext, so the call runs on the caller's dispatcher, and any
        // exception reaches the caller.
        return apiService.sendPayment(token, cardNumber, cardDate)
    }

    //--------------------------------------------------------------------------------------------------
    //Отказ от дежурства
    //--------------------------------------------------------------------------------------------------
    suspend fun cancelDuty(idShift: Int): ApiResult<out Any> =
        withContext(Dispatchers.IO) {

            var result = try {
                val response = apiService.cancelDuty(idShift)
                if (response.isSuccess()) {
                    ApiResult.ApiResultFactory2.success(response.data())
                } else {
                    ApiResult.ApiResultFactory2.error(response.message(), response.code() ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.ApiResultFactory2.failure()
            }

            // A success is also replaced by noConnection when the device is offline after the call
            // returns.
            if (!connectivityChecker.isConnected()) result = ApiResult.ApiResultFactory2.noConnection()

            result
        }

    //--------------------------------------------------------------------------------------------------
    //QR самозанятость
    //--------------------------------------------------------------------------------------------------
    suspend fun getQrCode(qrToken: String): ResponsePayBuQr? =
        withContext(Dispatchers.IO) {
            // Returns the response as is; null and exceptions pass to the caller.
            apiService.getQrCode(qrToken)
        }

    //--------------------------------------------------------------------------------------------------
    //Отправка верификации по самозанятости
    //--------------------------------------------------------------------------------------------------
    suspend fun sendPaymentWithRegister(): ApiResult<out Any> =
        withContext(Dispatchers.IO) {

            var result = try {
                val response = apiService.sendPaymentWithRegister()
                if (response.isSuccess()) {
                    ApiResult.ApiResultFactory2.success(response.data())
                } else {
                    ApiResult.ApiResultFactory2.error(response.message(), response.code() ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.ApiResultFactory2.failure()
            }

            // Offline after the call, the result becomes noConnection whatever the server
            // answered.
            if (!connectivityChecker.isConnected()) result = ApiResult.ApiResultFactory2.noConnection()

            result
        }

    //--------------------------------------------------------------------------------------------------
    //Отмена заказа
    //--------------------------------------------------------------------------------------------------
    suspend fun cancelOrder(token: String, idOrder: String): ApiResult<out Any> =
        withContext(Dispatchers.IO) {

            // Unlike the other calls, connectivity is checked before the request, so no cancel
            // request is sent while offline.
            if (!connectivityChecker.isConnected()) return@withContext ApiResult.ApiResultFactory2.noConnection()

            val result = try {
                val response = apiService.cancelOrder(token, idOrder)
                if (response.isSuccess()) {
                    ApiResult.ApiResultFactory2.success(response.data())
                } else {
                    ApiResult.ApiResultFactory2.error(response.message(), response.code() ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.ApiResultFactory2.failure()
            }

            result
        }

    //--------------------------------------------------------------------------------------------------
    //QR самозанятость статус
    //--------------------------------------------------------------------------------------------------
    suspend fun getQrCodeStatus(qrToken: String): ResponsePayQrStatus? =
        withContext(Dispatchers.IO) {
            // Returns the response as is; null and exceptions pass to the caller.
            apiService.getQrCodeStatus(qrToken)
        }

    /**
     * This sends a card number, customer phone and name to the three-argument sendPayment
     * overload, not the token-based one used by sendPayment.
     */
    suspend fun sendPaymentX(cardNumber: String, costumerPhone: String, customerName: String): ApiResult<out Any> =
        withContext(Dispatchers.IO) {
            var result = try {
                val response = apiService.sendPayment(cardNumber, costumerPhone, customerName)
                if (response.isSuccess()) {
                    // On success this returns the response message as the result data, not
                    // response.data().
                    ApiResult.ApiResultFactory2.success(response.message())
                } else {
                    ApiResult.ApiResultFactory2.error(response.message(), response.code() ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.ApiResultFactory2.failure()
            }

            // Offline after the call, the result becomes noConnection even when the payment was
            // accepted.
            if (!connectivityChecker.isConnected()) result = ApiResult.ApiResultFactory2.noConnection()

            result
        }


}
