package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.dao.SettingsDao
import com.app.peshkariki.Model.NotificationSettingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.network.ConnectivityChecker

// This file shows part of the RepositoryRetrofit class: the API calls that check the online
// state, set profile, notification and premium values and load the shop and metro lists,
// each returning an ApiResult.
class RepositoryRetrofit(
    private val apiService: ApiService,
    private val preferences: SharedPreferences,
    private val settingsStore: SettingsDao,
    private val connectivity: ConnectivityChecker
) {

    //  Метод отправки запроса checkOnline
    //---------------------------------------------------------
    suspend fun checkOnlineGet(): ApiResult<CheckOnlineData?> = withContext(Dispatchers.IO) {
        // Connectivity is checked first so no request is made offline; noConnection is then
        // returned without touching the API.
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
                // Any exception, including a malformed body or timeout, is logged and collapsed
                // into unknownError; the cause is not passed to the caller.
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
        // Returns the injected instance itself, so writes through it affect the repository's own
        // preferences.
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
    ): ApiResult<SuccessResponse?> = withContext(Dispatchers.IO) {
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
        // The request has already been sent above, so a lost connection still reports noConnection
        // even when the server applied the profile change; the caller cannot tell whether it took
        // effect.
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else result
    }
    //---------------------------------------------------------

    // Функция отправки запроса checkOnlineLoad
    //---------------------------------------------------------
    suspend fun checkOnlineLoad(): ApiResult<CheckOnlineLoadResponse?> = withContext(Dispatchers.IO) {
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else {
            try {
                val response = apiService.checkOnlineLoad()
                // This response signals success with status rather than isSuccess, and its payload
                // sits in checkOnline instead of data.
                if (response.status)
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
    suspend fun getShopsList(): ApiResult<ShopsList?> = withContext(Dispatchers.IO) {
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else {
            try {
                val response = apiService.getShopsList()
                if (response.status)
                    ApiResultFactory.success(response.data)
                else
                    ApiResultFactory.error(response.actionMessage, response.code)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                // Unlike its siblings this call does not print the stack trace; the exception
                // reaches only ErrorLogger.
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
    ): ApiResult<SuccessResponse?> = withContext(Dispatchers.IO) {
        val result = try {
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
        // Connectivity is checked only after the call, so the setting may already be saved on the
        // server when noConnection is returned.
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else result
    }
    //---------------------------------------------------------

    // Функция отправки CheckOnline на сервер
    //---------------------------------------------------------
    suspend fun checkOnlineSet(
        operator: String,
        shopId: Int,
        fromPoint: String,
        inPoint: String,
        lat: String,
        lng: String,
        options: String
    ): ApiResult<SuccessResponse?> = withContext(Dispatchers.IO) {
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else {
            try {
                // Arguments are passed in declaration order; lat and lng travel as strings exactly
                // as given, with no parsing or range check here.
                val response = apiService.checkOnlineSet(
                    operator,
                    shopId,
                    fromPoint,
                    inPoint,
                    lat,
                    lng,
                    options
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
    suspend fun getStartMetroList(): ApiResult<MetroAllListResponse?> =
        withContext(Dispatchers.IO) {

            val result = try {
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
            // Unlike the other getters, the list is requested before connectivity is checked; an
            // offline device pays for a failing request that is then logged before noConnection
            // replaces its result.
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
                // The success payload here is the server's message text, not a data field, which
                // is why the result type is String?.
                ApiResultFactory.success(response.message)
            else
                ApiResultFactory.error(response.message, response.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResultFactory.unknownError()
        }
        // Checked after the request, so a noConnection result does not mean the premium value was
        // left unchanged on the server.
        return@withContext if (!connectivity.isConnected()) {
            ApiResultFactory.noConnection()
        } else result
    }
    //---------------------------------------------------------

}
