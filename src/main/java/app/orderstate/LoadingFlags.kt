package app.orderstate

import androidx.lifecycle.MutableLiveData

/**
 * Хранит признак загрузки
 */
object LoadingFlags {
	
	private val loadingState = MutableLiveData(false)
	
	fun setLoading(value: Boolean) {
		// Setting value must happen on the main thread; LiveData throws otherwise.
		loadingState.value = value
	}

	private val hasOrdersState = MutableLiveData(false)

	fun setHasOrders(value: Boolean) {
		// Like setLoading, this must run on the main thread.
		hasOrdersState.value = value
	}
}
