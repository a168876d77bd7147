/*
 * Builds the navigation action that leads from the approve screen to the talbeNex screen. The
 * private constructor leaves the companion factory as the only way in.
 */
package com.app.peshkariki.Fragment.CheckOnline.checkApprove

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class CheckApproveDirections private constructor(){
    companion object {
        fun toTalbeNexAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_checkApproveFragment_to_talbeNexFragment)
    }
}
