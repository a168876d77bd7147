package com.app.peshkariki.newPesh.newAuth.typeAccount

import android.os.Bundle
import com.app.peshkariki.R
import k1.t_2

public class TypeAccountDirections private constructor() {
  private data class ToRegistrationFragmentAction(
    public val type: String
  ) : t_2 {
    /**
     * type has no default, so a type must always be supplied when building this action.
     */
    private val actionId: Int = R.id.action_registrationUserTypeFragment_to_registrationFragment

    // Id of the navigation action
    public override fun b(): Int = actionId

    // Arguments passed along with the action
    public override fun a(): Bundle {
      val result = Bundle()
      // Stored under "type", the same key the registration screen forwards on to confirmation.
      result.putString("type", this.type)
      return result
    }
  }

  public companion object TypeAccountDirectionsFactory {
    public fun toRegistrationFragment(type: String): t_2 =
        ToRegistrationFragmentAction(type)
  }
}
