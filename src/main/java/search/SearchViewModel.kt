package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the activity's screens: the order id waiting to be taken when the list appears, and the
 * title of the list.
 */
class SearchViewModel : ViewModel() {

    /**
     * Empty means no order is waiting; nothing here clears it after it is taken.
     */
    private var pendingOrderId = ""
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    fun pendingOrderId(): String = pendingOrderId

    fun setPendingOrderId(orderId: String) {
        pendingOrderId = orderId
    }

    fun setTitle(title: String) {
        // setValue, so it must be called on the main thread.
        _title.value = title
    }
}
