package app.ui.extensions

import android.text.TextWatcher
import android.widget.EditText

fun EditText?.addTextWatcherOnce(watcher: TextWatcher) {
    if (this == null) {
        return
    }
    // The watcher is kept in the tag so it is added only once and can be removed later
    if (tag == null) {
        addTextChangedListener(watcher)
        tag = watcher
    }
}

fun EditText?.removeTextWatcher() {
    if (this == null) {
        return
    }
    val textWatcher = tag
    // Only a TextWatcher stored in the tag is removed; any other tag value is left untouched.
    if (textWatcher is TextWatcher) {
        removeTextChangedListener(textWatcher)
        tag = null
    }
}

fun EditText.setTextIfChanged(text: String?) {
    val currentText = getText()?.toString()
    if (text != currentText) {
        // Treats null and empty as equal so an empty field is not reset, which would retrigger
        // watchers.
        if (text.orEmpty().isEmpty() && getText().isNullOrEmpty()) {
            return
        }
        setText(text)
    }
}
