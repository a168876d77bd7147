package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.dao.SettingsDao
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Model.ResponseNotification
import com.app.peshkariki.Model.Settings
import com.app.peshkariki.Model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

class RepositoryRetrofit(
    val connectionChecker: ConnectivityChecker,
    private val settingsDao: SettingsDao,
    private val apiService: ApiService,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Reports the app version to the server at most once: the stored lastAppVersion acts as the
     * marker. A rejected response is only logged and still returns true, so only a thrown
     * exception yields false.
     */
    suspend fun saveVersionApp():Boolean = withContext(Dispatchers.IO){
        val apiConfig = settingsDao.setting
        // Version already reported to the server
        if (apiConfig.lastAppVersion.equals("557"))
            return@withContext true

        return@withContext  try{
            val responseApp = apiService.sendVersionApp()
            if (responseApp.isSuccess) {
                // The marker is stored only on success, so a rejected or failed send is retried on
                // the next call.
                apiConfig.lastAppVersion = "557"
                settingsDao.setting = apiConfig
            } else
                ErrorLogger.logMessage(responseApp.message()
                    ?: "Не удалось отправить сведения об устройстве")
            true
        }
        catch (ex: Exception){
            ErrorLogger.logException(ex)
            ex.printStackTrace()
            // The ApiResult built here is discarded; the Boolean below is what callers see.
            ApiResult.fail()
            false
        }
    }

    /**
     * Unlike saveVersionApp, always resends the version and then refreshes the cached profile.
     * Returns false only when the version send or the profile copy throws; a rejected version
     * response or a failed rating request still returns true.
     */
    suspend fun saveVersionAppAfterLogin(): Boolean = withContext(Dispatchers.IO) {
        val apiConfig: Settings = settingsDao.setting
        try {
            val responseApp = apiService.sendVersionApp()
            if (responseApp.isSuccess) {
                apiConfig.lastAppVersion = "557"
                settingsDao.setting = apiConfig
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
        // Holds an error or failure instead of throwing, so the connectivity check below can still
        // replace it.
        var result: ApiResult<Any> = try {
            val response = apiService.getUserRatingList()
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
            // Checked after the request, so noConnection overrides even a successful result and
            // the cached profile is left untouched.
            if (!connectionChecker.isConnected) {
                result = ApiResult.noConnection()
            }
            when (result.status()) {
                ResultStatus.SUCCESS -> {
                    // Assumes the rating response data is a map holding a User under "user"; a
                    // different shape throws here and is caught below, returning false.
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
                    // Stores an empty string rather than null when the user has no email.
                    apiConfig.email = if (email.isNullOrEmpty()) "" else user.email!!
                    apiConfig.type = user.type
                    apiConfig.verified = user.verified
                    apiConfig.autoWorkEnabled = user.autoWorkEnabled
                    apiConfig.autoWork = user.autoWork
                    // The cache keeps these flags as 1/0 integers rather than Booleans.
                    apiConfig.needEditCheckOnline = if (user.isNeedEditCheckOnline) 1 else 0
                    val selfEmployedData = user.selfEmployedData
                    // Counts as self-employed only when the data exists and reports itself active.
                    apiConfig.selfEmployed = if (selfEmployedData != null && selfEmployedData.isActive()) 1 else 0
                    apiConfig.onDuty = user.isOnDuty
                    apiConfig.dutySoon = user.dutySoon
                    apiConfig.dutyCanBeEnabled = user.dutyCanBeEnabled
                    apiConfig.dutyEnabled = user.isDutyEnabled
                    // Written back as one object, so all fields are saved together or not at all.
                    settingsDao.setting = apiConfig
                }
                else -> {}
            }

            true
        } catch (ex: java.lang.Exception) {
            ErrorLogger.logException(ex)
            ex.printStackTrace()
            ApiResult.fail()
            false
        }
    }

    /**
     * Not wrapped in withContext or try/catch: the thread choice and any exception are left to the
     * caller.
     */
    @Throws(JSONException::class)
    suspend fun fetchUser(): HashMap<Any, Any> {
        return  apiService.fetchUser()
    }

    suspend fun selectRecurrentCard(recurrentId:String):ApiResult<Any> = withContext(Dispatchers.IO){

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
        // Connectivity is checked after the request, so noConnection replaces any outcome, success
        // included.
        return@withContext when(!connectionChecker.isConnected){
            true -> ApiResult.noConnection()
            false -> result
        }
    }

    suspend fun sendAutoAssignment(paymentId:String):ApiResult<Any> = withContext(Dispatchers.IO){

        val result = try{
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

    /**
     * Runs on the caller's context, and exceptions reach the caller.
     */
    suspend fun getNotification(id:String): ResponseNotification {
        return apiService.getNotification(id);
    }

    suspend fun sendChangeServices(orderId: String, services: MutableList<OrderService>): ApiResult<Any>  = withContext(Dispatchers.IO){
        // Unlike the other calls, connectivity is checked first, so no request is sent while
        // offline.
        if (!connectionChecker.isConnected)
            return@withContext ApiResult.noConnection()

        try{
            val response = apiService.sendChangeServices(orderId, services)
            // Uses the response's status flag and actionMessage rather than isSuccess and
            // message().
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

}
