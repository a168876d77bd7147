package com.app.peshkariki.newPesh.main.talbeNexOld

import com.app.peshkariki.R
import app.navigation.a_2
import app.navigation.t_2

/**
 * Navigation actions from this screen; the private constructor prevents instantiation.
 */
class TalbeNexOldFragmentDirections private constructor() {
    companion object {
        fun actionToTalbeNexFragment(): t_2 =
            a_2(R.id.action_talbeNexFragment_to_talbeNexFragment)
    }
}
