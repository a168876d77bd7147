/*
 * Builds the navigation request from the confirmation screen to new-password recovery, carrying an
 * optional username and code. The private data class gives the action id and packs both values
 * into a Bundle, and the companion function is the only way callers obtain an instance.
 */
package com.app.peshkariki.newPesh.newAuth.confirm

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class ConfirmFragmentDirections {
    private data class ActionEmailConfirmationFragmentToRecoveryNewPasswordFragment(
        val username: String? = null,
        val code: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_emailConfirmationFragment_to_recoveryNewPasswordFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Null values are stored as-is under the "username" and "code" keys, so the
                // receiving screen must accept missing strings.
                result.putString("username", this.username)
                result.putString("code", this.code)
                return result
            }
    }

    companion object {
        fun actionRecoveryNewPassword(username: String?, code: String?):
                NavDirections = ActionEmailConfirmationFragmentToRecoveryNewPasswordFragment(username, code)
    }
}
