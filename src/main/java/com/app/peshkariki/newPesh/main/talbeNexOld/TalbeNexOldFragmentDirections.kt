/*
 * Supplies the NavDirections that TalbeNexOldFragment navigates with; the private constructor
 * leaves only the companion function usable.
 */
package com.app.peshkariki.newPesh.main.talbeNexOld

import com.app.peshkariki.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class TalbeNexOldFragmentDirections private constructor() {
    companion object {
        fun actionToTalbeNexFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_talbeNexFragment_to_talbeNexFragment)
    }
}
