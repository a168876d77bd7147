/*
 * Builds the listed view models for ViewModelProvider, each from the single shared
 * RepositoryRetrofit. A request for any other class throws IllegalArgumentException.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import lanlaria.LanlaRiaViewModel
import app.profile2.TalbeNexViewModel
import app.calnetor.CourierStatisticsViewModel
import com.app.peshkariki.newPesh.main.testFragmentFilter.ViewModelFilter
import com.app.peshkariki.Fragment.settingsTalbeNex.SettingsTalbeNexViewModel

class ViewModelFactory(private val repositoryRetrofit: RepositoryRetrofit) : ViewModelProvider.Factory {
    /**
     * Each cast only runs after modelClass was found assignable from the built class, so the
     * instance matches T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried in order with isAssignableFrom, so a request for a supertype gets the
        // first listed subclass. For example, asking for ViewModel itself returns a
        // ViewModelFilter.
        return when {
            modelClass.isAssignableFrom(ViewModelFilter::class.java) -> {
                ViewModelFilter(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(TalbeNexViewModel::class.java) -> {
                TalbeNexViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(CourierStatisticsViewModel::class.java) -> {
                CourierStatisticsViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(LanlaRiaViewModel::class.java) -> {
                LanlaRiaViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(SettingsTalbeNexViewModel::class.java) -> {
                SettingsTalbeNexViewModel(repositoryRetrofit) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
