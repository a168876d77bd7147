/*
 * Single-method callback, usable as a lambda, that receives the tapped choice.
 */
package app.ui.navigation

fun interface OnChoiceClickListener {
    fun onChoiceSelected(choice: NavigationChoice)
}
