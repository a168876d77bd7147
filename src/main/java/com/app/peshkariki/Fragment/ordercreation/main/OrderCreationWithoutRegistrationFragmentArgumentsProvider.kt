/*
 * Hands over the fragment's argument bundle when asked, and throws IllegalStateException if the
 * fragment was given no arguments.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import android.os.Bundle
import androidx.fragment.app.Fragment

class OrderCreationWithoutRegistrationFragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
