package app.noduty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.duty.repository.DutyRepository
import app.tariff.TariffConfig
import kotlinx.coroutines.launch

/**
 * The duty tariff for the duty tab: whether the courier may take duties (rating high enough, or
 * already on duty) and what a shift pays. Asks the repository for a fresh tariff when created.
 */
class NoDutyViewModel(private val dutyRepository: DutyRepository) : ViewModel() {

    private val tariffLiveData = MutableLiveData<TariffConfig>()

    val tariff: LiveData<TariffConfig>
        get() = tariffLiveData

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, where setting LiveData.value is allowed;
            // collecting stops when the view model is cleared.
            dutyRepository.observeTariff().collect { tariffLiveData.value = it }
        }
        dutyRepository.update()
    }
}
