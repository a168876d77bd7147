/*
 * Lists every state of the courier profile editing screen as a sealed set. The objects mark phases
 * with no data. The classes carry the loaded user, an error text or a list of cities, and every
 * state is an ArgsMarker through the base class.
 */
package com.app.peshkariki.Fragment.profileCourierEdit

import com.app.peshkariki.Model.ResponseCity
import com.app.peshkariki.Model.User
import app.ui.ArgsMarker

sealed class ProfileCourierEditState : ArgsMarker {
    object Idle : ProfileCourierEditState()
    object Hidden : ProfileCourierEditState()
    object Empty : ProfileCourierEditState()
    object Pending : ProfileCourierEditState()
    object Ready: ProfileCourierEditState()
    object Cancelled : ProfileCourierEditState()
    object Loading : ProfileCourierEditState()

    data class SuccessGetUser(
        val user: User
    ) : ProfileCourierEditState()

    data class ErrorGetUser(
        val messageError: String
    ) : ProfileCourierEditState()

    /**
     * A plain class, so equality is by reference: a new instance holding an equal list never
     * equals an earlier one.
     */
    class SuccessGetCities(
        val cities: List<ResponseCity>
    ) : ProfileCourierEditState()

    data class Error(val messageError: String) : ProfileCourierEditState()
}
