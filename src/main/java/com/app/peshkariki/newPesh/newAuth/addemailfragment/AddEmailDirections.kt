/*
 * Builds the navigation action from the add-email screen to the hello-client screen, putting the
 * given type string into the argument bundle under the key "type".
 */
package com.app.peshkariki.newPesh.newAuth.addemailfragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class AddEmailDirections private constructor() {
    companion object {
        fun toAction(type: String): NavDirections = ActionAddEmailFragmentToHelloClientFragment(type)
    }

    private data class ActionAddEmailFragmentToHelloClientFragment(private val type: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_addEmailFragment_to_helloClientFragment

        override fun getArguments(): Bundle {
                // A new Bundle is built on each call, so no two navigations share one.
                val bundle = Bundle()
                bundle.putString("type", type)
                return bundle
            }
    }
}
