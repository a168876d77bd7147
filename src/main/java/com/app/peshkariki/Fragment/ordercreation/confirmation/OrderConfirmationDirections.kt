/*
 * Builds the navigation request from the without-registration confirmation screen to the
 * code-input screen, optionally carrying a bank card id and a type string. Instances come only
 * from the companion's create.
 */
package com.app.peshkariki.Fragment.ordercreation.confirmation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class OrderConfirmationDirections private constructor() {
    private data class ActionNewOrderConfirmationWithoutRegistrationFragmentToNewOrderCodeInputFragment(
        val cardBankId: String? = null,
        val type: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_newOrderConfirmationWithoutRegistrationFragment_to_newOrderCodeInputFragment

        /**
         * Both values may be null; putString stores a null under its key rather than leaving the
         * key out. OrderConfirmationWithoutRegistrationFragment calls create() with no arguments,
         * so both arrive as null.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("cardBankId", this.cardBankId)
                result.putString("type", this.type)
                return result
            }
    }

    companion object {
        /**
         * @param cardBankId Default value: null
         * @param type Default value: null
         */
        fun create(
            cardBankId: String? = null,
            type: String? = null,
        ): NavDirections =
            ActionNewOrderConfirmationWithoutRegistrationFragmentToNewOrderCodeInputFragment(cardBankId, type)
    }
}
