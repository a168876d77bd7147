/*
 * Builds the navigation directions for the three actions that leave the check-online profile
 * screen. Callers use the companion factories. Two of them wrap their values in private data
 * classes, whose getArguments packs the values into a Bundle under fixed string keys. The
 * delivery-methods action carries no arguments.
 */
package com.app.peshkariki.Fragment.CheckOnline.onlineprofile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class CheckOnlineProfileFragmentDirections {
    companion object {
        /**
         * With no arguments this gives photo null, citizenshipId 1 and step 1, and all three keys
         * are still written to the Bundle.
         */
        fun toPassportPhotoAction(
            photo: String? = null,
            citizenshipId: Int = 1,
            step: Int = 1
        ): NavDirections = ToPassportPhotoAction(photo, citizenshipId, step)

        fun toDeliveryMethodsAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_checkOnlineProfileFragment_to_choiceOfDeliveryMethodsFragment)

        /**
         * The default of -1 is still put into the Bundle.
         */
        fun toRootAction(bottomNavigationDestination: Int = -1): NavDirections =
            ToRootAction(bottomNavigationDestination)
    }

    /**
     * As a data class, two instances holding the same three values are equal.
     */
    private data class ToPassportPhotoAction(
        private val photo: String? = null,
        private val citizenshipId: Int = 1,
        private val step: Int = 1
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Bundle.putString accepts null, so a null photo is stored under "photo" as null.
            result.putString("photo", this.photo)
            result.putInt("citizenshipId", this.citizenshipId)
            result.putInt("step", this.step)
            return result
        }

        override fun getActionId(): Int =
            R.id.action_checkOnlineProfileFragment_to_checkOnlinePassportPhotoFragment

        override fun toString(): String =
            "ActionCheckOnlineProfileFragmentToCheckOnlinePassportPhotoFragment(photo=" + photo +
                ", citizenshipId=" + citizenshipId + ", step=" + step + ")"
    }

    private data class ToRootAction(private val bottomNavigationDestination: Int = -1) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("bottomNavigationDestination", this.bottomNavigationDestination)
            return result
        }

        override fun getActionId(): Int = R.id.action_checkOnlineProfileFragment_to_rootFragment

        override fun toString(): String =
            "ActionCheckOnlineProfileFragmentToRootFragment(bottomNavigationDestination=" +
                bottomNavigationDestination + ")"
    }
}
