/*
 * Builds the navigation requests for the actions that leave the order details dialog, each one a
 * destination action id paired with its argument Bundle. Each private data class implements
 * NavDirections for one action. Callers can only get an instance through the companion factories,
 * which return the plain NavDirections type. Every getArguments call builds a new Bundle from the
 * stored constructor values, under keys that must match the argument names the destination reads.
 */
package com.app.peshkariki.Fragment.orderDetailsDialog

import android.os.Bundle
import com.app.peshkariki.R
import androidx.navigation.NavDirections

class OrderDetailsDialogDirections {

    /**
     * Puts orderId under the key "orderId". Being a data class, two instances with the same id are
     * equal.
     */
    private data class ActionDetailsOrderFragmentToCheckMelviMexFragment(val orderId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailsOrderFragment_to_checkMelviMexFragment

        override fun getArguments(): Bundle {
                val args = Bundle()
                args.putString("orderId", orderId)
                return args
            }
    }

    /**
     * Photo defaults to null, and putString still writes the "photo" key when the value is null.
     */
    private data class ActionDetailsOrderFragmentToCheckOnlineAvatarFragment(val photo: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailsOrderFragment_to_checkOnlineAvatarFragment

        override fun getArguments(): Bundle {
                val args = Bundle()
                args.putString("photo", photo)
                return args
            }
    }

    private data class ActionDetailsOrderFragmentToCourierOrderDetailsFragment(val orderId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailsOrderFragment_to_courierOrderDetailsFragment
        override fun getArguments(): Bundle {
                val args = Bundle()
                args.putString("orderId", orderId)
                return args
            }
    }

    /**
     * The -1 default is only used when the class is built directly. The companion factory always
     * passes a value.
     */
    private data class ActionDetailsOrderFragmentToRootFragment(val bottomNavigationDestination: Int = -1) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailsOrderFragment_to_RootFragment
        override fun getArguments(): Bundle {
                val args = Bundle()
                args.putInt(
                    "bottomNavigationDestination",
                    this.bottomNavigationDestination
                )
                return args
            }
    }

    /**
     * These factories are the only way to build the private classes outside this type.
     */
    companion object {
        fun toCheckMelviMexAction(orderId: String): NavDirections =
            ActionDetailsOrderFragmentToCheckMelviMexFragment(orderId)

        /**
         * Leaving out photo gives a request whose "photo" argument is null.
         */
        fun toCheckOnlineAvatarAction(photo: String? = null): NavDirections =
            ActionDetailsOrderFragmentToCheckOnlineAvatarFragment(photo)

        fun toCourierOrderDetailsAction(orderId: String): NavDirections =
            ActionDetailsOrderFragmentToCourierOrderDetailsFragment(orderId)

        /**
         * There is no default here, so every caller must pick a destination value.
         */
        fun toRootAction(bottomNavigationDestination: Int): NavDirections =
            ActionDetailsOrderFragmentToRootFragment(bottomNavigationDestination)
    }
}
