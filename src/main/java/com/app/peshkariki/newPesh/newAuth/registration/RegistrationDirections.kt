/*
 * Creates the navigation actions that lead from the registration screen to captcha, confirmation,
 * password recovery and the start screen. Each companion factory method wraps its arguments in a
 * private data class, whose getArguments packs them into a Bundle under fixed keys. The
 * start-screen action carries no arguments, so it uses ActionOnlyNavDirections and an empty
 * bundle.
 */
package com.app.peshkariki.newPesh.newAuth.registration

import android.os.Bundle
import com.app.peshkariki.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class RegistrationDirections private constructor() {
  private data class ToCaptchaFragmentAction(
    public val screenType: Int = 0
  ) : NavDirections {
    private val actionId: Int = R.id.action_registrationFragment_to_captchaFragment

    // Id of the navigation action
    public override fun getActionId(): Int = actionId

    // Arguments passed along with the action
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("screenType", this.screenType)
      return result
    }
  }

  /**
   * Carries the five values the confirmation screen receives. As a data class, two actions built
   * with equal values compare equal.
   */
  private data class ToConfirmationFragmentAction(
    public val typeNotice: String? = null,
    public val typeConfirmCode: Int = 0,
    public val username: String? = null,
    public val type: String = "",
    public val approval: String? = null
  ) : NavDirections {
    private val actionId: Int = R.id.action_registrationFragment_to_confirmationFragment

    // Id of the navigation action
    public override fun getActionId(): Int = actionId

    // Arguments passed along with the action
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // A null string is still stored under its key, so each of the five keys is always present.
      // Type is never null and defaults to an empty string.
      result.putString("typeNotice", this.typeNotice)
      result.putInt("typeConfirmCode", this.typeConfirmCode)
      result.putString("username", this.username)
      result.putString("type", this.type)
      result.putString("approval", this.approval)
      return result
    }
  }

  private data class ToPasswordRecoveryFragmentAction(
    public val phone: String? = null
  ) : NavDirections {
    private val actionId: Int = R.id.action_registrationFragment_to_passwordRecoveryFragment

    // Id of the navigation action
    public override fun getActionId(): Int = actionId

    // Arguments passed along with the action
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("phone", this.phone)
      return result
    }
  }

  public companion object RegistrationDirectionsFactory {
    /**
     * When screenType is omitted, 0 is sent as an Int under "screenType".
     */
    public fun toCaptchaFragment(screenType: Int = 0): NavDirections =
        ToCaptchaFragmentAction(screenType)

    public fun toConfirmationFragment(
      typeNotice: String? = null,
      typeConfirmCode: Int = 0,
      username: String? = null,
      type: String = "",
      approval: String? = null,
    ): NavDirections = ToConfirmationFragmentAction(typeNotice, typeConfirmCode, username, type,
        approval)

    /**
     * Phone has no default, so every caller must pass it explicitly. Null is accepted and stored
     * as a null entry under "phone".
     */
    public fun toPasswordRecoveryFragment(phone: String?): NavDirections =
        ToPasswordRecoveryFragmentAction(phone)

    /**
     * The action id alone is enough here, because this destination takes no arguments.
     */
    public fun toStartScreenFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_registrationFragment_to_startScreenFragment)
  }
}
