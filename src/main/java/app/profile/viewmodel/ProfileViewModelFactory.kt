/*
 * Supplies the profile-area view models with the connectivity checker, context and repository the
 * factory was built with. create picks a constructor by matching the requested class against a
 * fixed sequence of checks, builds a new instance on every call and casts it to T. The
 * photo-handling models also get a newly made ImageCompressor on each call.
 */
package app.profile.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarUploadViewModel
import app.compression.ImageCompressor
import app.network.ConnectivityChecker
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.CheckOnline.OnlineAvatarViewModel
import com.app.peshkariki.Fragment.CheckOnline.addPassportPhoto.PhotoPassportViewModel
import com.app.peshkariki.Fragment.CheckOnline.onlineprofile.OnlineProfileViewModel
import com.app.peshkariki.Fragment.profilecustomer.customerprofileinfo.CustomerProfileInfoViewModel

class ProfileViewModelFactory(
    private val netManager: ConnectivityChecker,
    private val context: Context,
    private val repository: RepositoryRetrofit
) : ViewModelProvider.Factory {

    /**
     * Builds the profile, avatar and passport photo view models; every other class throws. The
     * photo ones compress through an ImageCompressor on the application context.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried top to bottom and the first isAssignableFrom match wins. The test is
        // true when the requested class is the listed class or one of its supertypes, so asking
        // for ViewModel itself returns a CustomerProfileInfoViewModel.
        return when {
            modelClass.isAssignableFrom(CustomerProfileInfoViewModel::class.java) -> {
                CustomerProfileInfoViewModel(repository) as T
            }

            modelClass.isAssignableFrom(AvatarUploadViewModel::class.java) ->
                AvatarUploadViewModel(netManager, ImageCompressor(context), repository) as T

            modelClass.isAssignableFrom(OnlineAvatarViewModel::class.java) ->
                OnlineAvatarViewModel(netManager, ImageCompressor(context), repository) as T

            modelClass.isAssignableFrom(OnlineProfileViewModel::class.java) ->
                OnlineProfileViewModel(repository) as T

            modelClass.isAssignableFrom(PhotoPassportViewModel::class.java) ->
                PhotoPassportViewModel(repository, ImageCompressor(context)) as T

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

}
