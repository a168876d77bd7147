/*
 * Holds back a field's text watcher until the user has focused the field. If the TouchedValue is
 * already touched, the watcher is attached at once. Otherwise the first focus marks it touched and
 * attaches the watcher, and leaving focus rewrites the text so the watcher runs, then removes the
 * focus listener.
 */
package app.ui.input

import android.text.TextWatcher
import android.widget.EditText
import app.ui.extensions.addTextWatcherOnce
import com.google.android.material.textfield.TextInputLayout

fun <T> TouchedValue<T>.attachTextWatcherAfterTouch(
    textInputLayout: TextInputLayout,
    textWatcher: TextWatcher
) {
    textInputLayout.editText?.also { editText ->
        if (isTouched) {
            editText.onFocusChangeListener = null
            editText.addTextWatcherOnce(textWatcher)
        } else {
            // Clears any error shown before the user has touched the field.
            textInputLayout.isErrorEnabled = false
            textInputLayout.error = null
            editText.setOnFocusChangeListener { _, hasFocus ->
                when {
                    hasFocus -> {
                        markTouched()
                        editText.addTextWatcherOnce(textWatcher)
                    }

                    // Reached on any loss of focus after a focus, because gaining focus always
                    // marks the value touched.
                    !hasFocus && isTouched -> {
                        editText.addTextWatcherOnce(textWatcher)
                        editText.padAndTrim()
                        editText.onFocusChangeListener = null
                    }
                }
            }
        }
    }
}

// Appends a space and removes it again so the text is set twice and the watcher fires
private fun EditText.padAndTrim() {
    setText(text.append(' '))
    setText(text.removeSuffix(" "))
}
