/*
 * Keeps the payment step's state in a ViewModel so it survives configuration changes, using
 * observable LiveData for the draft, wallets, cards and comment, and plain fields for the rest.
 */
package app.ordercreation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.peshkariki.Fragment.ordercreation.entities.LocalMonetaryOperation
import com.app.peshkariki.Fragment.ordercreation.entities.remote.EwalletType
import com.app.peshkariki.Model.BankCard

class PaymentSelectionViewModel : ViewModel() {
    val orderDraft = MutableLiveData(OrderDraft())
    val ewallets = MutableLiveData<List<EwalletType>?>()
    var operation = LocalMonetaryOperation.NONE
    val bankCards = MutableLiveData(emptyList<BankCard>())
    val comment = MutableLiveData("")
    /**
     * Starts at -1, which is no valid list position, so nothing counts as selected until it is
     * set.
     */
    var selectedIndex = -1
    var paymentValue: String? = null
    var paymentNote = ""
}
