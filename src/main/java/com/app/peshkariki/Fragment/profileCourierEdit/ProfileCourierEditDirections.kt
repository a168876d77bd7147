/*
 * Builds the two navigation actions out of the profile editing screen, one for each settings
 * section, from companion functions that need no instance.
 */
package com.app.peshkariki.Fragment.profileCourierEdit

import com.app.peshkariki.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ProfileCourierEditDirections {
  companion object Actions {
    public fun toFirstSection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileEditingFragment_to_notificationSettingsFragment)

    public fun toSecondSection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileEditingFragment_to_settingsTalbeNex)
  }
}
