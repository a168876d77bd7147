/*
 * Supplies ViewModelProvider with an AdditionOrderPriceViewModel built on the given repository and
 * rejects any other requested class.
 */
package app.fastsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.peshkariki.Fragment.bottomSheetFastSearchFargment.AdditionOrderPriceViewModel
import app.repository.RepositoryRetrofit

class BottomSheetFastSearchViewModelFactory(private val repository: RepositoryRetrofit) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdditionOrderPriceViewModel::class.java)) {

            // The unchecked cast holds because the requested class is AdditionOrderPriceViewModel
            // or one of its supertypes.
            return AdditionOrderPriceViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
