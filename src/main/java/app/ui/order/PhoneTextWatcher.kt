/*
 * Keeps an EditText's text in the form "+7" followed by digits. When the text differs from the
 * last formatted value, the watcher detaches itself, normalizes the Editable in place, records the
 * result and reattaches. It always forwards the current text to onTextChanged.
 */
package app.ui.order

import android.text.Editable
import android.widget.EditText
import app.ui.extensions.trimStart
import app.ui.input.TextWatcherDefaults

class PhoneTextWatcher(
        private val editText: EditText
) : TextWatcherDefaults {

    companion object {

        fun formatPhone(editable: Editable) {
            editable.trimStart()
            when {
                editable.isBlank() -> editable.append("+7")

                // A lone "+" gains the "7", and a lone "7" gains the leading "+".
                editable.length == 1 && editable.startsWith("+") -> editable.append("7")

                editable.length == 1 && editable.startsWith("7") -> editable.insert(0, "+")
            }
            if (editable[0] != '+') editable.delete(0, 1)
            // A second character other than '7' is dropped.
            if (editable.length > 1 && editable[1] != '7') editable.delete(1, 2)

            // Remove non-digits after the leading '+', from the end so indices stay valid
            editable.mapIndexed { index, char -> index to char }
                    .sortedByDescending { it.first }
                    .forEach { (position, value) ->
                        if (!value.isDigit() && position != 0) {
                            editable.delete(position, position + 1)
                        }
                    }
            // Twelve characters is "+7" plus ten digits, the same length isPhoneValid requires.
            if (editable.length > 12) {
                editable.delete(12, editable.length)
            }
        }
    }

    var onTextChanged: (CharSequence?) -> Unit = {}

    private var lastText: String = "+7"

    override fun afterTextChanged(editable: Editable?) {
        if (editable?.toString() != lastText) {
            // Detaching first stops formatPhone's edits from calling this watcher again.
            editText.removeTextChangedListener(this)
            editable?.let {
                formatPhone(it)
            }
            lastText = editable.toString()
            editText.addTextChangedListener(this)
        }
        onTextChanged(editable)
    }
}
