package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.balance.BalanceModel
import app.repository.ApiResult.ApiResultFactory
import app.repository.ApiResult.ApiResultFactory2
import app.dao.SettingsDao
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Fragment.ordercreation.entities.remote.OrderDetailsItem
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Model.DataUser
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.Model.NotificationSettingItem
import com.app.peshkariki.Model.Response
import com.app.peshkariki.Model.ResponseCities
import com.app.peshkariki.Model.ResponseListOrders
import com.app.peshkariki.Model.ResponseNotification
import com.app.peshkariki.Model.Settings
import com.app.peshkariki.Model.Shop
import com.app.peshkariki.Model.TakeOrderResponse
import com.app.peshkariki.Model.User
import com.app.peshkariki.Model.courierInviteFriends.CourierInviteFriendsInfo
import com.app.peshkariki.Model.courierInviteFriends.CourierInviteFriendsResponse
import com.app.peshkariki.Model.responseRetrofit.ResponsePayBuQr
import com.app.peshkariki.Model.responseRetrofit.ResponsePayQrStatus
import com.app.peshkariki.Model.responseRetrofit.ResponseRendaVanList
import com.app.peshkariki.Model.responseRetrofit.ResponseTalbeNexDescription
import com.app.peshkariki.mainactivity.MainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

/**
 * Holds the four collaborators every method reaches. netManager answers whether the device is
 * online, settingsDao loads and stores the Settings record that cached user fields live in,
 * apiService performs the requests, and sharedPreferenceManager keeps copies of the token and the
 * API url. netManager and apiService are public properties, so callers can also use them directly,
 * bypassing the result mapping done here.
 */
