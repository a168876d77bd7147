/*
 * Runs order-tracking lookups on the IO dispatcher and turns every outcome into a
 * RepositoryResult. Each call wraps the datasource call in runCatching and logs any failure
 * through ErrorLogger. An HTTP error is handed to the ErrorMessageParser to build the result. Any
 * other exception becomes a plain RepositoryResult.Error.
 */
package app.repository.orderTracking

import com.app.peshkariki.Model.OrderX
import tracking.OrderTrackingDatasource
import app.repository.RepositoryResult
import app.tracking.OrderTrackingModel
import app.util2.ErrorMessageParser
import app.logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class OrderTrackingRepository(
    private val orderTrackingDatasource: OrderTrackingDatasource,
    private val httpErrorHandler: ErrorMessageParser
) {
    suspend fun searchTrackingOrder(
        orderNumber: String,
        phone: String,
        code: String = ""
    ): RepositoryResult<OrderTrackingModel> = withContext(Dispatchers.IO) {
        runCatching {
            orderTrackingDatasource.searchTrackingOrder(orderNumber, phone, code)
        }.onFailure {
            ErrorLogger.log(it)
        }.getOrElse {
            // Only HTTP errors carry a server message worth parsing
            if (it is HttpException) httpErrorHandler.parseError(it) else RepositoryResult.Error()
        }
    }

    /**
     * Uses the same error mapping as searchTrackingOrder, but takes no search criteria and returns
     * a list of orders.
     */
    suspend fun searchTrackingOrders(): RepositoryResult<List<OrderX>> =
        withContext(Dispatchers.IO) {
            runCatching {
                orderTrackingDatasource.searchTrackingOrders()
            }.onFailure {
                ErrorLogger.log(it)
            }.getOrElse {
                if (it is HttpException) httpErrorHandler.parseError(it) else RepositoryResult.Error()
            }
        }
}
