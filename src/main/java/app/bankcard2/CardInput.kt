/*
 * Sealed card input with one case carrying an optional string value.
 */
package app.bankcard2

sealed class CardInput {
    class Value(val value: String? = null) : CardInput()
}
