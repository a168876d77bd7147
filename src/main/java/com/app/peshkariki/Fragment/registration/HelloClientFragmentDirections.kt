/*
 * Builds the navigation action from the hello-client screen to the main activity, storing the
 * toCheckOnline flag in the argument Bundle under the key "toCheckOnline". The private data class
 * can only be created through the companion factory, which defaults the flag to false.
 */
package com.app.peshkariki.Fragment.registration

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

public class HelloClientFragmentDirections private constructor() {
  private data class ActionHelloClientFragmentToMainActivity(
    public val toCheckOnline: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_helloClientFragment_to_mainActivity

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toCheckOnline", this.toCheckOnline)
        return result
      }
  }

  public companion object {
    public fun actionHelloClientFragmentToMainActivity(toCheckOnline: Boolean = false):
        NavDirections = ActionHelloClientFragmentToMainActivity(toCheckOnline)
  }
}
