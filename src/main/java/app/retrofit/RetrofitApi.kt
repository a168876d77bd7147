package app.retrofit

import com.app.peshkariki.Model.responseRetrofit.ResponseOrdersSearch
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The order-tracking endpoints: one order found by its number and the receiver's phone (and the
 * code sent to that phone), and the orders the signed-in user receives.
 */
interface RetrofitApi {

    /**
     * The parameters travel in the query string, and the body stays empty. platform is 2 unless a
     * caller passes another value.
     */
    @POST("order/searchTrackingOrder")
    suspend fun searchTrackingOrder(
        @Query("oid") orderId: String,
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("platform") platform: Int = 2,
    ): ResponseOrdersSearch

    /**
     * Returns the same type as the single search.
     */
    @POST("order/searchTrackingOrders")
    suspend fun searchTrackingOrders(
        @Query("platform") platform: Int = 2,
    ): ResponseOrdersSearch
}
