/*
 * Builds CourierInviteFriendsViewModel from the repository and settings DAO passed in. Any other
 * requested class throws IllegalArgumentException.
 */
package app.courier.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dao.SettingsDao
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.courierInviteFriends.CourierInviteFriendsViewModel

class InviteFriendsViewModelFactory(
    private val repository: RepositoryRetrofit,
    private val settingsDao: SettingsDao
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes when the request is for a supertype such as ViewModel
        // itself, which then receives this view model.
        if (modelClass.isAssignableFrom(CourierInviteFriendsViewModel::class.java)) {
            return CourierInviteFriendsViewModel(repository, settingsDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
