/*
 * Builds the navigation action from this screen to the web payment screen, carrying url, type and
 * orderId. The private action class packs these into a Bundle under fixed string keys, which the
 * destination must read by the same names. It also implements value equality, so two actions with
 * equal fields compare equal.
 */
package com.app.peshkariki.Fragment.CheckOnline.melvimex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class MelviMexDirections private constructor(){
    private class AddCardToWebPaymentAction(
        private val url: String,
        private val type: Int,
        private val orderId: String
    ): NavDirections {
        override fun getActionId(): Int = R.id.action_checkMelviMexFragment_to_webPaymentFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("url", this.url)
                result.putInt("type", this.type)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddCardToWebPaymentAction) return false

            if (url != other.url) return false
            if (type != other.type) return false
            if (orderId != other.orderId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            // Combines the same three fields that equals compares using the usual 31 multiplier,
            // which keeps hashCode consistent with equals.
            result = 31 * result + type
            result = 31 * result + orderId.hashCode()
            return result
        }

        override fun toString() = "ActionCheckMelviMexFragmentToWebPaymentFragment(url=" +
                "$url, type=$type, orderId=$orderId)"
    }
    companion object {
        fun toWebPaymentAction(url: String, type: Int, orderId: String): NavDirections =
            AddCardToWebPaymentAction(url, type, orderId)
    }
}
