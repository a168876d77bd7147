/*
 * Builds the navigation requests that leave the order code input screen. Each private action class
 * pairs one navigation action id with a Bundle of its arguments. The companion factories are the
 * only way to get them, and they return them typed as plain NavDirections. Consumers then read
 * getActionId and getArguments.
 */
package com.app.peshkariki.Fragment.ordercreation.confirmation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

/**
 * The private constructor leaves the companion factories as the class's only use.
 */
public class NewOrderCodeInputFragmentDirections private constructor() {
  private data class ActionToAdditionalServicesWithoutRegistration(
    public val oid: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_newOrderCodeInputWithoutRegistrationFragment_to_additionalServicesWithoutRegistrationFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null oid is still written under the "oid" key, so the destination sees an explicit
        // null rather than a missing key.
        result.putString("oid", this.oid)
        return result
      }

    override fun toString(): String =
        "ActionNewOrderCodeInputWithoutRegistrationFragmentToAdditionalServicesWithoutRegistrationFragment(oid=" +
            oid + ")"
  }

  private data class ActionToWebPayment(
    public val url: String,
    public val type: Int
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_newOrderCodeInputWithoutRegistrationFragment_to_webPaymentFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        // The key names "url" and "type" must match the destination's argument names, and type is
        // stored as an Int.
        result.putInt("type", this.type)
        return result
      }

    override fun toString(): String =
        "ActionNewOrderCodeInputWithoutRegistrationFragmentToWebPaymentFragment(url=" + url + ", type=" + type +
            ")"
  }

  public companion object {
    /**
     * Although the action class defaults oid to null, callers must pass it here explicitly.
     */
    public fun actionToAdditionalServicesWithoutRegistration(oid: String?): NavDirections =
        ActionToAdditionalServicesWithoutRegistration(oid)

    public fun actionToWebPayment(url: String, type: Int): NavDirections =
        ActionToWebPayment(url, type)
  }
}
