package duty.dates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.duty.repository.DutyRepository
import app.tariff.TariffConfig
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * The days a duty can be booked for (today and the next days, DAYS in all) and the duty tariff
 * shown above them.
 */
class DutyDatesViewModel(private val dutyRepository: DutyRepository) : ViewModel() {

    /**
     * Computed once, when the view model is created; it starts at today's local midnight.
     */
    val dates: List<Date> = nextDays(Calendar.getInstance())

    private val tariffLiveData = MutableLiveData<TariffConfig>()

    val tariff: LiveData<TariffConfig>
        get() = tariffLiveData

    init {
        viewModelScope.launch {
            // Collects until viewModelScope is cancelled with the view model.
            dutyRepository.observeTariff().collect { tariffLiveData.value = it }
        }
    }

    companion object {
        const val DAYS = 7

        /** Midnight of the given day and of the DAYS - 1 days after it. */
        fun nextDays(from: Calendar): List<Date> {
            // Cloned so the caller's calendar is not moved.
            val day = from.clone() as Calendar
            day.set(Calendar.HOUR_OF_DAY, 0)
            day.set(Calendar.MINUTE, 0)
            day.set(Calendar.SECOND, 0)
            day.set(Calendar.MILLISECOND, 0)
            return List(DAYS) {
                val date = day.time
                // The time is read before adding, so the first date is today. Month ends roll
                // over: from 30 January the dates are 30 and 31 January, then 1 to 5 February.
                day.add(Calendar.DAY_OF_MONTH, 1)
                date
            }
        }
    }
}
