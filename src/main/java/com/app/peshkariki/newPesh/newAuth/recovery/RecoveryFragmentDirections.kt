/*
 * Builds the navigation requests for the three routes out of the password recovery screen. Each
 * private data class pairs one action resource id with a Bundle of its arguments, stored under
 * literal string keys. The companion functions are the only way to get these objects, because the
 * outer constructor and every data class are private. The navigation library reads the action id
 * and the arguments through the NavDirections interface.
 */
package com.app.peshkariki.newPesh.newAuth.recovery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class RecoveryFragmentDirections private constructor() {
  /**
   * Both strings are required. A receiving screen must read them under the exact keys "username"
   * and "typeNotice" used in getArguments.
   */
  private data class ActionPasswordRecoveryFragmentToEmailConfirmationFragment(
    val username: String,
    val typeNotice: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_passwordRecoveryFragment_to_emailConfirmationFragment

    override fun getArguments(): Bundle {
        // A fresh Bundle is built on every call, so changes a caller makes to one result never
        // reach the next.
        val result = Bundle()
        result.putString("username", this.username)
        result.putString("typeNotice", this.typeNotice)
        return result
      }
  }

  /**
   * The default of 0 goes unused here, because actionToCaptchaFragment always passes screenType
   * explicitly.
   */
  private data class ActionPasswordRecoveryFragmentToCaptchaFragment(
    val screenType: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_passwordRecoveryFragment_to_captchaFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("screenType", this.screenType)
        return result
      }
  }

  /**
   * putString stores a null value under its key, so all five keys are present in the Bundle even
   * when typeNotice, username or approval is null.
   */
  private data class ActionPasswordRecoveryFragmentToConfirmationFragment(
    val typeNotice: String? = null,
    val typeConfirmCode: Int = 0,
    val username: String? = null,
    val type: String = "",
    val approval: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_passwordRecoveryFragment_to_confirmationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("typeNotice", this.typeNotice)
        result.putInt("typeConfirmCode", this.typeConfirmCode)
        result.putString("username", this.username)
        result.putString("type", this.type)
        result.putString("approval", this.approval)
        return result
      }
  }

  companion object {
    /**
     * The defaults mirror the data class, so a call with no arguments gives typeConfirmCode 0,
     * type "" and null for the other three.
     */
    fun actionToConfirmationFragment(
      typeNotice: String? = null,
      typeConfirmCode: Int = 0,
      username: String? = null,
      type: String = "",
      approval: String? = null
    ): NavDirections = ActionPasswordRecoveryFragmentToConfirmationFragment(
      typeNotice, typeConfirmCode, username,
        type, approval)

    fun actionToEmailConfirmationFragment(username: String, typeNotice: String):
        NavDirections = ActionPasswordRecoveryFragmentToEmailConfirmationFragment(username, typeNotice)

    fun actionToCaptchaFragment(screenType: Int): NavDirections =
        ActionPasswordRecoveryFragmentToCaptchaFragment(screenType)
  }
}
