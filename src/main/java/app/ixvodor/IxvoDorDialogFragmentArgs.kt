/*
 * Holds the navigation arguments for a dialog: a required array of weights and an optional
 * selection index. fromBundle rebuilds them from an argument Bundle.
 */
package app.ixvodor

import android.os.Bundle
import androidx.navigation.NavArgs

data class IxvoDorDialogFragmentArgs(
    val weights: IntArray,
    val indexOfSelection: Int = -1
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxvoDorDialogFragmentArgs {
            // The class loader is set before any value is read, so the bundle's contents are
            // resolved with this class's loader.
            bundle.classLoader = IxvoDorDialogFragmentArgs::class.java.classLoader
            val __indexOfSelection : Int
            // A missing key falls back to -1, the same value as the constructor default.
            if (bundle.containsKey("indexOfSelection")) {
                __indexOfSelection = bundle.getInt("indexOfSelection")
            } else {
                __indexOfSelection = -1
            }
            // weights has no default, so an absent key and a stored null both end in
            // IllegalArgumentException.
            val __weights : IntArray?
            if (bundle.containsKey("weights")) {
                __weights = bundle.getIntArray("weights")
                if (__weights == null) {
                    throw IllegalArgumentException("Argument \"weights\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"weights\" is missing and does not have an android:defaultValue")
            }
            return IxvoDorDialogFragmentArgs(indexOfSelection = __indexOfSelection,
                    weights = __weights)
        }
    }
}
