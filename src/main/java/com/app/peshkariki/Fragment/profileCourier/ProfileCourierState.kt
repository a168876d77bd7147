/*
 * Lists every state the courier profile screen can take as a sealed set, so a when over it can be
 * exhaustive without an else branch. The singleton objects mark phases that carry no data. The
 * classes carry a loaded user, error text, online-check results, a countdown string or two Int
 * values for loading. Every state is also an ArgsMarker through the base class.
 */
package com.app.peshkariki.Fragment.profileCourier

import com.app.peshkariki.Model.CheckOnline.CheckOnline
import com.app.peshkariki.Model.User
import app.ui.ArgsMarker

sealed class ProfileCourierState : ArgsMarker {
    object Idle : ProfileCourierState()
    object Hidden : ProfileCourierState()
    object Empty : ProfileCourierState()
    object Pending : ProfileCourierState()
    object Ready: ProfileCourierState()
    object Processing : ProfileCourierState()
    object Completed : ProfileCourierState()
    object Cancelled : ProfileCourierState()

    /**
     * As a data class, two Loading values with the same title and message compare equal.
     */
    data class Loading(val title: Int, val message: Int): ProfileCourierState()

    data class ErrorGetProfile(
        val messageError: String
    ) : ProfileCourierState()

    data class SuccessGetProfile(
        val user: User
    ) : ProfileCourierState()

    /**
     * The hand-written equals, hashCode and toString copy data class behaviour but read only
     * premium, so any two instances with the same flag compare equal.
     */
    class SuccessSetPremium protected constructor() : ProfileCourierState() {
        var premium: Boolean = false
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessSetPremium) return false

            if (premium != other.premium) return false

            return true
        }

        override fun hashCode(): Int {
            return premium.hashCode()
        }

        override fun toString(): String {
            return "SuccessSetPremium(premium=$premium)"
        }
    }

    data class LoadCheckOnlineStatus(
        val checkOnline: CheckOnline
    ) : ProfileCourierState()

    data class LoadCheckOnlineStatusElse(
        val checkOnline: CheckOnline
    ) : ProfileCourierState()

    data class CountDownTick(
        val timeString: String
    ): ProfileCourierState()

    /**
     * Failure is not a data class, so its equality is by reference: two Failures with the same
     * message are not equal, while two Errors with the same message are.
     */
    class Failure(val messageError: String) : ProfileCourierState()
    data class Error(val messageError: String) : ProfileCourierState()
}
