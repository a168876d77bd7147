/*
 * Builds FenteNorFragmentViewModel with the given RepositoryRetrofit when a ViewModelProvider asks
 * for it, and throws for any other requested class.
 */
package app.fentenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.fenteNor.FenteNorFragmentViewModel

class FenteNorViewModelFactory(
	
	private val repository: RepositoryRetrofit
	
) : ViewModelProvider.Factory {
	
	override fun <T : ViewModel> create(modelClass: Class<T>) =
		if (modelClass.isAssignableFrom(FenteNorFragmentViewModel::class.java)) {
			// The unchecked cast matches T because the isAssignableFrom check has just passed.
			FenteNorFragmentViewModel(repository) as T
		} else {
			throw IllegalArgumentException("Unknown ViewModel class")
		}
}
