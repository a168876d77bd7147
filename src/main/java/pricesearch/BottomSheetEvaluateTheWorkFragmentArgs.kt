/*
 * Builds the arguments for the evaluate-the-work bottom sheet from a Bundle. A missing tid or
 * close key falls back to an empty string or false, matching the constructor defaults.
 */
package pricesearch

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetEvaluateTheWorkFragmentArgs(
  val tid: String = "",
  val close: Boolean = false
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetEvaluateTheWorkFragmentArgs {
            bundle.classLoader = BottomSheetEvaluateTheWorkFragmentArgs::class.java.classLoader
             val tid: String?
            if (bundle.containsKey("tid")) {
                tid = bundle.getString("tid")
                // A tid key that is present but holds null is rejected, not defaulted, because the
                // field is non-null.
                if (tid == null) {
                    throw IllegalArgumentException("Argument \"tid\" is marked as non-null but was passed a null value.")
                }
            } else {
                tid = ""
            }

             val close: Boolean
            if (bundle.containsKey("close")) {
                close = bundle.getBoolean("close")
            } else {
                close = false
            }

            return BottomSheetEvaluateTheWorkFragmentArgs(tid, close)
    }
  }

}
