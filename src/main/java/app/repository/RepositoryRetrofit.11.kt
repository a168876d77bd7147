package app.repository

import android.content.SharedPreferences
import com.app.peshkariki.Model.FilterSettings
import app.dao.SettingsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import app.api.ApiService

/**
 * Each request runs on Dispatchers.IO and returns an ApiResult built from the response's success,
 * data, message and code fields.
 */
class RepositoryRetrofit(
    val api: ApiService,
    private val appPrefs: SharedPreferences,
    val settings: SettingsDao,
    val connectionChecker: ConnectivityChecker
) {

    /**
     * The request is always sent, and connectivity is checked only afterwards by ifNet; without a
     * connection any success or error is replaced by the no-connection result.
     */
    suspend fun clearHideOrder(): ApiResult<*> = withContext(Dispatchers.IO) {
        try {
            val r = api.clearHideOrder()
            // A missing error code becomes 0 in the error result.
            if (r.success) ApiResult.success(r.data)
            else ApiResult.error(r.message, r.code ?: 0)
        } catch (e: Exception) {
            // Every exception from the call or from reading the response is logged and turned into
            // the exception result, so nothing is thrown to the caller.
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }.ifNet()
    }

    /* -------------------- Тарифы -------------------- */

    suspend fun getTariffs(uid: String): ApiResult<*> = withContext(Dispatchers.IO) {
        try {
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

    suspend fun setSetting(uid: String, infoMessage: String?): ApiResult<*> =
        withContext(Dispatchers.IO) {
            // Here connectivity is checked before the call, so nothing is sent without a
            // connection. getTicketMessage, closeTicket and getUntakenOrder follow the same order.
            if (!connectionChecker.isConnected()) return@withContext ApiResult.noConnection()
            try {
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

    /**
     * This only writes local settings and makes no network call, so it ignores connectivity. It
     * always returns true. The time is stored as its decimal string, so 1500 becomes "1500".
     */
    suspend fun closeInfo(time: Long): Boolean = withContext(Dispatchers.IO) {
        settings.load().let { it.infoTime = time.toString(); settings.save(it); true }
    }

    suspend fun getTicketMessage(uid: String): ApiResult<*> = withContext(Dispatchers.IO) {
        if (!connectionChecker.isConnected()) return@withContext ApiResult.noConnection()
        try {
            val r = api.getTicketMessage(uid)
            if (r.success) ApiResult.success(r.data)
            else ApiResult.error(r.message, r.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
    }

    /**
     * Every filter field goes to the API as a string through toString. Like clearHideOrder, the
     * call is made first and ifNet checks connectivity after it.
     */
    suspend fun setSettings(f: FilterSettings): ApiResult<*> = withContext(Dispatchers.IO) {
        try {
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
            val r = api.getUntakenOrder(uid)
            if (r.success) ApiResult.success(r.data)
            else ApiResult.error(r.message, r.code ?: 0)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            e.printStackTrace()
            ApiResult.exception()
        }
    }

}
