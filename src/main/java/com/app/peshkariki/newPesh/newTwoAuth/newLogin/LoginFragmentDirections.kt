/*
 * Builds the navigation actions that lead away from the login screen. Each companion factory wraps
 * its arguments in a private data class. That class reports the action id from R and packs every
 * argument into a Bundle under a fixed key, which the receiving destination must read under the
 * same name.
 */
package com.app.peshkariki.newPesh.newTwoAuth.newLogin

import android.os.Bundle
import com.app.peshkariki.R
import androidx.navigation.NavDirections

class LoginFragmentDirections private constructor() {
  companion object {
    /**
     * With the default value, the target still receives toCheckOnline explicitly as false rather
     * than finding the key absent.
     */
    fun actionLoginToMainActivity(toCheckOnline: Boolean = false): NavDirections =
        ActionLoginFragmentToMainActivity(toCheckOnline)

    fun actionLoginToConfirmation(
      typeNotice: String? = null,
      typeConfirmCode: Int = 0,
      username: String? = null,
      type: String = "",
      approval: String? = null
    ): NavDirections = ActionLoginFragmentToConfirmationFragment(
        typeNotice,
        typeConfirmCode, username, type, approval
        )

    fun actionLoginToPasswordRecovery(phone: String? = null): NavDirections =
        ActionLoginFragmentToPasswordRecoveryFragment(phone)
  }

  /**
   * As a data class, two instances with the same flag are equal.
   */
  private data class ActionLoginFragmentToMainActivity(
    public val toCheckOnline: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_mainActivity

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toCheckOnline", this.toCheckOnline)
        return result
      }
  }

  private data class ActionLoginFragmentToConfirmationFragment(
    public val typeNotice: String? = null,
    public val typeConfirmCode: Int = 0,
    public val username: String? = null,
    public val type: String = "",
    public val approval: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_confirmationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Null strings are stored as null entries, so the key is still present when typeNotice,
        // username or approval is null. When omitted, typeConfirmCode arrives as 0 and type as an
        // empty string.
        result.putString("typeNotice", this.typeNotice)
        result.putInt("typeConfirmCode", this.typeConfirmCode)
        result.putString("username", this.username)
        result.putString("type", this.type)
        result.putString("approval", this.approval)
        return result
      }
  }

  private data class ActionLoginFragmentToPasswordRecoveryFragment(
    public val phone: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_passwordRecoveryFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }
}
