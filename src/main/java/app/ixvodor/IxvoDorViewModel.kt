/*
 * Keeps the weight options for a dialog and tracks which one the user picked. updateWeights
 * publishes a list and can mark one entry checked. selectWeight reads that same list to set the
 * selected weight, an invalid-selection flag and a selection-changed flag. The list starts empty,
 * so any selection made before updateWeights counts as out of range.
 */
package app.ixvodor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.peshkariki.Fragment.ordercreation.entities.ShipmentWeight

class IxvoDorViewModel : ViewModel() {

    /**
     * Exposed read-only through weights, and only updateWeights replaces it.
     */
    private val weightList = MutableLiveData<List<ShipmentWeight>>(listOf())
    private val _selectedWeight = MutableLiveData<ShipmentWeight?>(null)
    private val _invalidSelection = MutableLiveData(false)
    private val _selectionChanged = MutableLiveData(false)

    val weights: LiveData<List<ShipmentWeight>> = weightList
    val selectedWeight: LiveData<ShipmentWeight?> = _selectedWeight
    val invalidSelection: LiveData<Boolean> = _invalidSelection
    val selectionChanged: LiveData<Boolean> = _selectionChanged

    fun selectWeight(position: Int) {
        // A negative position throws IllegalArgumentException instead of being flagged. For
        // example, selectWeight(-1) throws, while selectWeight(5) on a 3-item list sets
        // invalidSelection to true and selectedWeight to null.
        require(position >= 0) { "Index must be equal to or greater than zero" }
        weightList.value?.also { weightList ->
            if (position < weightList.size) {
                val weight = this.weightList.value?.get(position)
                requireNotNull(weight) { "Weight with index $position selected, but it is null" }
                _invalidSelection.value = false
                _selectedWeight.value = weight
            } else {
                // A position past the end of the list means no valid weight is chosen
                _invalidSelection.value = true
                _selectedWeight.value = null
            }
            // Set after every valid or invalid selection and never set back to false in this
            // class, so observers see true from the first selection on.
            _selectionChanged.value = true
        }
    }

    /**
     * An out-of-range or null index leaves the list unmarked; only the matching item is copied
     * with isChecked = true.
     */
    fun updateWeights(list: List<ShipmentWeight>, selectedIndex: Int?) {
        var weightList = list
        if (selectedIndex != null) {
            if (selectedIndex in weightList.indices) {
                weightList = weightList.mapIndexed { index, shipmentWeight ->
                    if (index == selectedIndex) shipmentWeight.copy(isChecked = true) else shipmentWeight
                }
            }
        }
        // Other entries keep the isChecked they arrived with, and selectedWeight is left as it is.
        this.weightList.value = weightList
    }

}
