/*
 * Builds the navigation request from the lookup screen to the order details screen, packing its
 * arguments into a Bundle under fixed keys. The constructor is private, so callers go through the
 * companion's toClientOrderReceiverDetails. That method returns the private data class typed as
 * plain NavDirections.
 */
package com.app.peshkariki.newPesh.newAuth.receiver

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class ReceiverFragmentDirections private constructor() {
    private data class ActionTrackOrderFragmentToClientOrderReceiverDetailsFragment(
        val oid: String? = null,
        val phone: String? = null,
        val order: String? = null,
        val isAuthorized: Boolean = false,
        val hash: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_trackOrderFragment_to_clientOrderReceiverDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                // Each key must match an argument name on the destination, and nulls are stored as
                // null. For example, toClientOrderReceiverDetails("42", "+7") yields oid "42",
                // phone "+7", order and hash null, and isAuthorized false.
                val result = Bundle()
                result.putString("oid", this@ActionTrackOrderFragmentToClientOrderReceiverDetailsFragment.oid)
                result.putString("phone", this@ActionTrackOrderFragmentToClientOrderReceiverDetailsFragment.phone)
                result.putString("order", this@ActionTrackOrderFragmentToClientOrderReceiverDetailsFragment.order)
                result.putBoolean("isAuthorized", this@ActionTrackOrderFragmentToClientOrderReceiverDetailsFragment.isAuthorized)
                result.putString("hash", this@ActionTrackOrderFragmentToClientOrderReceiverDetailsFragment.hash)
                return result
            }
    }

    companion object Companion {
        fun toClientOrderReceiverDetails(
            oid: String? = null,
            phone: String? = null,
            order: String? = null,
            isAuthorized: Boolean = false,
            hash: String? = null
        ): NavDirections = ActionTrackOrderFragmentToClientOrderReceiverDetailsFragment(
            oid,
            phone,
            order,
            isAuthorized,
            hash
        )
    }
}
