package com.app.peshkariki

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Directions from the tab root (rootFragment): the signed-in client's "create" tab opens the order
 * form of the main graph with the user's token and id; the form is opened as signed in.
 */
class MainFragmentDirections private constructor() {

    private data class ActionToClientOrderCreation(val token: String, val userId: Int?) : NavDirections {
        override fun getActionId(): Int = R.id.action_rootFragment_to_clientNewOrderFormFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("token", token)
            // When userId is null it is left out of the bundle, so the form falls back to its own
            // default.
            userId?.let { putInt("userId", it) }
            // isAuthorized is always sent as true from this direction.
            putBoolean("isAuthorized", true)
        }
    }

    companion object {
        fun actionToClientOrderCreation(token: String, userId: Int?): NavDirections =
            ActionToClientOrderCreation(token, userId)
    }
}
