/*
 * Replaces an EditText's content only when the new string differs, so an unchanged value makes no
 * setText call.
 */
package app.util

import android.widget.EditText

fun EditText.setTextIfChanged(value: String) {
    if (text.toString() != value) {
        setText(value)
    }
}
