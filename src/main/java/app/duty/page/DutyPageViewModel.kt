/*
 * Loads tariffs for a date on the IO dispatcher and turns the repository result into a
 * DutyPageState, plus a toast event on failure. On success the tariffs are sorted by shift length,
 * longest first, and each tariff that starts a new length group is flagged so the list can show a
 * header above it.
 */
package app.duty.page

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.Tariff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DutyPageViewModel(private val repositoryRetrofit: RepositoryRetrofit) : BaseViewModel<DutyPageState>(
    DutyPageState.Loading) {


    private var currentDate: String? = null

    @Suppress("UNCHECKED_CAST")
    fun loadTariffs(date:String) = viewModelScope.launch(Dispatchers.IO) {
        if(!isActive) {
            ErrorLogger.log("launch stoped")
            return@launch
        }
        currentDate = date
        try {
            val loadingStatus = repositoryRetrofit.getTariffs(date)

            when (loadingStatus.status) {
                ResultStatus.SUCCESS -> {
                    // The success payload must be a map whose tariffs key holds a List of Tariff;
                    // any other shape throws, is caught below and only logged, and the previous
                    // state stays in place.
                    val data = loadingStatus.data as HashMap<Any, Any>
                    val tariffs = prepareTariffs(data["tariffs"] as List<Tariff>)
                    stateLiveData.postValue(DutyPageState.Success(tariffs))
                }
                ResultStatus.ERROR -> {
                    postEvent(ViewEvent.ShowToast( loadingStatus.message ?: "Ошибка"))
                    stateLiveData.postValue(DutyPageState.Error)
                }
                ResultStatus.FATAL_ERROR -> {
                    postEvent(ViewEvent.ShowToast( "Ошибка загрузки"))
                    stateLiveData.postValue(DutyPageState.Error)
                }
                ResultStatus.NO_CONNECTING -> {
                    postEvent(ViewEvent.ShowToast("Отсутствует интернет"))
                    stateLiveData.postValue(DutyPageState.NoConnection)
                }
                else -> {
                    postEvent(ViewEvent.ShowToast("Ошибка загрузки"))
                    stateLiveData.postValue(DutyPageState.Error)
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
    /**
     * Sets isFirst on the Tariff objects themselves. Example: lengths 4, 8, 4 are sorted to 8, 4,
     * 4 and get isFirst true, true, false.
     */
    private fun prepareTariffs(tariffs:List<Tariff> ):List<Tariff> {
        val sorted = tariffs.sortedWith(TariffComparator())
        val preparedTariffs = mutableListOf<Tariff>()
        var prev: Tariff? = null
        sorted.forEach { cur ->
            if (prev == null) {
                cur.isFirst = true
            } else {
                cur.isFirst = (cur.hoursEnd - cur.hoursStart) != (prev!!.hoursEnd - prev!!.hoursStart)
            }
            preparedTariffs.add(cur)
            prev = cur
        }
        return preparedTariffs
    }

    /**
     * Compares second against first, which sorts by descending length; sortedWith is stable, so
     * tariffs of equal length keep the repository order.
     */
    class TariffComparator : Comparator<Tariff> {
        override fun compare(first: Tariff, second: Tariff): Int {
            return (second.hoursEnd - second.hoursStart).compareTo(
                (first.hoursEnd - first.hoursStart)
            )
        }
    }

}
