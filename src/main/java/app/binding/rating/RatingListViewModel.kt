/*
 * Loads the current user's rating list through the repository and publishes it as LiveData,
 * turning failed results into text-message view events. loadRatingList starts a coroutine in
 * viewModelScope, so the request is cancelled together with the view model, and observers of
 * ratings receive each successfully loaded list.
 */
package app.binding.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.ui.BaseViewModel
import app.ui.ViewEvent
import com.app.peshkariki.Model.Rating
import com.app.peshkariki.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RatingListViewModel(
    private val repositoryRetrofit: RepositoryRetrofit
) : BaseViewModel<ViewState>(ViewState.Initial) {

    private val _ratings = MutableLiveData<List<Rating>>()
    val ratings: LiveData<List<Rating>> get() = _ratings

    fun loadRatingList() {
        viewModelScope.launch {
            // A cancelled scope stops here with a log entry and sends no request.
            if (!isActive) {
                ErrorLogger.log("launch stoped")
                return@launch
            }
            try {
                val response = repositoryRetrofit.getUserRatingList()
                withContext(Dispatchers.Main) {
                    when (response.status) {
                        ResultStatus.SUCCESS -> {
                            // A successful result is expected to carry a map holding the list
                            // under "ratingList"; if either cast fails, the exception reaches the
                            // catch below and ratings keeps its previous value.
                            val data = response.data as HashMap<*, *>
                            val ratingsList = data["ratingList"] as List<Rating>
                            if (ratingsList.isEmpty()) _ratings.postValue(emptyList())
                            else _ratings.postValue(ratingsList)
                        }

                        ResultStatus.ERROR -> {
                            postEvent(ViewEvent.TextMessage(response.message ?: "Ошибка"))
                        }

                        ResultStatus.FATAL_ERROR -> {
                            // This status shows a string resource rather than text taken from the
                            // response.
                            postEvent(ViewEvent.TextMessage("", resId = R.string.error_while_getting_data))
                        }

                        ResultStatus.NO_CONNECTING -> {
                            postEvent(ViewEvent.TextMessage("Отсутствует интернет. Проверьте подключение..."))
                        }

                        else -> {}
                    }
                }
            } catch (e: Exception) {
                // Any failure, including network or cast errors, is only logged, and no event
                // reaches the view.
                ErrorLogger.logError(e)
            }
        }
    }
}
