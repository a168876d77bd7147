package app.repository

import android.content.SharedPreferences
import app.api.ApiService
import app.dao.SettingsDao
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import com.app.peshkariki.Model.Response
import com.app.peshkariki.Model.ResponseListOrders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.File

/**
 * Each wrapper returns an ApiResultFactory2 result rather than throwing: success, error with the
 * server message and code, noInternet, or unknownError for any exception.
 */
class RepositoryRetrofit(
    private val apiService: ApiService,
    private val settingsStore: SettingsDao,
    private val preferences: SharedPreferences,
    private val connectivity: ConnectivityChecker
) {

    /**
     * The upload always runs, even offline; the connectivity check comes after it and replaces
     * whatever it produced with noInternet.
     */
    suspend fun saveCheckOnlinePhoto(file: File?, s : String) = withContext(Dispatchers.IO) { val response = try {
        val id = getApiService().saveCheckOnlinePhoto(file,s)
        // A missing error code is reported as 0.
        if (id.isSuccess()) ApiResultFactory2.success(id.data())
        else ApiResultFactory2.error(id.message(), id.code() ?: 0)
    } catch (e: Exception) {
        // Every exception, including an I/O failure during the upload, is logged and collapses
        // into unknownError, so callers cannot tell the causes apart.
        ErrorLogger.instance.log(e)
        e.printStackTrace()
        ApiResultFactory2.unknownError()
    }

    return@withContext if (getConnectionChecker().isOnline())
    response
    else
        ApiResultFactory2.noInternet()
    }

    suspend fun getHistoryPagination(page: Int, perPage: Int?) = withContext(Dispatchers.IO) {
        // The connectivity check comes first here, so no request is sent while offline.
        if (!getConnectionChecker().isOnline()) return@withContext ApiResultFactory2.noInternet()

        val response = try {
            val model = getApiService().getHistoryPagination(page,perPage)

            // This endpoint reports success through status and has no message, so on failure the
            // numeric code is passed as both message and code.
            if (model.status)
                // A return inside try exits withContext directly, so response only ever holds the
                // unknownError from the catch block.
                return@withContext ApiResultFactory2.success<Any>(model.data)

            return@withContext ApiResultFactory2.error<Any>(model.code.toString(), model.code)
        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }
        return@withContext response
    }

    suspend fun saveGcmToken(gcmToken: String) = withContext(Dispatchers.IO) {
    if (!getConnectionChecker().isOnline()) return@withContext ApiResultFactory2.noInternet()

    val response = try {
        val id = getApiService().saveGcmToken(gcmToken)
        if (id.isSuccess()) ApiResultFactory2.success(id.data())
        else ApiResultFactory2.error(id.message(), id.code() ?: 0)
    } catch (e: Exception) {
        ErrorLogger.instance.log(e)
        e.printStackTrace()
        ApiResultFactory2.unknownError()
    }

    return@withContext response
    }

    /**
     * Unlike the other methods this one neither switches to Dispatchers.IO nor catches anything; a
     * JSONException reaches the caller.
     */
    @Throws(JSONException::class)
    suspend fun getRequestHeaders(): HashMap<Any, Any> {
        return apiService.getHeaders()
    }

    suspend fun saveLastCommentApp() = withContext(Dispatchers.IO) {
        if (!getConnectionChecker().isOnline()) {
            return@withContext ApiResultFactory2.noInternet()
        }

        val response = try {
            val id = getApiService().saveLastCommentApp()
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }
        return@withContext response
    }

    /**
     * No connectivity check or exception handling: network and parsing failures propagate to the
     * caller, and the call runs on the caller's dispatcher.
     */
    suspend fun getOrderList(page: Int?): ResponseListOrders {
        return apiService.fetchOrderList(page)
    }

    suspend fun getMyArchiveOrders(barcode: String) = withContext(Dispatchers.IO) {
        val response = try {
            val id = getApiService().getMyArchiveOrders(barcode)
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }

        // The request always runs; being offline overrides its result afterwards.
        return@withContext if (getConnectionChecker().isOnline())
            response
        else
            ApiResultFactory2.noInternet()
    }

    /**
     * Same order as getMyArchiveOrders: the status change is sent first and only then is the
     * result overridden with noInternet when offline.
     */
    suspend fun saveTalbeNex(staffId: String, orderId: String, orderStatus: String) =
        withContext(Dispatchers.IO) { val response = try {
            val id = getApiService().saveTalbeNex(staffId, orderId, orderStatus)
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)
        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }

        return@withContext if (getConnectionChecker().isOnline())
            response
        else
            ApiResultFactory2.noInternet()
    }

    /**
     * If connectivity drops during the call, a successful response is still discarded in favour of
     * noInternet.
     */
    suspend fun getMyDuties() = withContext(Dispatchers.IO) {
        val response = try {
            val id = getApiService().getMyDuties()
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }
        return@withContext if (getConnectionChecker().isOnline())
            response
        else
            ApiResultFactory2.noInternet()
    }

    suspend fun saveTicketFile(photoFile: File?, fileName: String?) = withContext(Dispatchers.IO) {
        // The file and name go straight to the API call; a null file is not rejected here.
        if (!getConnectionChecker().isOnline()) return@withContext ApiResultFactory2.noInternet()

        val response = try {
            val id = getApiService().saveTicketFile(photoFile,fileName)
            if (id.isSuccess()) ApiResultFactory2.success(id.data())
            else ApiResultFactory2.error(id.message(), id.code() ?: 0)

        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
            e.printStackTrace()
            ApiResultFactory2.unknownError()
        }
        return@withContext response
    }
}
