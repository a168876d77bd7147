/*
 * Holds the state of a duty sign-up screen: it loads metro stations from the repository, exposes a
 * search-filtered view of them, tracks the chosen station and submits a duty request for it.
 * Loading starts in init and runs on the IO dispatcher, reporting through state (Loading, Idle or
 * Error) and one-off events sent with postEvent. The filtered list is rebuilt whenever either the
 * full list or the search text changes. A sign-up needs a prior selection, because signUpForDuty
 * reads the selected station's id and sends nothing without one.
 */
package app.duty2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.ui.BaseViewModel
import app.ui.ViewEvent
import com.app.peshkariki.Model.DutyMetro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.logging.ErrorLogger

/**
 * ViewModel для экрана деталей дежурства.
 * Управляет загрузкой станций метро, фильтрацией и записью на дежурство.
 *
 * @property repository Репозиторий для выполнения запросов к API.
 */

class DutyDetailViewModel(
    private val repository: RepositoryRetrofit,
) : BaseViewModel<DutyResult>(DutyResult.Loading) {

    /**
     * Starts empty, so the filtered list shows every station until the user types.
     */
    private val searchQuery = MutableLiveData<String>("")
    private val allMetros = MutableLiveData<List<DutyMetro>>(emptyList())

    /**
     * Список отфильтрованных станций метро, соответствующих текущему поисковому запросу.
     */
    val filteredMetros = createFilteredMetros()
    /**
     * Set to true by typing and to false by picking a station.
     */
    private val searchVisible = MutableLiveData(false)

    private val _selectedMetro = MutableLiveData<DutyMetro?>(null)

    /**
     * Текущая выбранная станция метро для записи на дежурство.
     */
    val selectedMetro: LiveData<DutyMetro?>
        get() = _selectedMetro


    /**
     * Runs once per ViewModel instance; later reloads must call loadMetros again.
     */
    init {
        loadMetros()
    }


    // Фильтрация станций по строке поиска
    private fun createFilteredMetros(): LiveData<List<DutyMetro>> {
        // A MediatorLiveData only updates while it is being observed, so filteredMetros stays
        // empty until the screen observes it.
        val result = MediatorLiveData<List<DutyMetro>>()
        fun applyFilter() {
            val query = searchQuery.value ?: ""
            val trains = allMetros.value ?: emptyList()
            // Case-insensitive substring match on shortName; for example, the query "park" keeps a
            // station named "Park Pobedy", and an empty query keeps the full list.
            result.value = if (query.isNotEmpty()) {
                trains.filter { it.shortName.contains(query, ignoreCase = true) }
            } else {
                trains
            }
        }
        // Both sources call the same filter, so a new station list is filtered with the current
        // query rather than shown unfiltered.
        result.addSource(allMetros) { applyFilter() }
        result.addSource(searchQuery) { applyFilter() }
        return result
    }


    fun setSearchText(text: String) {
        searchQuery.value = text
        searchVisible.value = true
    }

    fun selectMetro(metro: DutyMetro?) {
        _selectedMetro.value = metro
        searchVisible.value = false
    }

    fun isSearchVisible(): LiveData<Boolean> = searchVisible
    fun setSearchVisible(visible: Boolean) {
        searchVisible.value = visible
    }


    fun loadMetros() {
        // Set synchronously on the caller's thread before the coroutine starts, so observers see
        // Loading at once.
        state.value = DutyResult.Loading
        viewModelScope.launch(Dispatchers.IO) {
            if (!isActive) {
                ErrorLogger.info("launch stoped")
                return@launch
            }


            try {
                // The repository call runs on the IO dispatcher, and its results reach LiveData
                // only through postValue.
                val result = repository.getStartMetroList()
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        val resultMap = result.data as HashMap<Any, Any>
                        val list = resultMap["list"] as List<DutyMetro>
                        allMetros.postValue(list)
                        state.postValue(DutyResult.Idle)

                        // Подменяем выбранную станцию экземпляром из нового списка
                        val selected = _selectedMetro.value ?: return@launch
                        if (list.isNotEmpty()) {
                            // Matches by id so the selection points to the object from the fresh
                            // list; if the id is absent, the old object stays selected.
                            val matchedMetro = list.find { it.id == selected.id }
                            if (matchedMetro != null) {
                                _selectedMetro.postValue(matchedMetro)
                            }
                        }

                    }

                    ResultStatus.ERROR -> {
                        postEvent(ViewEvent.Toast("Отсутствует интернет"))
                        state.postValue(DutyResult.Error(result.message ?: "Ошибка"))
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.Toast("Ошибка загрузки"))
                        state.postValue(DutyResult.Error("Ошибка загрузки"))
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.Toast("Отсутствует интернет"))
                        state.postValue(DutyResult.Error("Отсутствует интернет"))
                    }

                    else -> {
                        postEvent(ViewEvent.Toast("Ошибка загрузки"))
                        state.postValue(DutyResult.Error("Ошибка загрузки"))
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the request or the casts are logged, and state is not updated
                // here.
                ErrorLogger.error(e)
            }
        }
    }


    /**
     * Записывает текущего пользователя на дежурство.
     * Станция берется из [selectedMetro].
     *
     * @return Job запущенной корутины.
     */
    fun signUpForDuty(date: String, duration: Int): Job {
        // The returned Job lets the caller wait for or cancel the request.
        return viewModelScope.launch(Dispatchers.IO) {
            // The id is read before any network work; a null selection results in a toast and no
            // request.
            val id = selectedMetro.value?.id

            if (!isActive) {
                ErrorLogger.info("launch stoped")
                return@launch
            }

            if (id == null) {
                postEvent(ViewEvent.Toast("Вы не выбрали станцию!"))
                return@launch
            }

            try {
                val result = repository.signUpForDuty(date, duration, id)
                when (result.status) {
                    // On success only a dialog event is posted, and state keeps its current value.
                    ResultStatus.SUCCESS -> {
                        postEvent(
                            ViewEvent.ShowDialog(
                                "Вы назначены на дежурство",
                                "Будьте готовы выполнять доставки в указанное время. Изменить дежурство можно только при форс-мажорных обстоятельствах через диспетчера.")
                        )
                    }

                    ResultStatus.ERROR -> {
                        // The server message is used when present, and "Ошибка" is the fallback.
                        val msg = result.message ?: "Ошибка"
                        postEvent(ViewEvent.Toast(msg))
                        state.postValue(DutyResult.Error(msg))
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.Toast("Ошибка загрузки"))
                        state.postValue(DutyResult.Error("Ошибка загрузки"))
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.Toast("Отсутствует интернет"))
                        state.postValue(DutyResult.Error("Отсутствует интернет"))
                    }

                    else -> {
                        postEvent(ViewEvent.Toast("Ошибка загрузки"))
                        state.postValue(DutyResult.Error("Ошибка загрузки"))
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.error(e)
            }
        }
    }
}
