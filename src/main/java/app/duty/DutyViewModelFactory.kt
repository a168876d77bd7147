/*
 * Builds the duty-related view models, giving each the shared RepositoryRetrofit, the shared
 * DutyRepository or both, as its constructor takes them. The when branches are tried top to
 * bottom, and the first whose view model is the requested class or a subtype of it wins. Order
 * therefore decides which model is returned when a requested type fits more than one branch. A
 * class that matches no branch throws IllegalArgumentException.
 */
package app.duty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.archive.ArchiveDutyListViewModel
import app.duty.page.DutyPageViewModel
import app.duty2.DutyDetailViewModel
import app.duty3.ScheduleDutyViewModel as DutyViewModel
import app.duty.repository.DutyRepository
import app.archive.ArchiveDutyListViewModel as DutyListViewModel
import app.rendavan.RendaVanViewModel
import app.noduty.NoDutyViewModel
import app.repository.RepositoryRetrofit
import duty.dates.DutyDatesViewModel

/**
 * The same two repository instances are handed to each view model this factory creates.
 */
class DutyViewModelFactory(
    private val repositoryRetrofit: RepositoryRetrofit,
    private val dutyRepository: DutyRepository
) : ViewModelProvider.Factory {
    /**
     * A request for ViewModel itself matches the first branch, since each listed class is
     * assignable to it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            modelClass.isAssignableFrom(DutyListViewModel::class.java) -> return DutyListViewModel(dutyRepository) as T
            // RendaVanViewModel is the only model here that takes both repositories.
            modelClass.isAssignableFrom(RendaVanViewModel::class.java) ->
                return RendaVanViewModel(repositoryRetrofit, dutyRepository) as T
            modelClass.isAssignableFrom(DutyViewModel::class.java) ->
                return DutyViewModel(repositoryRetrofit) as T
            modelClass.isAssignableFrom(ArchiveDutyListViewModel::class.java) ->
                return ArchiveDutyListViewModel(dutyRepository) as T
            modelClass.isAssignableFrom(DutyDetailViewModel::class.java) ->
                return DutyDetailViewModel(repositoryRetrofit) as T
            modelClass.isAssignableFrom(DutyPageViewModel::class.java) ->
                return DutyPageViewModel(repositoryRetrofit) as T
            modelClass.isAssignableFrom(NoDutyViewModel::class.java) ->
                return NoDutyViewModel(dutyRepository) as T
            modelClass.isAssignableFrom(DutyDatesViewModel::class.java) ->
                return DutyDatesViewModel(dutyRepository) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
