/*
 * Loads courier statistics once, when the view model is created, and splits the result into
 * separate LiveData streams for stats, referral totals, lists and top couriers. loadStatistics
 * sets LOADING, awaits the repository call, then maps its ResultStatus onto a StatsLoadState.
 * Top-courier ratings feed a derived stream sorted by sum, highest first.
 */
package app.calnetor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import com.app.peshkariki.Model.RenriToResponse
import com.app.peshkariki.Model.Stats
import com.app.peshkariki.Model.StatsLists
import com.app.peshkariki.Model.StatsTotal
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.logging.ErrorLogger

class CourierStatisticsViewModel(
    private val repository: RepositoryRetrofit
) : ViewModel() {

    private val _loadState = MutableLiveData<StatsLoadState>()
    val loadState: LiveData<StatsLoadState> get() = _loadState

    private val _stats = MutableLiveData<Stats>()
    val stats: LiveData<Stats> get() = _stats
    private val statsTotal = MutableLiveData<StatsTotal>()
    private val _statsLists = MutableLiveData<StatsLists>()
    val statsLists: LiveData<StatsLists> get() = _statsLists
    private val ratings = MutableLiveData<List<RenriToResponse>>(emptyList())

    /**
     * Empty input maps to a new empty list; otherwise it yields a sorted copy, so sums 5, 12, 8
     * come out as 12, 8, 5.
     */
    private val sortedRatings = ratings.map { list ->
        if (list.isNullOrEmpty()) {
            return@map listOf<RenriToResponse>()
        }
        list.sortedWith(sumComparator())
    }

    /**
     * The load starts here, so each new instance issues one request; nothing else in the class
     * calls loadStatistics.
     */
    init {
        loadStatistics()
    }

    // Orders couriers by sum, highest first
    class sumComparator : Comparator<RenriToResponse> {
        /**
         * The arguments are swapped, so a larger sum compares as smaller and is placed first.
         */
        override fun compare(o1: RenriToResponse, o2: RenriToResponse): Int {
            return compareValues(o2.sum, o1.sum)
        }

    }

    private fun loadStatistics() = viewModelScope.launch {
        // Logs and returns without requesting anything if the scope was already cancelled.
        if (!this.isActive) {
            ErrorLogger.log("launch stoped")
            return@launch
        }
        // Assigned through value, which needs the main thread that viewModelScope launches on; the
        // later updates use postValue.
        _loadState.value = StatsLoadState.LOADING
        val result = repository.getUserStatistics()
        // Any status not listed below leaves loadState at LOADING.
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // A successful payload is read as a map with the keys stats, referrals, lists and
                // topCourier.
                val data = result.data as HashMap<Any, Any>
                // LOADED is posted before the data values, so a loadState observer can run before
                // stats and lists hold anything.
                _loadState.postValue(StatsLoadState.LOADED)
                _stats.postValue(data["stats"] as Stats)
                statsTotal.postValue(data["referrals"] as StatsTotal)
                _statsLists.postValue(data["lists"] as StatsLists)
                ratings.postValue(data["topCourier"] as List<RenriToResponse>)
            }

            ResultStatus.ERROR -> {
                _loadState.postValue(StatsLoadState.ERROR)
            }

            ResultStatus.FATAL_ERROR -> {
                _loadState.postValue(StatsLoadState.FATAL_ERROR)
            }

            // A missing connection is reported as ERROR_INTERNET rather than ERROR.
            ResultStatus.NO_CONNECTING -> {
                _loadState.postValue(StatsLoadState.ERROR_INTERNET)
            }

            else -> {

            }
        }
    }
}
