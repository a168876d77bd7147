/*
 * Creates ProfileCourierViewModel with the given repository when ViewModelProvider asks for that
 * class or one of its supertypes. Any other class causes an IllegalArgumentException.
 */
package app.ui.courier

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.profileCourier.ProfileCourierViewModel

class CourierViewModelFactory(private val repository: RepositoryRetrofit) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfileCourierViewModel::class.java)) {
            return ProfileCourierViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
