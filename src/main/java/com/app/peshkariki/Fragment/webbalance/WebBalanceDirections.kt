/*
 * Builds the navigation actions that leave the web payment screen. One goes to delivery-method
 * choice with no arguments. The other goes to the root screen and carries
 * bottomNavigationDestination, which defaults to -1 when the caller passes nothing, as WebBalance
 * does.
 */
package com.app.peshkariki.Fragment.webbalance

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class WebBalanceDirections {

    private data class ActionWebPaymentFragmentToRootFragment(
        private val bottomNavigationDestination: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_webPaymentFragment_to_rootFragment

        /**
         * Each call builds a fresh Bundle, and the receiving screen must read the same
         * "bottomNavigationDestination" key.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putInt("bottomNavigationDestination", bottomNavigationDestination)
            }
    }

    companion object {

        fun actionToDeliveryMethods(): NavDirections =
            ActionOnlyNavDirections(R.id.action_webPaymentFragment_to_choiceOfDeliveryMethodsFragment)

        fun actionToRootFragment(bottomNavigationDestination: Int = -1): NavDirections =
            ActionWebPaymentFragmentToRootFragment(bottomNavigationDestination)
    }
}
