/*
 * Loads courier statistics once, when the view model is created, and turns them into rating-screen
 * states. The response's topCourier list is sorted by sum, highest first. The first three become
 * one grouped RatingList entry and the rest become single entries, all published through
 * postValue. Failures map to ErrorState or NoConnectionState.
 */
package renrito

import androidx.lifecycle.viewModelScope
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.ui.BaseViewModel
import com.app.peshkariki.Model.RenriToResponse
import kotlinx.coroutines.launch
import app.rating.Rating2
import app.rating.RatingItem

class RenriToViewModel(private val repository: RepositoryRetrofit) :
    BaseViewModel<RenriToState>(RenriToState.LoadingState) {

    private class RatingComparator : Comparator<RenriToResponse> {
        override fun compare(first: RenriToResponse, second: RenriToResponse): Int {
            // Arguments are swapped to sort in descending order: sums 5 and 9 come out as 9, then
            // 5.
            return second.sum.compareTo(first.sum)
        }
    }

    init {
        viewModelScope.launch {
            val result = repository.getUserStatistics()
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // Precondition: data must be a HashMap whose topCourier entry is a non-null
                    // list; otherwise these casts throw.
                    val hashMap = result.data as HashMap<Any, Any>
                    val allList = hashMap["topCourier"] as List<RenriToResponse>
                    val all = sortBySum(allList)
                    val topSuccess = toSuccess(all.take(3))
                    val rest = toItems(all.drop(3))

                    // With seven couriers, the state holds one RatingList of the top three, then
                    // four RatingSingle items; with none, it still holds one empty RatingList.
                    postState(RenriToState.SuccessState(listOf(topSuccess) + rest))
                }
                ResultStatus.FATAL_ERROR, ResultStatus.ERROR -> postState(RenriToState.ErrorState)
                ResultStatus.NO_CONNECTING -> postState(RenriToState.NoConnectionState)
            }
        }
    }

    private fun sortBySum(list: List<RenriToResponse>?): List<RenriToResponse> {
        return if (list.isNullOrEmpty()) listOf() else list.sortedWith(RatingComparator())
    }

    private fun toSuccess(list: List<RenriToResponse>): Rating2.RatingList {
       return Rating2.RatingList(
           list.mapIndexed { index, courier ->
               RatingItem(
                   ratingItemId = index,
                   name = courier.name ?: "",
                   ratingValue = courier.sum,
                   votes = courier.orderCount,
                   position = courier.rating,
                   photo = courier.photo ?: "",
                   selected = courier.isPremium
               )
           }
       )
    }


    /**
     * Indices restart at 0 here, so ids in these entries overlap those in the top-three group.
     */
    private fun toItems(list: List<RenriToResponse>) = list.mapIndexed { index, courier ->
        Rating2.RatingSingle(
            RatingItem(
                ratingItemId = index,
                name = courier.name ?: "",
                ratingValue = courier.sum,
                votes = courier.orderCount,
                position = courier.rating,
                photo = courier.photo ?: "",
                selected = courier.isPremium
            )
        )
    }

    private fun postState(state: RenriToState) {
        stateLiveData.postValue(state)
    }
}
