/*
 * ViewModel holding the duty screen's mode (MAIN at start), its search text and a private LiveData
 * string that submitList replaces.
 */
package app.duty.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DutyViewModel : ViewModel() {
    private val list = MutableLiveData<String>("Список")

    var mode: DutyMode = DutyMode.MAIN

    var searchQuery: String = ""


    fun submitList(str: String) {
        list.value = str
    }
}
