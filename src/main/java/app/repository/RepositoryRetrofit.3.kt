package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.balance.BalanceModel
import app.dao.SettingsDao
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import com.app.peshkariki.Model.Settings
import com.app.peshkariki.Model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Repository over the Retrofit API service; successful user responses are cached in the settings.
class RepositoryRetrofit(
    private val apiService: ApiService,
    private val settingsDao: SettingsDao,
    private val connectionChecker: ConnectivityChecker,
    private val preferences: SharedPreferences
) {
    /**
     * Get balance storage
     */
    suspend fun getBalanceStorage(): BalanceModel = withContext(Dispatchers.IO) {
        // Every path below assigns a result before it is read: success or error from the response,
        // unknown when the call throws.
        var responseData: ApiResult<out Any>
        val settings = settingsDao.get()

        try {
            val retrofitResponseData = apiService.getUserRatingList()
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

        // The connectivity check runs after the request, so when offline it replaces any result,
        // even a success, with noConnection and the cache is left as it was.
        if (!connectionChecker.isOnline()) {
            responseData = ApiResult.noConnection()
        }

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
            // The stored phone always carries a leading "+": "79001234567" becomes "+79001234567",
            // while "+79001234567" is kept as is.
            settings.phone = if (user.phone.contains("+")) user.phone else "+" + user.phone
            // Any premium value other than the string "0" counts as premium, including an empty
            // string.
            settings.premium = (if (user.premium != "0") 1 else 0)
            settings.city_string = user.city_string
            settings.balance = user.balance
            settings.bonus_acc = user.bonus_acc
            settings.verified = user.verified
            settings.autoWorkEnabled = user.autoWorkEnabled
            settings.autoWork = user.autoWork
            settings.needEditCheckOnline = if (user.isNeedEditCheckOnline) 1 else 0
            settingsDao.save(settings)
        }

        // Values come from the settings row whether or not the request succeeded, so a failed or
        // offline call returns the last cached balance.
        return@withContext BalanceModel(
            legalEntityType = settings.legalEntityType,
            userType = settings.type,
            verified = settings.verified,
            balance = settings.balance,
            bonusacc = settings.bonus_acc
        )
    }

    /**
     * Register
     */
    suspend fun register(
        phoneNumber: String,
        password: String,
        fio: String,
        usercity: String,
        email: String,
        userType: String,
        regCode: String,
        deviceId: String
    ): ApiResult<out Any> = withContext(Dispatchers.IO) {
        var responseData: ApiResult<out Any>
        val settings = settingsDao.get()

        try {
            val response = apiService.register(
                phoneNumber, password, fio, usercity, email, userType, regCode, deviceId
            )
            // Unlike the other calls, a successful response with a null body is treated as an
            // error here.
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

        if (!connectionChecker.isOnline()) {
            responseData = ApiResult.noConnection()
        }

        if (responseData.status == ResultStatus.SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            val map = responseData.data as HashMap<Any, Any>
            val user = map["user"] as User
            // The token is written both to the settings row and to SharedPreferences under
            // "token", so both copies change together.
            val token = map["token"] as String
            settings.token = token
            settings.id = user.id.toString()
            settings.avatar = user.avatar
            settings.fio = user.fio
            settings.rating = user.rating
            settings.city = user.city
            // The phone is stored exactly as received; unlike the balance refresh, no "+" is
            // added.
            settings.phone = user.phone
            settings.city_string = user.city_string
            settings.balance = user.balance
            settings.bonus_acc = user.bonus_acc
            // A null email is stored as an empty string.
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
            preferences.edit().putString("token", token).apply()
            settingsDao.save(settings)
        }

        return@withContext responseData
    }

    /**
     * Blacklist
     */
    suspend fun getBlackList(): ApiResult<out Any> = withContext(Dispatchers.IO) {
        var responseData: ApiResult<out Any>
        try {
            val retrofitResponseData = apiService.blackList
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

        // Here an offline check returns noConnection directly, discarding whatever the request
        // produced.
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
        // This call checks connectivity before the request, so no request is sent when offline.
        if (!connectionChecker.isOnline()) {
            return@withContext ApiResult.noConnection()
        }

        try {
            val retrofitResponseData = apiService.removeCashOut(userId)
            if (retrofitResponseData.isSuccessful) {
                responseData = ApiResult.success(retrofitResponseData.body)
            } else {
                // The error message is the status code rendered as text, not the response message.
                responseData = ApiResult.error(retrofitResponseData.code.toString(), retrofitResponseData.code ?: 0)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            responseData = ApiResult.unknown()
        }

        return@withContext responseData
    }

}
