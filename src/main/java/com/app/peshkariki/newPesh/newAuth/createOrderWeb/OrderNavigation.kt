/*
 * Supplies the navigation action that moves from the order form to the additional services screen.
 */
package com.app.peshkariki.newPesh.newAuth.createOrderWeb

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class OrderNavigation {

    companion object {
        /**
         * Builds a new action with no arguments on each call.
         */
        fun toAdditionalServices(): NavDirections =
            ActionOnlyNavDirections(R.id.action_orderFormFragment_to_additionalServicesFragment)
    }
}
