/*
 * Builds the navigation action to the premium plug screen from a companion function, so callers
 * need no instance.
 */
package com.app.peshkariki.Fragment.profileCourier

import com.app.peshkariki.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ProfileCourierDirections {
  companion object Actions {
    public fun toPlugPremium(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileEditingFragment_to_plugPremium)
  }
}
