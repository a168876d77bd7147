/*
 * Models a page load as loading, failure, or a page number with its entries.
 */
package app.order.model

import app.ui.ArgsMarker

sealed class OrderResult : ArgsMarker {
    object Loading : OrderResult()
    object Failure : OrderResult()
    data class Success(
        val currentPage: Int,
        val items: List<OrderItem2>
    ) : OrderResult()
}
