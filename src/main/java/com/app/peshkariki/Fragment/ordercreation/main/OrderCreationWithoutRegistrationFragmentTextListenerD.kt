/*
 * Text-change callback that ignores every value it receives, null included.
 */
package com.app.peshkariki.Fragment.ordercreation.main

internal object OrderCreationWithoutRegistrationFragmentTextListenerD : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) = Unit
}
