/*
 * Carries one optional integer navigation argument, rebuilt from a Bundle by fromBundle, with -1
 * when the key is absent.
 */
package com.app.peshkariki

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
    val bottomNavigationDestination: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            val __bottomNavigationDestination : Int
            // The key is checked first because getInt on a missing key returns 0, which could not
            // be told apart from a real destination of 0.
            if (bundle.containsKey("bottomNavigationDestination")) {
                __bottomNavigationDestination = bundle.getInt("bottomNavigationDestination")
            } else {
                __bottomNavigationDestination = -1
            }
            return MainFragmentArgs(__bottomNavigationDestination)
        }
    }
}
