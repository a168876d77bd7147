/*
 * Shows a long toast from a fragment, which must be attached.
 */
package app.ui.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showToast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
}
