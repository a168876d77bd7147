/*
 * Builds the navigation action that leaves the new-password recovery screen for the main activity
 * with one Boolean flag. Callers take the NavDirections from the companion factory and give it to
 * a NavController, which reads the action id and the argument bundle.
 */
package com.app.peshkariki.newPesh.newAuth.recoveryNewPass

import android.os.Bundle
import com.app.peshkariki.R
import androidx.navigation.NavDirections

public class RecoveryNewPassDirections private constructor() {
  private data class RecoveryToMainActivityAction(
    public val toCheckOnline: Boolean = false
  ) : NavDirections {
    private val actionId: Int = R.id.action_recoveryNewPasswordFragment_to_mainActivity

    // Id of the navigation action
    public override fun getActionId(): Int = actionId

    // Arguments passed along with the action
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "toCheckOnline" is always written, holding false when the caller passes nothing.
      result.putBoolean("toCheckOnline", this.toCheckOnline)
      return result
    }
  }

  public companion object RecoveryDirectionsFactory {
    public fun toMainActivity(toCheckOnline: Boolean = false): NavDirections =
        RecoveryToMainActivityAction(toCheckOnline)
  }
}
