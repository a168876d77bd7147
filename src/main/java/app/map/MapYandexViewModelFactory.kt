/*
 * Creates MapYandexViewModel instances for ViewModelProvider and passes each one the
 * RepositoryRetrofit given to this factory. A request for any other class throws
 * IllegalArgumentException.
 */
package app.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.mapYandex.MapYandexViewModel

@Suppress("UNCHECKED_CAST")
class MapYandexViewModelFactory(private val repository: RepositoryRetrofit):
    ViewModelProvider.Factory  {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MapYandexViewModel::class.java)) {
            // This cast is unchecked, which is why the class suppresses UNCHECKED_CAST.
            return MapYandexViewModel(repository) as T}
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
