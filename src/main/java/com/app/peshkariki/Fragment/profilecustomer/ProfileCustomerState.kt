/*
 * Lists every state the customer profile screen can take, from loading and the fetched profile
 * through the outcomes of an avatar upload and a logout.
 */
package com.app.peshkariki.Fragment.profilecustomer

import com.app.peshkariki.Model.User
import app.ui.ArgsMarker

sealed class ProfileCustomerState:ArgsMarker {
    object Initial: ProfileCustomerState()
    object Loading: ProfileCustomerState()
    /**
     * The only state that carries data: the user returned by a successful profile fetch.
     */
    data class SuccessGetProfile (val user: User): ProfileCustomerState()
    object SaveAvatarNoConnection: ProfileCustomerState()
    object SaveAvatarError: ProfileCustomerState()
    object AvatarSaved: ProfileCustomerState()
    object ShowNewPush: ProfileCustomerState()
    object LogoutSuccess: ProfileCustomerState()
    object Unauthorized: ProfileCustomerState()
    object LogoutError: ProfileCustomerState()
}
