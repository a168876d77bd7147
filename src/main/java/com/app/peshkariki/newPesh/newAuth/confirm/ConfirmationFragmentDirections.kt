/*
 * Builds NavDirections for leaving the confirmation screen. Each private data class gives an
 * action id and packs its arguments into a new Bundle. The outer constructor and the classes are
 * private, so the companion's factory functions are the only way to create them.
 */
package com.app.peshkariki.newPesh.newAuth.confirm

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

public class ConfirmationFragmentDirections private constructor() {
  private data class ActionConfirmationFragmentToCaptchaFragment(
    public val screenType: Int = 0
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_confirmationFragment_to_captchaFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // screenType is always written, as 0 when the caller passes none.
        result.putInt("screenType", this.screenType)
        return result
      }
  }

  private data class ActionConfirmationFragmentToHelloClientFragment(
    public val type: String,
    private val actionId: Int = R.id.action_confirmationFragment_to_helloClientFragment
  ) : NavDirections {
    public override fun getActionId(): Int = actionId

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  private data class ActionConfirmationFragmentToRecoveryNewPasswordFragment(
    public val username: String? = null,
    public val code: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_confirmationFragment_to_recoveryNewPasswordFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Either value may be null; putString then stores null under that key.
        result.putString("username", this.username)
        result.putString("code", this.code)
        return result
      }
  }

  public companion object {
    public fun actionToCaptcha(screenType: Int = 0): NavDirections = ActionConfirmationFragmentToCaptchaFragment(screenType)

    public fun actionToHelloClient(type: String): NavDirections = ActionConfirmationFragmentToHelloClientFragment(type)

    /** The add-e-mail screen takes the same "type" as the hello pages and hands it on to them. */
    public fun actionToAddEmail(type: String): NavDirections =
        ActionConfirmationFragmentToHelloClientFragment(type, R.id.action_confirmationFragment_to_addEmailFragment)

    public fun actionToRecoveryNewPassword(username: String?, code: String?): NavDirections =
        ActionConfirmationFragmentToRecoveryNewPasswordFragment(username, code)
  }
}
