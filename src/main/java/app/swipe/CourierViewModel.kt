/*
 * Holds a count as observable LiveData that starts at zero.
 */
package app.swipe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CourierViewModel : ViewModel() {
    val count = MutableLiveData(0)
}
