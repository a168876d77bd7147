/*
 * Builds the two navigation actions leaving the splash screen. One goes to the main activity and
 * carries toCheckOnline in a Bundle; the splash fragment passes nothing, so the flag is false
 * there. The other goes to the start screen with no arguments.
 */
package com.app.peshkariki.newPesh.newTwoAuth.splash

import android.os.Bundle
import com.app.peshkariki.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashToMainActivity(toCheckOnline: Boolean = false): NavDirections =
        ActionSplashFragmentToMainActivity(toCheckOnline)

    /**
     * ActionOnlyNavDirections supplies only the action id and an empty argument Bundle.
     */
    fun actionSplashToStartScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_startScreenFragment)
  }

  private data class ActionSplashFragmentToMainActivity(
    public val toCheckOnline: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_splashFragment_to_MainActivity

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toCheckOnline", this.toCheckOnline)
        return result
      }
  }
}
