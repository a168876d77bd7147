/*
 * Wraps the tracking API calls in RepositoryResult and checks connectivity before each request.
 * searchTrackingOrder turns the returned orders into one summary via toOrdersSummary, while
 * searchTrackingOrders hands back the raw order list.
 */
package tracking

import app.retrofit.RetrofitApi
import app.repository.RepositoryResult
import app.tracking.OrderTrackingModel
import com.app.peshkariki.Model.OrderX
import app.network.ConnectivityChecker

class OrderTrackingDatasource(
    private val api:RetrofitApi,
    private val netManager:ConnectivityChecker,
) {

    /**
     * Offline, this returns NoConnection without calling the API. A failed response becomes Error,
     * with an empty message if none was sent.
     */
    suspend fun searchTrackingOrder(orderId:String,type:String,email:String) : RepositoryResult<OrderTrackingModel> {
        return if (netManager.isConnected()) {
            val response = api.searchTrackingOrder(orderId,type,email)
            if (response.isSuccess) {
                // Null or empty orders yield a successful model with no order data, which also
                // keeps toOrdersSummary from running on an empty list.
                if (response.orders.isNullOrEmpty()) return RepositoryResult.Success(OrderTrackingModel(isSuccess = true))
                RepositoryResult.Success(response.orders.toOrdersSummary())
            }
            else RepositoryResult.Error(response.message ?: "")
        }
        else RepositoryResult.NoConnection
    }

    suspend fun searchTrackingOrders() : RepositoryResult<List<OrderX>> {
        return if (netManager.isConnected()) {
            val response = api.searchTrackingOrders()
            if (response.isSuccess) {
                // A missing orders list counts as success with an empty list, not as an error.
                if (response.orders == null) return RepositoryResult.Success(emptyList())
                RepositoryResult.Success(response.orders)
            }
            else RepositoryResult.Error(response.message ?: "")
        }
        else RepositoryResult.NoConnection
    }
}
