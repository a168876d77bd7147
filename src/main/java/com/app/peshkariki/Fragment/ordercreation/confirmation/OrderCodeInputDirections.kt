/*
 * Builds the navigation request from the code-input screen to the web payment screen, carrying
 * url, type and orderId as bundle arguments. Callers obtain it only through the companion's
 * create, because the outer class's constructor is private.
 */
package com.app.peshkariki.Fragment.ordercreation.confirmation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class OrderCodeInputDirections private constructor() {
    private data class ActionNewOrderCodeInputFragmentToWebPaymentFragment(
        val url: String,
        val type: Int,
        val orderId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_newOrderCodeInputFragment_to_webPaymentFragment

        /**
         * The keys are the argument names under which the destination receives the values; orderId
         * defaults to an empty string when omitted, so it is never null here.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("url", this.url)
                result.putInt("type", this.type)
                return result
            }
    }

    companion object {
        /**
         * @param orderId Default value: ""
         */
        fun create(
            url: String,
            type: Int,
            orderId: String = "",
        ): NavDirections =
            ActionNewOrderCodeInputFragmentToWebPaymentFragment(url, type, orderId)
    }
}
