/*
 * Lists the states the premium sheet reacts to: seven stateless singletons and two classes that
 * carry data. Success holds the loaded premium info, the premium flag as a string and hiddenOrder,
 * while SuccessChangePremium holds the requested on or off value. Both classes define value
 * equality by hand, so two instances with equal fields compare equal and hash alike, and their
 * toString prints those fields.
 */
package com.app.peshkariki.newPesh.main.testFragmentFilter

import app.ui.ArgsMarker
import com.app.peshkariki.Model.PremiumInfoX

sealed class PremiumState : ArgsMarker {
    object Loading : PremiumState()
    object Error : PremiumState()
    object Empty : PremiumState()
    object Hidden : PremiumState()
    object Unknown : PremiumState()
    object Idle : PremiumState()
    object Refreshing : PremiumState()

    class Success(
        val premiumInfo: PremiumInfoX,
        val premium: String,
        val hiddenOrder: Int,
    ) : PremiumState() {
        /**
         * Compares the fields in order, stopping at the first that differs; premiumInfo is
         * compared with its own equals.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> {
                    return true
                }

                other !is Success -> {
                    false
                }

                premiumInfo != other.premiumInfo -> {
                    false
                }

                premium != other.premium -> {
                    false
                }

                hiddenOrder != other.hiddenOrder -> {
                    false
                }

                else -> {
                    true
                }
            }
        }

        override fun hashCode(): Int {
            // Uses the same three fields as equals, folded with the factor 31; field hashes p, s
            // and order 2 give (31 * p + s) * 31 + 2.
            var result = premiumInfo.hashCode()
            result = 31 * result + premium.hashCode()
            result = 31 * result + hiddenOrder
            return result
        }

        /**
         * premiumInfo is printed through its own toString.
         */
        override fun toString(): String {
            return "Success(" +
                    "premiumInfo=$premiumInfo, " +
                    "premium=$premium, " +
                    "hiddenOrder=$hiddenOrder)"
        }

    }

    /**
     * premiumState is private, so only equals, hashCode and toString read it; two instances are
     * equal exactly when both hold the same boolean.
     */
    class SuccessChangePremium(private val premiumState: Boolean) : PremiumState() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> {
                    return true
                }

                other !is SuccessChangePremium -> {
                    false
                }

                premiumState != other.premiumState -> {
                    false
                }

                else -> {
                    true
                }
            }
        }

        override fun hashCode(): Int {
            return premiumState.hashCode()
        }

        override fun toString(): String {
            return "SuccessChangePremium(" + "premiumState=$premiumState)"
        }
    }
}
