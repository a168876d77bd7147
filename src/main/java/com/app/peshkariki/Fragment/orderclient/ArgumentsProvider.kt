package com.app.peshkariki.Fragment.orderclient

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides the [Fragment]'s arguments.
 * Throws [IllegalStateException] if the arguments are not set.
 */
class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    /**
     * Fails fast when the fragment was created without arguments, instead of returning null.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
