/*
 * Builds the navigation action from the delivery-method screen to the root screen, carrying one
 * integer argument.
 */
package com.app.peshkariki.Fragment.choicedeliverymethods

import android.os.Bundle
import androidx.navigation.NavDirections

class ChoiceOfDeliveryMethodsFragmentDirections private constructor() {
  /**
   * The default of -1 is never used here, because the only caller passes a value.
   */
  private data class ActionChoiceOfDeliveryMethodsFragmentToRootFragment(
    public val bottomNavigationDestination: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int =
        com.app.peshkariki.R.id.action_choiceOfDeliveryMethodsFragment_to_rootFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // For example, actionToRootFragment(3) yields a bundle mapping bottomNavigationDestination
        // to 3.
        result.putInt("bottomNavigationDestination", this.bottomNavigationDestination)
        return result
      }
  }

  public companion object {
    public fun actionToRootFragment(bottomNavigationDestination: Int): NavDirections =
        ActionChoiceOfDeliveryMethodsFragmentToRootFragment(bottomNavigationDestination)
  }
}
