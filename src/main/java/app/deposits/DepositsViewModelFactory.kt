/*
 * Creates the rubles and bonus view models, giving each one the repository passed to this factory;
 * any other requested class makes create throw IllegalArgumentException.
 */
package app.deposits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deposit.bonus.BonusFragmentViewModel
import app.deposit.rubles.RublesViewModel
import app.repository.RepositoryRetrofit

class DepositsViewModelFactory(private val repository: RepositoryRetrofit) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself takes the
        // first branch and gets a RublesViewModel.
        val viewModel = when {
            modelClass.isAssignableFrom(RublesViewModel::class.java) -> RublesViewModel(repository)
            modelClass.isAssignableFrom(BonusFragmentViewModel::class.java) -> BonusFragmentViewModel(repository)
            else -> throw IllegalArgumentException("Unknown viewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
