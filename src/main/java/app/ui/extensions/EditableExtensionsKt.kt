package app.ui.extensions

import android.text.Editable

fun Editable.trimStart() {
    val pos = indexOfFirst { char -> !char.isWhitespace() }
    // For all-whitespace text pos is -1, so nothing is deleted here and the blank check clears it.
    if (pos != -1) {
        delete(0, pos)
    }
    if (isBlank()) {
        clear()
    }
}

fun Editable?.trim() {
    if (this == null) {
        return
    }
    val start = indexOfFirst { char -> !char.isWhitespace() }
    if (start != -1) {
        delete(0, start)
    }
    // Computed after the leading delete, so the index refers to the shortened text.
    val pos = indexOfLast { char -> !char.isWhitespace() }
    if (pos != -1) {
        delete(pos + 1, length)
    }
    if (isBlank()) {
        clear()
    }
}
