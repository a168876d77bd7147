package com.app.peshkariki.Fragment.webbalance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the activity's screens: the last payment the web payment screen saw through, for the
 * screens that show the balance after it.
 */
class WebBalanceViewModel : ViewModel() {
    private val paid = MutableLiveData<String?>()
    val lastPayment: LiveData<String?> get() = paid

    /**
     * This must be called on the main thread (setValue). Every call notifies observers, even with
     * the same value, and null clears the payment.
     */
    fun updateBalance(amount: String?) {
        paid.value = amount
    }
}
