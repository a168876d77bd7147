package app.repository

import android.content.SharedPreferences
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Model.Response
import com.app.peshkariki.Model.ResponseCities
import app.dao.SettingsDao
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryRetrofit(
    val connectivity: ConnectivityChecker,
    val settingsStore: SettingsDao,
    private val preferences: SharedPreferences
) {

    /**
     * Runs on the IO dispatcher. Any exception from the call or from reading the response is
     * logged and mapped to ApiResult.exception().
     */
    suspend fun getCheckPrint(publicOrder: BuildingOrder): ApiResult<*> = withContext(Dispatchers.IO){
        val result = try {
            val r = apiService.checkPrint(publicOrder)
            // A missing error code is reported as 0.
            if (r.isSuccess) ApiResult.success(r.data())
            else ApiResult.error(r.message(), r.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
        // The request is always attempted first; if the device reports no connection afterwards,
        // noInternet replaces even a successful result.
        return@withContext if(connectivity.isConnected()) result else ApiResult.noInternet()
    }

    suspend fun removeFromBlackList(idOrder: String): ApiResult<*> = withContext(Dispatchers.IO){
        val result = try {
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
        // Unlike getCheckPrint, this checks connectivity before the request, so no call is made
        // while offline.
        if(!connectivity.isConnected()) return@withContext ApiResult.noInternet()

        try {
            val response: ResponseCities = apiService.getCities()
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
            val response: Response = apiService.resetFilter()
            // Success here depends on status rather than isSuccess, and actionMessage serves as
            // the error text.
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
            val r = apiService.getClientPromoCode()
            if (r.isSuccess) ApiResult.success(r.data())
            else ApiResult.error(r.message(), r.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
        // As in getCheckPrint, this runs after the request, so being offline overrides whatever
        // the server returned.
        return@withContext if(connectivity.isConnected()) result else ApiResult.noInternet()
    }
    suspend fun returnItems(id: String, products: List<Array<String>>, reason: String): ApiResult<*> = withContext(Dispatchers.IO){
        // Checked up front, so no return is sent while offline.
        if(!connectivity.isConnected()) return@withContext ApiResult.noInternet()
        try {
            val response = apiService.returnItems(id, products, reason)
            return@withContext if (response.isSuccess) ApiResult.success(response.data()) else
                ApiResult.error(response.message(), response.code() ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            return@withContext ApiResult.exception()
        }
    }
    /**
     * Reads only local settings and makes no network call, so it works offline.
     */
    suspend fun getCommissionAvailability(): Boolean = withContext(Dispatchers.IO){
        return@withContext settingsStore.config().orderHideComission
    }
    suspend fun saveAvatar(file: File): ApiResult<*> = withContext(Dispatchers.IO){
        val result = try {
            val r = apiService.saveAvatar(file)
            if (r.isSuccess) ApiResult.success(r.data())
            else ApiResult.error(r.message(), r.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
        // The upload is attempted even while offline; the result is then replaced by noInternet.
        return@withContext if(connectivity.isConnected()) result else ApiResult.noInternet()
    }
    suspend fun getFavoriteList(): ApiResult<*> = withContext(Dispatchers.IO){
        val result = try {
            val r = apiService.getFavoriteList()
            if (r.isSuccess) ApiResult.success(r.data())
            else ApiResult.error(r.message(), r.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
        // Connectivity is checked only after the request, and noInternet takes precedence over its
        // outcome.
        return@withContext if(connectivity.isConnected()) result else ApiResult.noInternet()
    }

}