class RepositoryRetrofit(
    val netManager: ConnectivityChecker,
    private val settingsDao: SettingsDao,
    val apiService: ApiService,
    private val sharedPreferenceManager: SharedPreferences
) {
    // The names the members below reach the constructor's values by.
    private val connectivity: ConnectivityChecker get() = netManager
    private val connectionChecker: ConnectivityChecker get() = netManager
    private val connectivityChecker: ConnectivityChecker get() = netManager
    private val settingsStore: SettingsDao get() = settingsDao
    /**
     * Unlike the getters around it, this and preferences are fields set once at construction.
     * Because the constructor parameters are vals, they always refer to the same objects as
     * settingsDao and sharedPreferenceManager.
     */
    private val settings: SettingsDao = settingsDao
    private val api: ApiService get() = apiService
    private val preferences: SharedPreferences = sharedPreferenceManager

    /**
     * Writes the token to both places the other methods read it from. The Settings record is read,
     * changed and inserted back, so its other fields keep their stored values. The "token"
     * preference is written with apply(), which persists asynchronously. The method returns true
     * unconditionally, and an exception from the DAO propagates to the caller because nothing here
     * catches it.
     */
    fun saveToken(token: String): Boolean {
        settingsDao.getSettings().apply {
            this.token = token
            settingsDao.insert(this)
        }

        sharedPreferenceManager.edit().putString("token", token).apply()
        return true
    }

    /**
     * Unlike most methods below, this runs on the caller's dispatcher with no try/catch and no
     * connectivity check, so an exception from the request reaches the caller. A null response is
     * treated as a failure: it gives error(null, 0). A missing code also becomes 0, and a success
     * carries the server message rather than any data.
     */
    suspend fun applyReferralCode(promo: String): ApiResult<Any?> {
        val response: ApiResponse? = apiService.applyReferralCode(promo)
        return if (response != null && response.isSuccessful()) {
            ApiResult.success(response.message)
        } else {
            ApiResult.error(response?.message, response?.code ?: 0)
        }
    }

    /**
     * This is the post-check pattern used by many methods here. The request always runs.
     * isSuccessful() picks success(data) or error(message, code or 0), and any Exception is
     * logged, printed and mapped to unknownError(). Only then does the let replace the outcome
     * with noConnection() when offline, so a successful reply received just before the connection
     * dropped is still discarded.
     */
    suspend fun validatePromo(promo: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            val response: ApiResponse = apiService.validatePromo(promo)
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
            // connectivity is checked only after the request has been made
            if (!netManager.isConnected()) ApiResult.noConnection() else it
        }
    }

    /**
     * Same flow as validatePromo. The BuildingOrder is handed to the service as is, and success
     * returns the response data.
     */
    suspend fun validateOrder(
        order: BuildingOrder
    ) = withContext(Dispatchers.IO) {
        return@withContext try {
            val response: ApiResponse = apiService.validateOrder(order)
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
            if (!netManager.isConnected()) ApiResult.noConnection() else it
        }
    }

    /**
     * This is the pre-check pattern: offline returns noConnection() before any request is sent, so
     * no rating reaches the server. Both arguments go by name to rateCourierOrder, so their order
     * there does not depend on the order here.
     */
    suspend fun ratingCourierOrder(id: String, rating: String) = withContext(Dispatchers.IO) {
        if (!netManager.isConnected()) return@withContext ApiResult.noConnection()

        return@withContext try {
            val response: ApiResponse = apiService.rateCourierOrder(orderId = id, rating = rating)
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

    /**
     * Pre-check pattern with the Response type instead of ApiResponse.
     */
    suspend fun getAdditionalServices() = withContext(Dispatchers.IO) {
        if (!netManager.isConnected()) {
            return@withContext ApiResult.noConnection()
        }
        return@withContext try {
            val response: Response = apiService.getAdditionalServices()
            // Response signals success with a boolean status and reports failures through
            // actionMessage and code. Its code is passed on as is, with no fallback to 0.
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

    /**
     * Coordinates travel as strings exactly as the caller formats them. Connectivity is checked
     * only after the lookup has run, as in validatePromo.
     */
    suspend fun getAddressByCoordinates(latitude: String, longitude: String) =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response: ApiResponse =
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
                if (!netManager.isConnected()) ApiResult.noConnection() else it
            }
        }

    /**
     * Pre-check pattern over Response. Offline, no notification is marked read.
     */
    suspend fun readAllNotification() = withContext(Dispatchers.IO) {
        if (!netManager.isConnected()) return@withContext ApiResult.noConnection()
        return@withContext try {
            val response: Response = apiService.readAllNotifications()
            if (response.status) {
                ApiResult.success(response.data)
            } else {
                ApiResult.error(response.actionMessage, response.code)
            }
        } catch (e: Exception) {
            // Here the exception is only logged, not printed to the stack trace as in most
            // neighbours.
            ErrorLogger.logError(e)
            ApiResult.unknownError()
        }
    }

    /**
     * This is a plain pass-through with no dispatcher switch and no catch, so a failing request
     * throws to the caller. The reply's body is read again for each field rather than kept in a
     * local.
     */
    suspend fun getReferralProgram(): CourierInviteFriendsResponse {
        val s = apiService.getReferralProgram()

        // A null body and a body whose status is false both take this branch, because null !=
        // true. For example, a null body yields a response carrying only message = null with the
        // default status.
        return if (s.body()?.status != true) {
            CourierInviteFriendsResponse(
                message = s.body()?.message
            )
        } else {
            // On success a missing inviteInfo is replaced by a default CourierInviteFriendsInfo(),
            // so callers of a successful result never see null there.
            CourierInviteFriendsResponse(
                status = true,
                inviteInfo = s.body()?.inviteInfo ?: CourierInviteFriendsInfo()
            )
        }
    }

    // Suspending API calls. A failed call is logged and mapped to ApiResult.failure(); while there is
    // no connection, every call returns ApiResult.noConnection() instead of its result.
    suspend fun readNotification(notificationId: String): ApiResult<Any?> =
        withContext(Dispatchers.IO) {
            // The request runs first. Its success or error is kept in result, and an exception is
            // logged and becomes failure(), a different factory from the unknownError() used
            // above.
            val result = try {
                val response: Response = apiService.readNotification(notificationId)
                if (response.status) ApiResult.success(response.data)
                else ApiResult.error(response.actionMessage, response.code)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure()
            }

            // Even a successful read is reported as noConnection() when connectionChecker says
            // offline at this moment.
            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun recoverySendCode(phone: String, num: String): ApiResult<Any?> =
        withContext(Dispatchers.IO) {
            val result = try {
                // This reply type exposes isSuccess as a property but data(), message() and code()
                // as functions. The same shape is used through getAddressSuggestions and
                // recoveryNewPass below.
                val errorsDeferred = apiService.recoverySendCode(phone, num)
                if (errorsDeferred.isSuccess) ApiResult.success(errorsDeferred.data())
                else ApiResult.error(
                    errorsDeferred.message(),
                    errorsDeferred.code() ?: 0
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun getAvailableOrders(
        apiKey: String,
        courierID: String,
    ): ApiResult<Any?> =
        withContext(Dispatchers.IO) {
            val result = try {
                // The API key and courier id are passed through unchanged. Failure codes come from
                // errorCode() here, not code(); a null one becomes 0.
                val availableDeferred = apiService.getAvailableOrders(apiKey, courierID)
                if (availableDeferred.isSuccess) ApiResult.success(availableDeferred.data())
                else ApiResult.error(
                    availableDeferred.message(),
                    availableDeferred.errorCode() ?: 0
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun getAutoAssignment(): ApiResult<String?> =
        withContext(Dispatchers.IO) {
            val result = try {
                val nsm = apiService.getAutoAssignment()
                // Success carries the server's message() text rather than data(), which is why the
                // declared result type is ApiResult<String?>.
                if (nsm.isSuccess) ApiResult.success(nsm.message())
                else ApiResult.error(
                    nsm.message(),
                    nsm.code() ?: 0
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun getAddressSuggestions(
        query: String,
        language: String,
    ): ApiResult<Any?> =
        withContext(Dispatchers.IO) {
            val result = try {
                // Same post-check flow as recoverySendCode, returning the suggestion data on
                // success.
                val response = apiService.getAddressSuggestions(query, language)
                if (response.isSuccess) ApiResult.success(response.data())
                else ApiResult.error(response.message(), response.code() ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun recoveryCheckCode(
        phone: String,
        num: String,
    ): ApiResult<Any?> =
        withContext(Dispatchers.IO) {
            val result = try {
                // The phone and code pair is sent as given, and the server's verdict comes back as
                // success or error. Offline overrides it afterwards.
                val response = apiService.recoveryCheckCode(phone, num)
                if (response.isSuccess) ApiResult.success(response.data())
                else ApiResult.error(response.message(), response.code() ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    suspend fun recoveryNewPass(
        client: String,
        password: String,
        new_password: String,
    ): ApiResult<Any?> =
        withContext(Dispatchers.IO) {
            val result = try {
                // Current and new passwords are passed together with the client value. The outcome
                // is replaced by noConnection() if the device went offline.
                val response = apiService.recoveryNewPass(client, password, new_password)
                if (response.isSuccess) ApiResult.success(response.data())
                else ApiResult.error(response.message(), response.code() ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.failure()
            }

            if (connectionChecker.isConnected()) result else ApiResult.noConnection()
        }

    // Repository over the Retrofit API service; successful user responses are cached in the settings.
    /**
     * Get balance storage
     */
    suspend fun getBalanceStorage(): BalanceModel = withContext(Dispatchers.IO) {
        // responseData ends as one of four outcomes: success, error, unknown() after an exception,
        // or noConnection() when offline.
        var responseData: ApiResult<out Any>
        // The Settings record is read before the request. On success it is updated in place and
        // inserted back; in every case its fields, fresh or previously stored, build the returned
        // BalanceModel. A failed or offline call therefore still yields the cached balance rather
        // than an error.
        val settings = settingsDao.getSettings()

        try {
            val retrofitResponseData = apiService.getUser()
            if (retrofitResponseData.isSuccessful) {
                responseData = ApiResult.success(retrofitResponseData.body)
            } else {
                responseData = ApiResult.error(retrofitResponseData.message, retrofitResponseData.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            responseData = ApiResult.unknown()
        }

        // This uses isOnline(), not isConnected(). Offline overrides even a successful reply, so
        // nothing below is written to settings.
        if (!connectionChecker.isOnline()) {
            responseData = ApiResult.noConnection()
        }

        // The body is expected to be a HashMap whose "user" entry is a User. A body of another
        // shape makes these casts throw outside the try, and the exception leaves the method.
        if (responseData.status == ResultStatus.SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            val map = responseData.data as HashMap<Any, Any>
            val user = map["user"] as User
            settings.city = user.city
            settings.type = user.type
            settings.avatar = user.avatar
            settings.fio = user.fio
            settings.rating = user.rating
            settings.onDuty = user.isOnDuty
            settings.dutySoon = user.dutySoon
            settings.dutyCanBeEnabled = user.dutyCanBeEnabled
            settings.dutyEnabled = user.isDutyEnabled
            // A "+" is added only when the number has none. For example, "12345" becomes "+12345",
            // while "+12345" is stored unchanged.
            settings.phone = if (user.phone.contains("+")) user.phone else "+" + user.phone
            // The premium string is stored as a flag. For example, "0" gives 0, while "1" or "2"
            // give 1.
            settings.premium = (if (user.premium != "0") 1 else 0)
            settings.city_string = user.city_string
            settings.balance = user.balance
            settings.bonus_acc = user.bonus_acc
            settings.verified = user.verified
            settings.autoWorkEnabled = user.autoWorkEnabled
            settings.autoWork = user.autoWork
            // The boolean is stored as an Int. true gives 1 and false gives 0, matching the other
            // methods that write this field.
            settings.needEditCheckOnline = if (user.isNeedEditCheckOnline) 1 else 0
            settingsDao.insert(settings)
        }

        // legalEntityType is never set by this method, so it is whatever the stored record already
        // held.
        return@withContext BalanceModel(
            legalEntityType = settings.legalEntityType,
            type = settings.type,
            verified = settings.verified,
            balance = settings.balance,
            bonus_acc = settings.bonus_acc
        )
    }

    /**
     * Register
     */
    suspend fun register(
        phone: String,
        password: String,
        contactName: String,
        cityId: String,
        identificationNumber: String,
        userType: String,
        rezerwUser: String?,
        captchaToken: String
    ): ApiResult<out Any> = withContext(Dispatchers.IO) {
        // The result is assigned in every branch below and may be replaced by noConnection()
        // before the settings are touched.
        var responseData: ApiResult<out Any>
        // The record is loaded before the request so the reply's fields can be merged into it and
        // inserted back in one write.
        val settings = settingsDao.getSettings()

        try {
            val response = apiService.register(
                phone, password, contactName, cityId, identificationNumber, userType, rezerwUser, captchaToken
            )
            // Success needs a non-null body too. A successful reply with a null body becomes
            // error(message, code), so the casts below never see a null map.
            if (response.isSuccessful && response.body != null) {
                responseData = ApiResult.success(response.body)
            } else {
                responseData = ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            responseData = ApiResult.unknown()
        }

        // Checked after the request. Offline, even a completed registration is reported as
        // noConnection() and no token is stored locally.
        if (!connectionChecker.isOnline()) {
            responseData = ApiResult.noConnection()
        }

        if (responseData.status == ResultStatus.SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            val map = responseData.data as HashMap<Any, Any>
            val user = map["user"] as User
            val token = map["token"] as String
            settings.token = token
            // The numeric user id is kept as text. For example, 42 is stored as "42", and
            // isAuthorized later tests that it is non-empty.
            settings.id = user.id.toString()
            settings.avatar = user.avatar
            settings.fio = user.fio
            settings.rating = user.rating
            settings.city = user.city
            // Stored exactly as returned, without the "+" prefixing that getBalanceStorage and
            // getUser apply.
            settings.phone = user.phone
            settings.city_string = user.city_string
            settings.balance = user.balance
            settings.bonus_acc = user.bonus_acc
            // A null email is stored as an empty string, so the settings field is never null after
            // registration.
            settings.email = (user.email ?: "")
            settings.type = user.type
            settings.verified = user.verified
            settings.autoWorkEnabled = user.autoWorkEnabled
            settings.autoWork = user.autoWork
            settings.needEditCheckOnline = if (user.isNeedEditCheckOnline) 1 else 0
            settings.onDuty = user.isOnDuty
            settings.dutySoon = user.dutySoon
            settings.dutyCanBeEnabled = user.dutyCanBeEnabled
            settings.dutyEnabled = user.isDutyEnabled
            // The token goes to preferences before the settings insert. apply() is asynchronous,
            // so both copies exist only after it completes.
            preferences.edit().putString("token", token).apply()
            settingsDao.insert(settings)
        }

        return@withContext responseData
    }

    /**
     * Blacklist
     */
    suspend fun getBlackList(): ApiResult<out Any> = withContext(Dispatchers.IO) {
        // Post-check pattern: the request runs, and then an offline device returns noConnection()
        // in place of the reply.
        var responseData: ApiResult<out Any>
        try {
            val retrofitResponseData = apiService.getBlackList()
            if (retrofitResponseData.isSuccessful) {
                responseData = ApiResult.success(retrofitResponseData.body)
            } else {
                responseData = ApiResult.error(retrofitResponseData.message, retrofitResponseData.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            responseData = ApiResult.unknown()
        }

        if (!connectionChecker.isOnline()) {
            return@withContext ApiResult.noConnection()
        }
        return@withContext responseData
    }

    /**
     * Delete card
     */
    suspend fun removeBankCard(userId: String, cardType: String): ApiResult<out Any> = withContext(Dispatchers.IO) {
        var responseData: ApiResult<out Any>
        try {
            // The card is identified by the user id together with a card type string, both passed
            // through unchanged.
            val retrofitResponseData = apiService.removeBankCard(userId, cardType)
            if (retrofitResponseData.isSuccessful) {
                responseData = ApiResult.success(retrofitResponseData.body)
            } else {
                responseData = ApiResult.error(retrofitResponseData.message, retrofitResponseData.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            responseData = ApiResult.unknown()
        }

        if (!connectionChecker.isOnline()) {
            return@withContext ApiResult.noConnection()
        }
        return@withContext responseData
    }

    /**
     * Load cards
     */
    suspend fun getCards(id: String): ApiResult<out Any> = withContext(Dispatchers.IO) {
        var responseData: ApiResult<out Any>
        try {
            // Same post-check flow as getBlackList, fetching cards for the given id.
            val retrofitResponseData = apiService.getCards(id)
            if (retrofitResponseData.isSuccessful) {
                responseData = ApiResult.success(retrofitResponseData.body)
            } else {
                responseData = ApiResult.error(retrofitResponseData.message, retrofitResponseData.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            responseData = ApiResult.unknown()
        }

        if (!connectionChecker.isOnline()) {
            return@withContext ApiResult.noConnection()
        }
        return@withContext responseData
    }

    /**
     * Delete cash out
     */
    suspend fun removeCashOut(userId: Int): ApiResult<out Any> = withContext(Dispatchers.IO) {
        var responseData: ApiResult<out Any>
        // Pre-check: offline returns before the request, so no removal is attempted. responseData
        // is assigned only after this point.
        if (!connectionChecker.isOnline()) {
            return@withContext ApiResult.noConnection()
        }

        try {
            val retrofitResponseData = apiService.removeCashOut(userId)
            if (retrofitResponseData.isSuccessful) {
                responseData = ApiResult.success(retrofitResponseData.body)
            } else {
                // The error message is the status code turned into text. Code 404 gives message
                // "404"; a null code gives "null" and code 0.
                responseData = ApiResult.error(retrofitResponseData.code.toString(), retrofitResponseData.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            responseData = ApiResult.unknown()
        }

        return@withContext responseData
    }

    /**
     * This uses the exception() and noInternet() factories. getOrderDetails relies on this method
     * for the price lines of a BuildingOrder.
     */
    suspend fun getCheckPrint(publicOrder: BuildingOrder): ApiResult<*> = withContext(Dispatchers.IO){
        val result = try {
            val r = apiService.checkPrint(publicOrder)
            if (r.isSuccess) ApiResult.success(r.data())
            else ApiResult.error(r.message(), r.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
        // Connectivity is read after the request; offline, the printed check is dropped and
        // noInternet() returned.
        return@withContext if(connectivity.isConnected()) result else ApiResult.noInternet()
    }

    suspend fun removeFromBlackList(idOrder: String): ApiResult<*> = withContext(Dispatchers.IO){
        val result = try {
            // Post-check flow like getCheckPrint, with the order id passed through as given.
            val r = apiService.removeFromBlackList(idOrder)
            if (r.isSuccess) ApiResult.success(r.data())
            else ApiResult.error(r.message(), r.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
        return@withContext if(connectivity.isConnected()) result else ApiResult.noInternet()
    }

    suspend fun getCities() = withContext(Dispatchers.IO){
        // Pre-check: offline returns noInternet() without requesting the city list.
        if(!connectivity.isConnected()) return@withContext ApiResult.noInternet()

        try {
            val response: ResponseCities = apiService.getCities()
            // ResponseCities reports success with a success flag. On failure its code becomes both
            // the message text and the code, for example 500 gives ("500", 500), and a null code
            // gives ("null", 0).
            return@withContext if (response.success){
                ApiResult.success(response.cities)
            }else ApiResult.error("${response.code}", response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            return@withContext ApiResult.exception()
        }
    }

    suspend fun resetFilter() = withContext(Dispatchers.IO){
        if(!connectivity.isConnected()) return@withContext ApiResult.noInternet()

        try {
            // Pre-check flow over Response. Its status flag chooses between data and
            // actionMessage.
            val response: Response = apiService.resetFilter()
            return@withContext if (response.status){
                ApiResult.success(response.data)
            }else ApiResult.error(response.actionMessage, response.code)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            return@withContext ApiResult.exception()
        }
    }
    suspend fun getClientPromoCode(): ApiResult<*> = withContext(Dispatchers.IO){
        val result = try {
            // Post-check flow like getCheckPrint for the client's promo code.
            val r = apiService.getClientPromoCode()
            if (r.isSuccess) ApiResult.success(r.data())
            else ApiResult.error(r.message(), r.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
        return@withContext if(connectivity.isConnected()) result else ApiResult.noInternet()
    }
    suspend fun returnItems(id: String, products: List<Array<String>>, reason: String?): ApiResult<*> = withContext(Dispatchers.IO){
        // Pre-check: offline returns before sending the returned products.
        if(!connectivity.isConnected()) return@withContext ApiResult.noInternet()
        try {
            // Each product is an Array<String> and the list is passed whole. A null reason is sent
            // as null rather than replaced.
            val response = apiService.returnItems(id, products, reason)
            return@withContext if (response.isSuccess) ApiResult.success(response.data()) else
                ApiResult.error(response.message(), response.code() ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            return@withContext ApiResult.exception()
        }
    }
    suspend fun getCommissionAvailability(): Boolean = withContext(Dispatchers.IO){
        // Reads only the stored settings with no request. The flag is written by getUser, which
        // sets it from the "settings" entry's comission value.
        return@withContext settingsStore.getSettings().orderHideComission
    }
    suspend fun saveAvatar(file: File): ApiResult<*> = withContext(Dispatchers.IO){
        val result = try {
            // The file is handed to the service unchanged, and the outcome is dropped for
            // noInternet() when offline afterwards.
            val r = apiService.saveAvatar(file)
            if (r.isSuccess) ApiResult.success(r.data())
            else ApiResult.error(r.message(), r.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
        return@withContext if(connectivity.isConnected()) result else ApiResult.noInternet()
    }
    suspend fun getFavoriteList(): ApiResult<*> = withContext(Dispatchers.IO){
        val result = try {
            // Post-check flow like getCheckPrint for the favourites list.
            val r = apiService.getFavoriteList()
            if (r.isSuccess) ApiResult.success(r.data())
            else ApiResult.error(r.message(), r.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
        return@withContext if(connectivity.isConnected()) result else ApiResult.noInternet()
    }

    /**
     * Uses ApiResultFactory2 and ErrorLogger.instance rather than the ApiResult helpers used
     * above. The request runs even when offline.
     */
    suspend fun saveCheckOnlinePhoto(file: File?, s : String) = withContext(Dispatchers.IO) { val response = try {
        val id = apiService.saveCheckOnlinePhoto(file,s)
        if (id.isSuccess()) ApiResultFactory2.success(id.data())
        else ApiResultFactory2.error(id.message(), id.code() ?: 0)
    } catch (e: Exception) {
        ErrorLogger.instance.log(e)
        e.printStackTrace()
        ApiResultFactory2.unknownError()
    }

    // isOnline() is read after the upload; offline replaces its outcome with noInternet().
    return@withContext if (connectionChecker.isOnline())
    response
    else
        ApiResultFactory2.noInternet()
    }

    suspend fun getHistoryPagination(page: Int, perPage: Int?) = withContext(Dispatchers.IO) {
        // Pre-check: offline returns noInternet() and no page is requested.
        if (!connectionChecker.isOnline()) return@withContext ApiResultFactory2.noInternet()

        val response = try {
            val model = apiService.getHistoryPagination(page,perPage)

            // Success and error both return straight from inside the try, so only an exception
            // reaches the final return. The error message is the numeric code as text, for example
            // 403 gives "403".
            if (model.status)
                return@withContext ApiResultFactory2.success<Any>(model.data)

            return@withContext ApiResultFactory2.error(model.code.toString(), model.code)
        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }
        return@withContext response
    }

    suspend fun saveGcmToken(gcmToken: String) = withContext(Dispatchers.IO) {
    // Pre-check: offline returns without sending the token to the server.
    if (!connectionChecker.isOnline()) return@withContext ApiResultFactory2.noInternet()

    val response = try {
        val id = apiService.saveGcmToken(gcmToken)
        if (id.isSuccess()) ApiResultFactory2.success(id.data())
        else ApiResultFactory2.error(id.message(), id.code() ?: 0)
    } catch (e: Exception) {
        ErrorLogger.instance.log(e)
        e.printStackTrace()
        ApiResultFactory2.unknownError()
    }

    return@withContext response
    }

    @Throws(JSONException::class)
    suspend fun getRequestHeaders(): HashMap<String, Any> {
        // No dispatcher switch and no catch. The headers map comes straight from the service, and
        // any exception, including the declared JSONException, reaches the caller.
        return apiService.getHeaders()
    }

    suspend fun saveLastCommentApp() = withContext(Dispatchers.IO) {
        // Pre-check pattern with ApiResultFactory2.
        if (!connectionChecker.isOnline()) {
            return@withContext ApiResultFactory2.noInternet()
        }

        val response = try {
            val id = apiService.saveLastCommentApp()
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }
        return@withContext response
    }

    suspend fun getOrderList(page: Int?): ResponseListOrders {
        // This is a pass-through for the given page, which may be null. Exceptions reach the
        // caller.
        return apiService.fetchOrderList(page)
    }

    suspend fun getMyArchiveOrders(barcode: String?) = withContext(Dispatchers.IO) {
        val response = try {
            // A null barcode is passed on as null. The comment below explains the offline
            // override.
            val id = apiService.getMyArchiveOrders(barcode)
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }

        // The request always runs; being offline overrides its result afterwards.
        return@withContext if (connectionChecker.isOnline())
            response
        else
            ApiResultFactory2.noInternet()
    }

    suspend fun saveTalbeNex(staffId: String?, orderId: String, orderStatus: String) =
        withContext(Dispatchers.IO) { val response = try {
            // All three values are sent as given. A null staffId is not replaced.
            val id = apiService.saveTalbeNex(staffId, orderId, orderStatus)
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)
        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }

        return@withContext if (connectionChecker.isOnline())
            response
        else
            ApiResultFactory2.noInternet()
    }

    suspend fun getMyDuties() = withContext(Dispatchers.IO) {
        val response = try {
            // Post-check flow like getMyArchiveOrders.
            val id = apiService.getMyDuties()
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }
        return@withContext if (connectionChecker.isOnline())
            response
        else
            ApiResultFactory2.noInternet()
    }

    suspend fun saveTicketFile(photoFile: File?, fileName: String?) = withContext(Dispatchers.IO) {
        // Pre-check: offline returns before any upload. Both the file and the name may be null and
        // are passed on as such.
        if (!connectionChecker.isOnline()) return@withContext ApiResultFactory2.noInternet()

        val response = try {
            val id = apiService.saveTicketFile(photoFile,fileName)
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }
        return@withContext response
    }

    suspend fun saveVersionApp():Boolean = withContext(Dispatchers.IO){
        // The settings record is loaded first because its lastAppVersion decides whether any
        // request is sent.
        val apiConfig = settingsDao.getSettings()
        // Version already reported to the server
        if (apiConfig.lastAppVersion.equals("557"))
            // Once the stored value equals "557" this returns true with no request. The only write
            // of that value in this method is the success branch below, so later calls skip the
            // request.
            return@withContext true

        return@withContext  try{
            val responseApp = apiService.sendVersionApp()
            // Only a successful reply stores "557" and persists it. A failure is just logged,
            // using the server message or a fixed fallback text when that is null.
            if (responseApp.isSuccess) {
                apiConfig.lastAppVersion = "557"
                settingsDao.insert(apiConfig)
            } else
                ErrorLogger.logMessage(responseApp.message()
                    ?: "Не удалось отправить сведения об устройстве")
            // Reached after both success and a logged failure, so true means only that no
            // exception occurred.
            true
        }
        catch (ex: Exception){
            // An exception is logged and printed, and the method reports false.
            ErrorLogger.logException(ex)
            ex.printStackTrace()
            ApiResult.fail()
            false
        }
    }

    suspend fun saveVersionAppAfterLogin(): Boolean = withContext(Dispatchers.IO) {
        // Unlike saveVersionApp, this never checks the stored version and always sends it. The
        // same record later receives the user fields, so both changes end up in one object.
        val apiConfig: Settings = settingsDao.getSettings()
        // The version request comes first. Its failure only logs, while an exception returns false
        // before the user is fetched.
        try {
            val responseApp = apiService.sendVersionApp()
            if (responseApp.isSuccess) {
                apiConfig.lastAppVersion = "557"
                settingsDao.insert(apiConfig)
            } else {
                ErrorLogger.logMessage(
                    responseApp.message() ?: "Не удалось отправить сведения об устройстве"
                )
            }
        } catch (ex: java.lang.Exception) {
            ErrorLogger.logException(ex)
            ex.printStackTrace()
            ApiResult.fail()
            return@withContext false
        }
        // The user fetch runs regardless of the version reply's outcome. Exceptions become fail()
        // instead of leaving the method.
        var result: ApiResult<Any> = try {
            val response = apiService.getUser()
            if (response.isSuccess) {
                ApiResult.success(response.data())
            } else {
                ApiResult.error(response.message(), response.code() ?: 0)
            }
        } catch (ex: java.lang.Exception) {
            ErrorLogger.logException(ex)
            ApiResult.fail()
        }

        return@withContext try {
            // Connectivity is read as a property here. Offline turns even a fetched user into
            // noConnection(), so the settings stay unchanged.
            if (!connectionChecker.isConnected) {
                result = ApiResult.noConnection()
            }
            // Only SUCCESS writes settings. Errors and noConnection() fall through to return true.
            when (result.status()) {
                ResultStatus.SUCCESS -> {
                    // The cast sits inside the outer try, so a body of another shape is logged and
                    // the method returns false.
                    val map: HashMap<Any, Any> = result.data() as HashMap<Any, Any>
                    val user = map["user"] as User
                    apiConfig.id = user.id.toString()
                    apiConfig.avatar = user.avatar
                    apiConfig.city = user.city
                    apiConfig.fio = user.fio
                    apiConfig.rating = user.rating
                    apiConfig.phone = user.phone
                    apiConfig.city_string = user.city_string
                    apiConfig.balance = user.balance
                    apiConfig.bonus_acc = user.bonus_acc
                    val email = user.email
                    // Null or empty email is stored as an empty string. The `!!` is reached only
                    // when email is neither.
                    apiConfig.email = if (email.isNullOrEmpty()) "" else user.email!!
                    apiConfig.type = user.type
                    apiConfig.verified = user.verified
                    apiConfig.autoWorkEnabled = user.autoWorkEnabled
                    apiConfig.autoWork = user.autoWork
                    apiConfig.needEditCheckOnline = if (user.isNeedEditCheckOnline) 1 else 0
                    val selfEmployedData = user.selfEmployedData
                    // selfEmployed is 1 only when selfEmployedData exists and reports
                    // self-employment; a missing object gives 0.
                    apiConfig.selfEmployed = if (selfEmployedData != null && selfEmployedData.isSelfEmployed) 1 else 0
                    apiConfig.onDuty = user.isOnDuty
                    apiConfig.dutySoon = user.dutySoon
                    apiConfig.dutyCanBeEnabled = user.dutyCanBeEnabled
                    apiConfig.dutyEnabled = user.isDutyEnabled
                    settingsDao.insert(apiConfig)
                }
                else -> {}
            }

            // true means the steps finished without an exception, not that the user was refreshed.
            true
        } catch (ex: java.lang.Exception) {
            ErrorLogger.logException(ex)
            ex.printStackTrace()
            ApiResult.fail()
            false
        }
    }

    @Throws(JSONException::class)
    suspend fun fetchUser(): HashMap<Any, Any> {
        // A pass-through with no dispatcher switch; any exception, including the declared
        // JSONException, propagates.
        return  apiService.fetchUser()
    }

    suspend fun selectRecurrentCard(recurrentId:String):ApiResult<Any> = withContext(Dispatchers.IO){

        // The request runs first. Exceptions are logged, printed and turned into fail().
        val result = try{
            val response = apiService.selectRecurrentCard(recurrentId)
            when(response.isSuccess){
                true -> ApiResult.success(response.data())
                else -> ApiResult.error(response.message(),response.code() ?: 0);
            }
        }catch (ex : Exception){
            ErrorLogger.logException(ex)
            ex.printStackTrace()
            ApiResult.fail()
        }
        // The negated property drives the when: true means offline and returns noConnection(),
        // false keeps the request's result.
        return@withContext when(!connectionChecker.isConnected){
            true -> ApiResult.noConnection()
            false -> result
        }
    }

    suspend fun sendAutoAssignment(paymentId:String):ApiResult<Any> = withContext(Dispatchers.IO){

        val result = try{
            // Same post-check flow as selectRecurrentCard, sending the payment id.
            val response = apiService.sendAutoAssignment(paymentId)
            when(response.isSuccess){
                true -> ApiResult.success(response.data())
                else -> ApiResult.error(response.message(),response.code() ?: 0);
            }
        }catch (ex : Exception){
            ErrorLogger.logException(ex)
            ex.printStackTrace()
            ApiResult.fail()
        }
        return@withContext when(!connectionChecker.isConnected){
            true -> ApiResult.noConnection()
            false -> result
        }
    }

    suspend fun getNotification(id:String): ResponseNotification {
        // A pass-through: the notification for the id comes back as the raw ResponseNotification.
        return apiService.getNotification(id);
    }

    suspend fun sendChangeServices(orderId: String, services: List<OrderService>): ApiResult<Any>  = withContext(Dispatchers.IO){
        // Pre-check: offline returns before the changed services are sent.
        if (!connectionChecker.isConnected)
            return@withContext ApiResult.noConnection()

        try{
            // The services list is sent whole. The Response status chooses data or actionMessage,
            // and exceptions are logged but not printed.
            val response = apiService.sendChangeServices(orderId, services)
            return@withContext when(response.status){
                true -> ApiResult.success(response.data)
                else -> ApiResult.error(response.actionMessage, response.code);
            }
        }catch (ex : Exception){
            ErrorLogger.logException(ex)
            return@withContext ApiResult.fail()
        }
    }

    suspend fun getNotificationFns():ApiResult<Any> = withContext(Dispatchers.IO){
        // Post-check flow over Response, like selectRecurrentCard.
        val result = try{
            val response = apiService.getNotificationFns()
            when(response.status){
                true -> ApiResult.success(response.data)
                else -> ApiResult.error(response.actionMessage, response.code);
            }
        }catch (ex : Exception){
            ErrorLogger.logException(ex)
            ex.printStackTrace()
            ApiResult.fail()
        }
        return@withContext when(!connectionChecker.isConnected){
            true -> ApiResult.noConnection()
            false -> result
        }
    }

    suspend fun sendCode(code: String, phone: String, messengerId: String) = withContext(Dispatchers.IO) {
        // Runs on IO but with no catch or connectivity check, so the raw reply or any exception
        // goes to the caller.
        apiService.sendCode(code, phone, messengerId)
    }

    suspend fun getNotificationSettings() = withContext(Dispatchers.IO) {
        // This has no connectivity check at all. An offline failure surfaces as the exception's
        // unknownError() instead of noConnection().
        try {
            val response = apiService.getNotificationSettings()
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

    suspend fun sendConfirmNumber(messengerId: String?) = withContext(Dispatchers.IO) {

        // The request runs first, and a null messengerId is passed through unchanged.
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

        // Offline is detected with isOnline() after the request and replaces its result.
        return@withContext if (connectivity.isOnline())
            result
        else
            ApiResult.noConnection()
    }

    suspend fun getOrder(orderId: String) = withContext(Dispatchers.IO) {
        // Pre-check with isOnline(): offline returns before the order is requested.
        if (!connectivity.isOnline()) return@withContext ApiResult.noConnection()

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

    suspend fun sendErrorInformationOnOrder(messengerId: String, errorText: String) = withContext(Dispatchers.IO) {
        val result: ApiResult<Any> = try {
            // Post-check flow like sendConfirmNumber, sending the error text for the given id.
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
        // Pre-check flow like getOrder.
        if (!connectivity.isOnline()) return@withContext ApiResult.noConnection()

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
        // Pre-check: offline returns before the file and text are uploaded.
        if (!connectivity.isOnline()) return@withContext ApiResult.noConnection()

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
        // Pre-check flow like getOrder; no archive request is sent offline.
        if (!connectivity.isOnline()) return@withContext ApiResult.noConnection()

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

    suspend fun getProps(fileName: String?) = withContext(Dispatchers.IO) {
        // A null fileName is passed through. getFormProps calls this with null and getOrderRepeat
        // with an order id, so both share this post-check flow.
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

        return@withContext if (connectivity.isOnline())
            result
        else
            ApiResult.noConnection()

    }

    //--------------------------------------------------------------------------------------------------
    //Отправка причины опоздания
    //--------------------------------------------------------------------------------------------------
    suspend fun sendLateReason(token: String, lateReason: String): ApiResponse =
        withContext(Dispatchers.IO) {
            // Runs on IO and returns the raw ApiResponse. There is no catch, so exceptions reach
            // the caller.
            apiService.sendLateReason(token, lateReason)
        }

    //--------------------------------------------------------------------------------------------------
    //авторизация
    //--------------------------------------------------------------------------------------------------
    suspend fun auth(phone: String, password: String): ApiResult<out Any> =
        withContext(Dispatchers.IO) {
            // The record is read before logging in so the returned user can be merged into it.
            val settingsR = settings.getSettings()

            var result: ApiResult<out Any> = try {
                val response = apiService.auth(phone, password)
                // Success also needs non-null data. A successful reply without data becomes an
                // error with its message and code.
                if (response.isSuccess() && response.data() != null) {
                    ApiResult.ApiResultFactory2.success(response.data())
                } else {
                    ApiResult.ApiResultFactory2.error(response.message(), response.code() ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                ApiResult.ApiResultFactory2.failure()
            }

            // Offline after the request overrides even a successful login, so neither the token
            // nor the user is stored.
            if (!connectivityChecker.isConnected()) result = ApiResult.ApiResultFactory2.noConnection()

            if (result.status() == ResultStatus.SUCCESS) {
                // The data must be a map with "user" as a User and "token" as a String. These
                // casts are outside the try, so a different shape throws to the caller.
                val data = result.data() as HashMap<Any, Any>
                val user: User = data["user"] as User
                val token: String = data["token"] as String

                settingsR.token = token
                // The numeric id is stored as text, for example 42 becomes "42", which
                // isAuthorized later requires to be non-empty.
                settingsR.id = user.id.toString()
                settingsR.avatar = user.avatar
                settingsR.city = user.city
                settingsR.fio = user.fio
                settingsR.rating = user.rating
                settingsR.phone = user.phone
                settingsR.city_string = user.city_string
                settingsR.balance = user.balance
                settingsR.bonus_acc = user.bonus_acc
                // Null or empty email is stored as "", so the `!!` runs only on a non-empty value.
                settingsR.email = if (user.email.isNullOrEmpty()) "" else user.email!!
                settingsR.type = user.type
                settingsR.verified = user.verified
                settingsR.autoWorkEnabled = user.autoWorkEnabled
                settingsR.autoWork = user.autoWork
                settingsR.needEditCheckOnline = if (user.isNeedEditCheckOnline) 1 else 0
                // Comparing with true treats a missing selfEmployedData as not self-employed,
                // giving 0.
                settingsR.selfEmployed = if (user.selfEmployedData?.isSelfEmployed == true) 1 else 0
                settingsR.onDuty = user.isOnDuty
                settingsR.dutySoon = user.dutySoon
                settingsR.dutyCanBeEnabled = user.dutyCanBeEnabled
                settingsR.dutyEnabled = user.isDutyEnabled
                // Settings are inserted before the token preference is written. Both copies end up
                // holding the same token.
                settings.insert(settingsR)

                preferences.edit().putString("token", token).apply()
            }

            result
        }

    //--------------------------------------------------------------------------------------------------
    //Отправка верификации расчётного счёта
    //--------------------------------------------------------------------------------------------------
    @Throws(JSONException::class)
    suspend fun sendPayment(token: String, cardNumber: String, cardDate: String): ApiResponse {
        // A pass-through with no dispatcher switch or catch. The three strings are sent as given,
        // and exceptions propagate.
        return apiService.sendPayment(token, cardNumber, cardDate)
    }

    //--------------------------------------------------------------------------------------------------
    //Отказ от дежурства
    //--------------------------------------------------------------------------------------------------
    suspend fun cancelDuty(idShift: Int): ApiResult<out Any> =
        withContext(Dispatchers.IO) {

            // The request runs first; an exception is logged, printed and becomes failure().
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

            // Checked after the request; offline replaces even a successful cancellation with
            // noConnection().
            if (!connectivityChecker.isConnected()) result = ApiResult.ApiResultFactory2.noConnection()

            result
        }

    //--------------------------------------------------------------------------------------------------
    //QR самозанятость
    //--------------------------------------------------------------------------------------------------
    suspend fun getQrCode(qrToken: String): ResponsePayBuQr? =
        withContext(Dispatchers.IO) {
            // Returns the service's nullable reply as is; no catch, so exceptions propagate.
            apiService.getQrCode(qrToken)
        }

    //--------------------------------------------------------------------------------------------------
    //Отправка верификации по самозанятости
    //--------------------------------------------------------------------------------------------------
    suspend fun sendPaymentWithRegister(): ApiResult<out Any> =
        withContext(Dispatchers.IO) {

            var result = try {
                // Post-check flow like cancelDuty. addBankCardWithRegister makes the same call
                // with a pre-check instead.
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

            if (!connectivityChecker.isConnected()) result = ApiResult.ApiResultFactory2.noConnection()

            result
        }

    //--------------------------------------------------------------------------------------------------
    //Отмена заказа
    //--------------------------------------------------------------------------------------------------
    suspend fun cancelOrder(token: String, idOrder: String?): ApiResult<out Any> =
        withContext(Dispatchers.IO) {

            // Pre-check: offline returns before the cancellation is sent.
            if (!connectivityChecker.isConnected()) return@withContext ApiResult.ApiResultFactory2.noConnection()

            val result = try {
                // Both the token and a nullable order id go to the service unchanged.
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
            // Same pass-through shape as getQrCode, returning the nullable status reply.
            apiService.getQrCodeStatus(qrToken)
        }

    suspend fun sendPaymentX(cardNumber: String, costumerPhone: String, customerName: String): ApiResult<out Any> =
        withContext(Dispatchers.IO) {
            var result = try {
                // This calls the three-argument sendPayment with card number, customer phone and
                // name. sendPayment above and addBankCard call other forms.
                val response = apiService.sendPayment(cardNumber, costumerPhone, customerName)
                if (response.isSuccess()) {
                    // Success carries the server's message() text rather than data().
                    ApiResult.ApiResultFactory2.success(response.message())
                } else {
                    ApiResult.ApiResultFactory2.error(response.message(), response.code() ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.ApiResultFactory2.failure()
            }

            if (!connectivityChecker.isConnected()) result = ApiResult.ApiResultFactory2.noConnection()

            result
        }

    suspend fun cashOut(password: String, body: String, numberPhone: String) = withContext(Dispatchers.IO) {
        var result: ApiResult<*> = try {
            // Reaches the service through the api getter, which is the same apiService object.
            val request = api.cashOut(password, body, numberPhone)
            if (request.isSuccess) {
                ApiResult.success(request.data())
            } else {
                ApiResult.error(request.message(), request.code() ?: 0)
            }
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            ex.printStackTrace()
            ApiResult.exception()
        }
        // Connectivity is checked only after the request; being offline overrides its outcome.
        if (!connectionChecker.isConnected) result = ApiResult.noConnection()
        return@withContext result
    }
    
    suspend fun sendRegisterCode(numberPhone: String): ApiResult<*> = withContext(Dispatchers.IO) {
        val result: ApiResult<*>
        // Pre-check: offline assigns noConnection() and no code is requested. result is assigned
        // exactly once in either branch.
        if (!connectionChecker.isConnected) {
            result = ApiResult.noConnection()
        } else {
            result = try {
                val request = api.sendRegisterCode(numberPhone)
                if (request.isSuccess) {
                    ApiResult.success(request.data())
                } else {
                    ApiResult.error(request.message(), request.code() ?: 0)
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
                ex.printStackTrace()
                ApiResult.exception()
            }
        }
        result
    }

    suspend fun changeStatus(id: String, status: String, latt: Double?, longt: Double?): ApiResult<*> =
        withContext(Dispatchers.IO) {
            val result: ApiResult<*>
            if (!connectionChecker.isConnected) {
                result = ApiResult.noConnection()
            } else {
                result = try {
                    // Both coordinates may be null and are passed through without defaults.
                    val request = api.changeStatus(id, status, latt, longt)
                    if (request.isSuccess) {
                        ApiResult.success(request.data())
                    } else {
                        ApiResult.error(request.message(), request.code() ?: 0)
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                    ex.printStackTrace()
                    ApiResult.exception()
                }
            }
            result
        }
    
    suspend fun getRouteList(): ResponseRendaVanList = withContext(Dispatchers.IO) {
        // Runs on IO and returns the raw route list reply; exceptions propagate.
        api.routeList()
    }
    
    suspend fun sendsPayment(imagePath: String, userId: String, payNumber: String): ApiResult<*> =
        withContext(Dispatchers.IO) {
            val result: ApiResult<*>
            if (!connectionChecker.isConnected) {
                result = ApiResult.noConnection()
            } else {
                result = try {
                    // Sends an image path, not a file, along with the user and payment number.
                    // Success carries message() instead of data().
                    val response = api.sendPayment(imagePath, userId, payNumber)
                    if (response.isSuccess) {
                        ApiResult.success(response.message())
                    } else {
                        ApiResult.error(response.message(), response.code() ?: 0)
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                    ex.printStackTrace()
                    ApiResult.exception()
                }
            }
            result
        }

    suspend fun changeVisibleCourier(visible: Boolean): ApiResult<*> =
        withContext(Dispatchers.IO) {
            var result: ApiResult<*>
            if (!connectionChecker.isConnected) {
                result = ApiResult.noConnection()
            } else {
                result = try {
                    // Pre-checked call over Response. Exceptions are logged but not printed before
                    // becoming exception().
                    val response: Response = api.changeVisibleCourier(visible)
                    if (response.status) {
                        ApiResult.success(response.data)
                    } else {
                        ApiResult.error(response.actionMessage, response.code)
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                    ApiResult.exception()
                }
            }
            result
        }
    /**
     * Unlike its neighbours, this stays on the caller's dispatcher and has no catch.
     */
    suspend fun getTalbeNexDescription(): ResponseTalbeNexDescription =
        apiService.talbeNexDescription()

    suspend fun setAdditionOrderPrice(userId: String, orderId: String?, price: String?): ApiResult<*> =
        withContext(Dispatchers.IO) {
            val result: ApiResult<*>
            // Pre-check: offline returns before the price is sent. A null order id or price is
            // passed on unchanged.
            if (!connectionChecker.isConnected) {
                result = ApiResult.noConnection()
            } else {
                result = try {
                    val response = api.setAdditionOrderPrice(userId, orderId, price)
                    if (response.isSuccess) {
                        ApiResult.success(response.data())
                    } else {
                        ApiResult.error(response.message(), response.code() ?: 0)
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                    ex.printStackTrace()
                    ApiResult.exception()
                }
            }
            result
        }

    suspend fun checkIfCaptchaAvailable() = withContext(Dispatchers.IO) {
        // Offline answers false without asking the server.
        if (!connectionChecker.isConnected) {
            return@withContext false
        } else {
            // Online, the service's answer is returned directly; an exception propagates rather
            // than becoming false.
            return@withContext api.captchaAvailable()
        }
    }

    /**
     * Returns the DAO itself, not a Settings record, so callers load and insert records
     * themselves.
     */
    fun getSettings() = settingsStore

    suspend fun setHideOrder(orderId: Int): ApiResult<*> {
        return withContext(Dispatchers.IO) {
            // No connectivity check here, so offline failures appear as the caught exception's
            // exception() result.
            return@withContext try {
                val response = api.setHideOrder(orderId)
                if (response.isSuccess) {
                    ApiResult.success(response.data())
                } else {
                    // Error codes come from errorCode() here, with 0 when it is null.
                    ApiResult.error(response.message(), response.errorCode() ?: 0)
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
                ex.printStackTrace()
                ApiResult.exception()
            }
        }
    }

    // This file shows part of the RepositoryRetrofit class: the API calls that check the online
    // state, set profile, notification and premium values and load the shop and metro lists,
    // each returning an ApiResult.
    //  Метод отправки запроса checkOnline
    //---------------------------------------------------------
    suspend fun checkOnlineGet(): ApiResult<Any?> = withContext(Dispatchers.IO) {
        // Uses ApiResultFactory and checks connectivity before the request, which runs only when
        // online.
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else {
            try {
                val response = apiService.checkOnlineGet()
                if (response.isSuccess)
                    ApiResultFactory.success(response.data)
                else
                    ApiResultFactory.error(response.message, response.code ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResultFactory.unknownError()
            }
        }
    }
    //---------------------------------------------------------

    // Функция получения SharedPreferences
    //---------------------------------------------------------
    fun getPreferences(): SharedPreferences {
        // The let adds nothing; the same SharedPreferences instance passed to the constructor is
        // returned.
        preferences.let {
            return it
        }
    }
    //---------------------------------------------------------

    //  Метод отправки запроса на отправки данных профиля на сервер
    //---------------------------------------------------------
    suspend fun setInfoProfile(
        params: String,
        values: String
    ): ApiResult<Any?> = withContext(Dispatchers.IO) {
        // The request runs first, and its outcome is then replaced when connectivity reports
        // offline.
        val result = try {
            val response = apiService.setInfoProfile(params, values)
            if (response.isSuccess)
                ApiResultFactory.success(response.data)
            else
                ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResultFactory.unknownError()
        }
        // Offline discards even a successful profile update and reports noConnection().
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else result
    }
    //---------------------------------------------------------

    // Функция отправки запроса checkOnlineLoad
    //---------------------------------------------------------
    suspend fun checkOnlineLoad(): ApiResult<Any?> = withContext(Dispatchers.IO) {
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else {
            try {
                val response = apiService.checkOnlineLoad()
                if (response.status)
                    // Success carries the reply's checkOnline field rather than a data field.
                    ApiResultFactory.success(response.checkOnline)
                else
                    ApiResultFactory.error(response.message, response.code ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResultFactory.unknownError()
            }
        }
    }
    //---------------------------------------------------------

    // Функция отправки запроса на получение списка магазинов
    //---------------------------------------------------------
    suspend fun getShopsList(): ApiResult<Any?> = withContext(Dispatchers.IO) {
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else {
            try {
                // Pre-checked call over Response. Exceptions are logged only, without a stack
                // trace.
                val response = apiService.getShopsList()
                if (response.status)
                    ApiResultFactory.success(response.data)
                else
                    ApiResultFactory.error(response.actionMessage, response.code)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                ApiResultFactory.unknownError()
            }
        }
    }
    //---------------------------------------------------------

    //  Метод отправки запроса об изменении настройкек
    //---------------------------------------------------------
    suspend fun setNotificationSettings(
        params: NotificationSettingItem,
        values: Int
    ): ApiResult<Any?> = withContext(Dispatchers.IO) {
        val result = try {
            // The setting item and its new Int value are sent as given; the offline override
            // follows.
            val response = apiService.setNotificationSettings(params, values)
            if (response.isSuccess)
                ApiResultFactory.success(response.data)
            else
                ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResultFactory.unknownError()
        }
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else result
    }
    //---------------------------------------------------------

    // Функция отправки CheckOnline на сервер
    //---------------------------------------------------------
    suspend fun checkOnlineSet(
        foreign_passport: String,
        lang: Int,
        passport_series: String,
        passport_series2: String,
        bdate: String,
        comment: String,
        id2: String
    ): ApiResult<Any?> = withContext(Dispatchers.IO) {
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else {
            try {
                // The seven values are passed positionally, so their order must match the service
                // method's parameters.
                val response = apiService.checkOnlineSet(
                    foreign_passport,
                    lang,
                    passport_series,
                    passport_series2,
                    bdate,
                    comment,
                    id2
                )
                if (response.isSuccess)
                    ApiResultFactory.success(response.data)
                else
                    ApiResultFactory.error(response.message, response.code ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResultFactory.unknownError()
            }
        }
    }
    //---------------------------------------------------------

    // Функция получения списка всех станций Метро
    //---------------------------------------------------------
    suspend fun getStartMetroList(): ApiResult<Any?> =
        withContext(Dispatchers.IO) {

            val result = try {
                // Post-check flow like setInfoProfile for the metro list.
                val response = apiService.getStartMetroList()
                if (response.isSuccess)
                    ApiResultFactory.success(response.data)
                else
                    ApiResultFactory.error(response.message, response.code ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResultFactory.unknownError()
            }
            return@withContext if (!connectivity.isConnected()) {
                ApiResultFactory.noConnection()
            } else result
        }
    //---------------------------------------------------------

    // Функция получения setPremium
    //---------------------------------------------------------
    suspend fun setPremium(values: String): ApiResult<String?> = withContext(Dispatchers.IO) {
        val result = try {
            val response = apiService.setPremium(values)
            if (response.isSuccess)
                // Success carries the server message, matching the declared ApiResult<String?>.
                ApiResultFactory.success(response.message)
            else
                ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResultFactory.unknownError()
        }
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else result
    }
    //---------------------------------------------------------

    suspend fun clearHideOrder(): ApiResult<*> = withContext(Dispatchers.IO) {
        try {
            // The catch-mapped result is passed through ifNet, so the offline override runs after
            // the request.
            val r = api.clearHideOrder()
            if (r.success) ApiResult.success(r.data)
            else ApiResult.error(r.message, r.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }.ifNet()
    }

    /* -------------------- Тарифы -------------------- */

    suspend fun getTariffs(uid: String): ApiResult<*> = withContext(Dispatchers.IO) {
        try {
            // Same post-check flow as clearHideOrder, for the given uid.
            val r = api.getTariffs(uid)
            if (r.success) ApiResult.success(r.data)
            else ApiResult.error(r.message, r.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }.ifNet()
    }

    // Without a connection the result is replaced by the no-connection result.
    private fun ApiResult<*>.ifNet(): ApiResult<*> =
        if (connectionChecker.isConnected()) this else ApiResult.noConnection()

    suspend fun setSetting(uid: String?, infoMessage: String?): ApiResult<*> =
        withContext(Dispatchers.IO) {
            // Pre-check: offline returns noConnection() before any setting is sent.
            if (!connectionChecker.isConnected()) return@withContext ApiResult.noConnection()
            try {
                // Named arguments select the setSettings form taking uid and infoMessage; both may
                // be null.
                val r = api.setSettings(
                    uid = uid,
                    infoMessage = infoMessage
                )
                if (r.success) ApiResult.success(r.data)
                else ApiResult.error(r.message, r.code ?: 0)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.exception()
            }
        }

    suspend fun closeInfo(time: Long): Boolean = withContext(Dispatchers.IO) {
        // Stores the time as decimal text, for example 1700 becomes "1700", with no request; it
        // returns true whenever the insert does not throw.
        settings.getSettings().let { it.infoTime = time.toString(); settings.insert(it); true }
    }

    suspend fun getTicketMessage(uid: String): ApiResult<*> = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.noConnection()
        try {
            // Pre-checked fetch of the ticket message for the uid.
            val r = api.getTicketMessage(uid)
            if (r.success) ApiResult.success(r.data)
            else ApiResult.error(r.message, r.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
    }

    suspend fun setSettings(f: FilterSettings): ApiResult<*> = withContext(Dispatchers.IO) {
        try {
            // Every filter value is sent as its toString() text. For example a minPrice of 500 is
            // sent as "500". The result then goes through ifNet.
            val r = api.setSettings(
                minPrice = f.minPrice.toString(),
                foot = f.foot.toString(),
                car = f.car.toString(),
                middleCar = f.middleCar.toString(),
                bigCar = f.bigCar.toString(),
                timeLocal = f.timeLocal.toString(),
                orderDayVisible = f.orderDayVisible.toString(),
                maxWeight = f.maxWeight.toString()
            )
            if (r.success) ApiResult.success(r.data)
            else ApiResult.error(r.message, r.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }.ifNet()
    }

    suspend fun closeTicket(orderId: String): ApiResult<*> = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.noConnection()
        try {
            // Pre-check: offline returns before the ticket is closed.
            val r = api.closeTicket(orderId)
            if (r.success) ApiResult.success(r.data)
            else ApiResult.error(r.message, r.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
    }

    suspend fun getUntakenOrder(uid: String): ApiResult<*> = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.noConnection()
        try {
            // Pre-checked fetch for the uid, mapping the success flag like getTicketMessage.
            val r = api.getUntakenOrder(uid)
            if (r.success) ApiResult.success(r.data)
            else ApiResult.error(r.message, r.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
    }

    companion object {
        /**
         * The preference key under which setUrl mirrors the API url.
         */
        private const val OFFERED_SERVER_URL = "apiUrl"
    }

    suspend fun setSettings(jsonStr: String): ApiResult<Any?> = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) {
            return@withContext ApiResult.noConnection()
        }
        return@withContext try {
            // This setSettings form sends a JSON string, and success carries the reply body.
            val response = apiService.setSettings(jsonStr)
            if (response.isSuccessful) {
                ApiResult.success(response.body)
            } else {
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }

    suspend fun confirmNumber(phone: String, code: String) = withContext(Dispatchers.IO) {
        val res = try {
            // Post-check flow: the code is sent first, and offline replaces the outcome
            // afterwards.
            val response = apiService.confirmNumber(phone, code)
            if (response.isSuccessful) ApiResult.success(response.body) else ApiResult.error(
                response.message,
                response.code ?: 0
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
        return@withContext if (!connectionChecker.isConnected()) ApiResult.noConnection() else res
    }

    suspend fun getUrl(): String = withContext(Dispatchers.IO) {
        // Reads the url that setUrl stores in settings; no preference is consulted.
        settings.getSettings().apiUrl
    }

    suspend fun confirmRegistryCode(
        phone: String,
        reg_code: String
    ): Any = withContext(Dispatchers.IO) {
        // Offline returns an ApiResult, while every other path returns a String. The declared type
        // Any covers both.
        if (!connectionChecker.isConnected()) {
            return@withContext ApiResult.noConnection()
        }

        val res = try {
            val response = apiService.confirmRegistryCode(phone, reg_code)
            if (response.isSuccessful) ApiResult.success(response.body) else ApiResult.error(
                response.message,
                response.code ?: 0
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
        // Only SUCCESS stores anything and yields the new user's id as text; every other status
        // yields "".
        return@withContext when (res.status) {
            ResultStatus.SUCCESS -> {
                // The body must map "userData" to a DataUser whose user and token fill the record.
                // A different shape throws to the caller.
                val body = res.data as HashMap<*, *>
                var user = settings.getSettings()
                val dataUser = body["userData"] as DataUser
                val newUser = dataUser.user
                val token = dataUser.token
                user.token = token
                user.id = newUser.id.toString()
                user.avatar = newUser.avatar
                user.city = newUser.city
                user.fio = newUser.fio
                user.rating = newUser.rating
                user.phone = newUser.phone
                user.city_string = newUser.city_string
                user.balance = newUser.balance
                user.bonus_acc = newUser.bonus_acc
                user.email =
                    if (newUser.email.isNullOrEmpty()) "" else newUser.email!!
                user.type = newUser.type
                user.verified = newUser.verified
                user.autoWorkEnabled = newUser.autoWorkEnabled
                user.autoWork = newUser.autoWork
                user.needEditCheckOnline =
                    if (newUser.isNeedEditCheckOnline) 1 else 0
                user.selfEmployed =
                    if (newUser.selfEmployedData?.isSelfEmployed == true) 1 else 0
                user.onDuty = newUser.isOnDuty
                user.dutySoon = newUser.dutySoon
                user.dutyCanBeEnabled = newUser.dutyCanBeEnabled
                user.dutyEnabled = newUser.isDutyEnabled
                // The token goes to preferences before the record is inserted, as in register.
                preferences.edit().putString("token", token).apply()
                settings.insert(user)
                // Becomes the method's result, for example "42" for user id 42.
                newUser.id.toString()
            }
            else -> ""
        }
    }

    suspend fun getUser(): ApiResult<Any?> = withContext(Dispatchers.IO) {
        // Loaded before the request so the fetched fields merge into the stored ones.
        var user = settings.getSettings()
        // initial() is always replaced below by noConnection(), success, error or unknownError().
        var res: ApiResult<Any?> = ApiResult.initial()
        try {
            // Pre-check inside the try: offline skips the request, and the when below then writes
            // nothing.
            if (!connectionChecker.isConnected()) {
                res = ApiResult.noConnection()
            } else {
                val response = apiService.getUser()
                res = if (response.isSuccessful) ApiResult.success(response.body) else ApiResult.error(
                    response.message,
                    response.code ?: 0
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            e.printStackTrace()
            res = ApiResult.unknownError()
        }
        when (res.status) {
            ResultStatus.SUCCESS -> {
                // The body must hold "user" as a User. A missing "settings" entry is allowed and
                // reads as null.
                val body = res.data as HashMap<*, *>
                val userNet = body["user"] as User
                val filterSettings = body["settings"] as FilterSettings?
                user.city = userNet.city
                user.type = userNet.type
                user.avatar = userNet.avatar
                user.fio = userNet.fio
                user.rating = userNet.rating
                user.onDuty = userNet.isOnDuty
                user.dutySoon = userNet.dutySoon
                user.dutyCanBeEnabled = userNet.dutyCanBeEnabled
                user.dutyEnabled = userNet.isDutyEnabled
                // startsWith decides the prefix. For example "12345" becomes "+12345" and "+12345"
                // stays as is.
                user.phone = if (userNet.phone.startsWith("+")) userNet.phone else "+" + userNet.phone
                // "0" gives 0, and any other string, for example "1", gives 1.
                user.premium = if (userNet.premium != "0") 1 else 0
                // premiumState is copied from premiumInfo, which must be non-null on a successful
                // reply.
                user.premiumState = userNet.premiumInfo.isActive
                user.city_string = userNet.city_string
                user.balance = userNet.balance
                user.bonus_acc = userNet.bonus_acc
                user.verified = userNet.verified
                user.autoWorkEnabled = userNet.autoWorkEnabled
                user.autoWork = userNet.autoWork
                user.needEditCheckOnline =
                    if (userNet.isNeedEditCheckOnline) 1 else 0
                // true only when the settings entry exists and its comission is 1;
                // getCommissionAvailability reads this flag back.
                user.orderHideComission = filterSettings != null && filterSettings.comission == 1
                settings.insert(user)
            }
            else -> {}
        }
        res
    }

    /**
     * Сохранить URL в конфиг
     */
    suspend fun setUrl(url: String): Boolean = withContext(Dispatchers.IO) {
        // The url is stored in the settings record read by getUrl.
        val user = settings.getSettings()
        user.apiUrl = url
        settings.insert(user)

        // дублируем в SharedPreferences
        preferences.edit().putString(OFFERED_SERVER_URL, url).apply()
        // Returns true whenever both writes were issued; apply() persists the preference
        // asynchronously.
        true
    }

    suspend fun createOrder(order: BuildingOrder) = withContext(Dispatchers.IO) {
        val res = try {
            // The order is sent even when offline. The connectivity check after it replaces the
            // result.
            val response = apiService.createOrder(order)
            if (response.isSuccessful) ApiResult.success(response.body) else ApiResult.error(
                response.message,
                response.code ?: 0
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
        return@withContext if (!connectionChecker.isConnected()) ApiResult.noConnection() else res
    }

    // This excerpt of RepositoryRetrofit holds suspend calls to the remote API. Each runs on the IO
    // dispatcher, checks the connection where needed, and wraps the response in an ApiResult.
    // Members used here, declared in other parts:
    //   val apiService: ApiService
    //   val connectionChecker: ConnectivityChecker
    //   val settings: ApiConfig
    suspend fun isAuthorized() = withContext(Dispatchers.IO) {
        // Purely local with no request: the stored token and id decide the answer.
        val apiConfig = settings.getSettings()
        when {
            // Both token and id must be non-empty for success(null). Any other combination gives
            // error("", 0).
            apiConfig.token != "" && apiConfig.id != "" -> ApiResult.success(null)
            else -> ApiResult.error("", 0)
        }
    }

    /**
     * The outer run adds nothing; withContext does the work. Offline returns before the
     * cancellation is sent.
     */
    suspend fun shopCancelOrder(id: String, message: String?) = run {
        withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                val response = apiService.shopCancelOrder(id, message)
                // This reply exposes isSuccessful as a property but data(), message() and code()
                // as functions.
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), response.code() ?: 0)
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }

    suspend fun shopCancelOrderWithCourierFine(id: String) = run {
        withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                // Same pre-checked flow as shopCancelOrder, without a message argument.
                val response = apiService.shopCancelOrderWithCourierFine(id)
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), response.code() ?: 0)
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }

    suspend fun shopFinishOrder(id: String) = run {
        withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                // Same pre-checked flow as shopCancelOrder, marking the order finished.
                val response = apiService.shopFinishOrder(id)
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), response.code() ?: 0)
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }

    suspend fun editEmailProfile(email: String) = run {
        withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                // Pre-checked like shopCancelOrder; the email is sent as given.
                val response = apiService.editEmailProfile(email)
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), response.code() ?: 0)
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }

    suspend fun getUserStatistics() = run {
        withContext(Dispatchers.IO) {

            // The request always runs first. The also block then checks connectivity.
            return@withContext try {
                val response = apiService.getUserStatistics()
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), response.code() ?: 0)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }.also {
                // A return from inside also leaves withContext, so offline replaces the statistics
                // result with noConnection().
                if (!connectionChecker.isConnected) {
                    return@withContext ApiResult.noConnection()
                }
            }
        }
    }

    suspend fun getUserRatingList() = run {
        withContext(Dispatchers.IO) {

            return@withContext try {
                // Same post-check shape as getUserStatistics, for the rating list.
                val response = apiService.getUserRatingList()
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), (response.code() ?: 0))
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }.also {
                if (!connectionChecker.isConnected) {
                    return@withContext ApiResult.noConnection()
                }
            }
        }
    }

    suspend fun deleteShop(shopDelete: Shop) = run {
        withContext(Dispatchers.IO) {

            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                // Pre-checked call over Response with the whole Shop object; exceptions are logged
                // only.
                val response = apiService.deleteShop(shopDelete)
                if (response.status) {
                    ApiResult.success(response.data)
                } else {
                    ApiResult.error(response.actionMessage, response.code)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                ApiResult.unknownError()
            }
        }
    }

    suspend fun deletePhoto(id: String): ApiResult<Any?> {
        return withContext(Dispatchers.IO) {

            // Pre-check: offline returns before the photo deletion is requested.
            if (!connectionChecker.isConnected) {
                return@withContext ApiResult.noConnection()
            }

            return@withContext try {
                val response = apiService.deletePhoto(id)
                if (response.isSuccessful) {
                    ApiResult.success(response.data())
                } else {
                    ApiResult.error(response.message(), (response.code() ?: 0))
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                ApiResult.unknownError()
            }
        }
    }

    // Runs the API calls on the IO dispatcher and turns their responses into ApiResult values.
        suspend fun logout(): ApiResult<*> =
            withContext(Dispatchers.IO) {
                // The result is assigned in each branch and may be overwritten by noInternet()
                // afterwards.
                var result: ApiResult<*>
                try {
                    val logoutResponse = apiService.logout()
                    if (logoutResponse.isSuccessful) {
                        result = ApiResult.success(logoutResponse.data)
                    } else {
                        result = ApiResult.error(logoutResponse.message, logoutResponse.code ?: 0)
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    e.printStackTrace()
                    result = ApiResult.failure()
                }
                // Offline replaces even a successful logout with noInternet(). Nothing local is
                // cleared by this method.
                if (!connectionChecker.isConnected()) {
                    result = ApiResult.noInternet()
                }
                result
            }

        suspend fun shopOrderAddCourierToFavorites(courierCode: String): ApiResult<*> =
            withContext(Dispatchers.IO) {
                // Pre-check: offline returns noInternet() before the courier is added.
                if (!connectionChecker.isConnected()) {
                    return@withContext ApiResult.noInternet()
                }
                try {
                    // A local named ApiResponse holds the reply; each branch returns from
                    // withContext directly.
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
                    // The order is sent even when offline; the check after it replaces the
                    // outcome.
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
                // Pre-checked like shopOrderAddCourierToFavorites. A null order code or text is
                // passed through.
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
                    // Mirrors shopOrderAddCourierToFavorites for removal.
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
                // This local settings hides the class's settings property within the block;
                // settingsStore is the DAO that loads and saves it.
                var settings: Settings = settingsStore.getSettings()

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
                // Checked after the edit request; offline stops any token from being stored below.
                if (!connectionChecker.isConnected()) {
                    result = ApiResult.noInternet()
                }
                // A successful edit returns a token that is stored in the activity, the settings and the preferences
                if (result.status == ResultStatus.SUCCESS) {
                    // A successful body must be a map with "token" as a String; another shape
                    // throws to the caller.
                    val editData: HashMap<Any, Any> = result.data as HashMap<Any, Any>
                    val newToken: String = editData.get("token") as String
                    // An empty token is ignored, so the stored token changes only when the server
                    // sends a new one.
                    if (newToken != "") {
                        // The running MainActivity's settings are updated too, so it sees the new
                        // token without reloading.
                        activity.settings.token = newToken
                        settings.token = newToken
                        settingsStore.insert(settings)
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
                // Pre-check: offline returns before the ticket is created. All four fields may be
                // null and are sent as such.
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
                    // Pre-checked like the other shop order calls, passing a nullable order code.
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

    suspend fun findTicketByOrder(orderId: String) = withContext(Dispatchers.IO) {
        // Pre-check, with results built by ApiResult.ApiResultFactory and success read from the
        // reply's success flag.
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            val response = apiService.findTicketByOrder(orderId)
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
    }

    suspend fun orderAddUserToBlacklist(orderId: String, userId: String) = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            // Sends both the order id and the user id to addUserToBlacklist.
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
        // The last expression is the result. Offline replaces even a successful sign-up with
        // noConnection().
        if (!connectionChecker.isConnected()) ApiResult.ApiResultFactory.noConnection() else result
    }

    suspend fun orderRemoveUserFromBlacklist(orderId: String) = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            // Only the order id is sent; no user id is needed for removal.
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
            // Pre-checked fetch of the extra price for the order.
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
            // Response-style reply: status chooses data or actionMessage. Exceptions are logged
            // without a stack trace.
            if (response.status) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.actionMessage, response.code)
        } catch (e: Exception) {
            ErrorLogger.log(e); ApiResult.ApiResultFactory.unknownError()
        }
    }

    suspend fun profileClientCash() = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        try {
            // Pre-checked fetch for the client cash profile.
            val response = apiService.getProfileClientCash()
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
    }

    suspend fun takeOrder(orderId: String, takeOrder: Boolean): TakeOrderResponse {
        // A pass-through; the boolean is sent as given and exceptions reach the caller.
        return apiService.takeOrder(orderId, takeOrder)
    }

    // Загрузка фото куртки
    suspend fun uploadJacketSelfie(file: File, jacketType: String, photoType: String): ApiResult<*> = withContext(Dispatchers.IO) {
        // Pre-check: offline returns before the file is uploaded with its two type strings.
        if (!connectionChecker.isConnected()) return@withContext ApiResult.ApiResultFactory.noConnection()
        return@withContext try {
            val response = apiService.uploadJacketSelfie(file, jacketType, photoType)
            if (response.success) ApiResult.ApiResultFactory.success(response.data)
            else ApiResult.ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e); e.printStackTrace(); ApiResult.ApiResultFactory.unknownError()
        }
    }

    /**
     * The order form's properties (cars, cards, the user's city) for a new order.
     */
    suspend fun getFormProps() = getProps(null)

    /**
     * The order form's properties filled from an earlier order, to repeat it.
     */
    suspend fun getOrderRepeat(orderId: String?) = getProps(orderId)

    /**
     * The price lines of an order being built. An order the server cannot price yet has none.
     */
    suspend fun getOrderDetails(order: BuildingOrder): List<OrderDetailsItem> {
        // getCheckPrint already switches to IO and applies the offline override. An error, an
        // exception or offline all end in the empty list below.
        val result = getCheckPrint(order)
        // The success data must be a map. A missing or null "checkPrint" entry also yields an
        // empty list.
        @Suppress("UNCHECKED_CAST")
        return if (result.status == ResultStatus.SUCCESS) {
            (result.data as HashMap<Any, Any?>)["checkPrint"] as List<OrderDetailsItem>? ?: emptyList()
        } else emptyList()
    }

    /**
     * Opens the binding of a new bank card; on success "message" holds the payment page's address.
     */
    suspend fun addBankCard(): ApiResult<Any?> = withContext(Dispatchers.IO) {
        // Pre-check: offline returns without starting any card binding.
        if (!connectionChecker.isConnected()) return@withContext ApiResult.noConnection()
        try {
            // Passes null, "1" and null as the three arguments of the service's sendPayment.
            val response = apiService.sendPayment(null, "1", null)
            if (response.isSuccess) ApiResult.success(response.data())
            else ApiResult.error(response.message(), response.code() ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }

    /**
     * The same for a guest order: binds the card of the user registered with the order.
     */
    suspend fun addBankCardWithRegister(): ApiResult<Any?> = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.noConnection()
        try {
            // Same service call as sendPaymentWithRegister, but checked before the request and
            // mapped with the plain ApiResult helpers.
            val response = apiService.sendPaymentWithRegister()
            if (response.isSuccess) ApiResult.success(response.data())
            else ApiResult.error(response.message(), response.code() ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }
}
