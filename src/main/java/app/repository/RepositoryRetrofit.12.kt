package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.config.ApiConfig
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Model.DataUser
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.Model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryRetrofit(
    val apiService: ApiService,
    val connectionChecker: ConnectivityChecker,
    val preferences: SharedPreferences,
    // доступ к конфигу API
    val settings: ApiConfig
) {
    companion object {
        private const val OFFERED_SERVER_URL = "apiUrl"
    }

    /**
     * Connectivity is checked before the request, so an offline call never reaches the server.
     */
    suspend fun setSettings(jsonStr: String): ApiResult<Any?>? = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) {
            return@withContext ApiResult.noConnection()
        }
        return@withContext try {
            val response = apiService.setSettings(jsonStr)
            if (response.isSuccessful) {
                ApiResult.success(response.body)
            } else {
                // A missing HTTP code is reported as 0.
                ApiResult.error(response.message, response.code ?: 0)
            }
        } catch (e: Exception) {
            // Exceptions are logged and turned into unknownError rather than rethrown.
            ErrorLogger.logException(e)
            e.printStackTrace()
            ApiResult.unknownError()
        }
    }

    suspend fun confirmNumber(phone: String, code: String) = withContext(Dispatchers.IO) {
        val res = try {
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
        // The request is sent before connectivity is checked, so when offline the call still runs
        // and any result or error from it is discarded in favour of noConnection.
        return@withContext if (!connectionChecker.isConnected()) ApiResult.noConnection() else res
    }

    /**
     * Runs on the IO dispatcher because loading the config may touch storage.
     */
    suspend fun getUrl(): String = withContext(Dispatchers.IO) {
        settings.load().apiUrl
    }

    suspend fun confirmRegistryCode(
        phone: String,
        reg_code: String
    ): Any = withContext(Dispatchers.IO) {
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
        // Only SUCCESS writes anything; every other status, including noConnection, returns an
        // empty string and leaves the stored config untouched.
        return@withContext when (res.status) {
            ResultStatus.SUCCESS -> {
                // The body must be a map holding a DataUser under "userData"; any other shape
                // throws ClassCastException here, outside the try block, so it reaches the caller.
                val body = res.data as HashMap<*, *>
                var user = settings.load()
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
                    if (newUser.selfEmployedData?.isConfirmed == true) 1 else 0
                user.onDuty = newUser.isOnDuty
                user.dutySoon = newUser.dutySoon
                user.dutyCanBeEnabled = newUser.dutyCanBeEnabled
                user.dutyEnabled = newUser.isDutyEnabled
                // The token is written both to SharedPreferences and, through save, to the config,
                // so readers of either see the new value.
                preferences.edit().putString("token", token).apply()
                settings.save(user)
                // The returned id is the server's value as text, the same string stored in user.id
                // above.
                newUser.id.toString()
            }
            else -> ""
        }
    }

    /**
     * The stored config is loaded first so fields the server does not send survive the save below.
     */
    suspend fun getUser(): ApiResult<Any?>? = withContext(Dispatchers.IO) {
        var user = settings.load()
        var res: ApiResult<Any?> = ApiResult.initial()
        try {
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
        // Only SUCCESS updates the config; failures return the result without touching the stored
        // user.
        when (res.status) {
            ResultStatus.SUCCESS -> {
                val body = res.data as HashMap<*, *>
                val userNet = body["user"] as User
                // A missing "settings" entry is allowed and leaves orderHideComission false.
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
                // The phone is kept with a leading plus: "79001234567" becomes "+79001234567",
                // "+7900..." is stored as is.
                user.phone = if (userNet.phone.startsWith("+")) userNet.phone else "+" + userNet.phone
                // Any premium value other than the string "0", including an empty one, counts as
                // premium.
                user.premium = if (userNet.premium != "0") 1 else 0
                user.premiumState = userNet.premiumInfo.isActive
                user.city_string = userNet.city_string
                user.balance = userNet.balance
                user.bonus_acc = userNet.bonus_acc
                user.verified = userNet.verified
                user.autoWorkEnabled = userNet.autoWorkEnabled
                user.autoWork = userNet.autoWork
                user.needEditCheckOnline =
                    if (userNet.isNeedEditCheckOnline) 1 else 0
                user.orderHideComission = filterSettings != null && filterSettings.comission == 1
                settings.save(user)
            }
        }
        res
    }

    /**
     * Сохранить URL в конфиг
     */
    suspend fun setUrl(url: String): Boolean = withContext(Dispatchers.IO) {
        val user = settings.load()
        user.apiUrl = url
        settings.save(user)

        // дублируем в SharedPreferences
        preferences.edit().putString(OFFERED_SERVER_URL, url).apply()
        true
    }

    /**
     * Like confirmNumber, the request runs first and the connectivity check only replaces its
     * result afterwards.
     */
    suspend fun createOrder(order: BuildingOrder) = withContext(Dispatchers.IO) {
        val res = try {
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

}
