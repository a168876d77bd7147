/*
 * Builds TalbeNexDescriptionViewModel with the given repository for ViewModelProvider, and throws
 * IllegalArgumentException for any class not assignable from it, which also makes the unchecked
 * cast to T hold.
 */
package app.talbenex.description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit

class TalbeNexViewModelFactory(private val repositoryRetrofit: RepositoryRetrofit) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TalbeNexDescriptionViewModel::class.java)) {
            return TalbeNexDescriptionViewModel(retrofit = repositoryRetrofit) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
