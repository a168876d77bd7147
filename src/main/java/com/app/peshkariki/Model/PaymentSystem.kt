/*
 * Groups payment system names as compile-time string constants, so they can serve wherever a const
 * String is required, such as annotation arguments.
 */
package com.app.peshkariki.Model

object PaymentSystem {
    const val DEFAULT = "default"
    const val SELF_EMPLOYMENT = "Самозанятость: расчетный счет"
    const val VISA = "Visa"
    const val MASTERCARD = "MasterCard"
    const val MIR = "MIR"
    const val MAESTRO = "Maestro"
}
