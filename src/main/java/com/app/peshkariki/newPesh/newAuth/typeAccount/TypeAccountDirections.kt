/*
 * Builds the one navigation action from the account-type screen to registration, carrying the
 * chosen type as a required String. TypeAccountFragment calls toRegistrationFragment and passes
 * the result to its NavController, which reads the action id and the "type" bundle entry.
 */
package com.app.peshkariki.newPesh.newAuth.typeAccount

import android.os.Bundle
import com.app.peshkariki.R
import androidx.navigation.NavDirections

public class TypeAccountDirections private constructor() {
  private data class ToRegistrationFragmentAction(
    public val type: String
  ) : NavDirections {
    private val actionId: Int = R.id.action_registrationUserTypeFragment_to_registrationFragment

    // Id of the navigation action
    public override fun getActionId(): Int = actionId

    // Arguments passed along with the action
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  public companion object TypeAccountDirectionsFactory {
    public fun toRegistrationFragment(type: String): NavDirections =
        ToRegistrationFragmentAction(type)
  }
}
