/*
 * A closed set of list states: two stateless objects and data variants that carry text, orders, a
 * page number, a loading flag or an error description.
 */
package app.orderstate

import app.order.items.OrderListItem
import com.app.peshkariki.Model.OrderX

sealed class ListState {
	/**
	 * As objects, IdleState and HiddenState are single instances compared by identity.
	 */
	object IdleState : ListState()
	object HiddenState : ListState()
	data class SetEmpty(val emptyText: String) : ListState()
	data class SetInfoString(val infoString: String?) : ListState()
	data class SetOrder(val orders: List<OrderX>) : ListState()
	data class SetOrderNew(val orders: List<OrderListItem>, val page: Int) : ListState()
	data class Loading(val isLoading: Boolean) : ListState()
	data class ShowError(val desc: String) : ListState()
	data class ShowErrorToast(val desc: String) : ListState()
}
