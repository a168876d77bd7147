/*
 * Trims whitespace and filters amounts in place on an Editable, so the field holding it updates
 * directly.
 */
package app.ui.extensions

import android.text.Editable

fun Editable.trimStart() {
    val pos = indexOfFirst { char -> !char.isWhitespace() }
    if (pos != -1) {
        delete(0, pos)
    }
    // When the text is all whitespace, pos is -1 and nothing was deleted, so clear empties it.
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
    val pos = indexOfLast { char -> !char.isWhitespace() }
    if (pos != -1) {
        delete(pos + 1, length)
    }
    if (isBlank()) {
        clear()
    }
}

/**
 * Keeps a sum of whole rubles: digits only, without leading zeros ("0150 ₽" becomes "150").
 */
fun Editable?.formatAmount() {
    if (this == null) {
        return
    }
    // Walks backwards so each deletion shifts only characters already checked.
    for (i in length - 1 downTo 0) {
        if (!this[i].isDigit()) delete(i, i + 1)
    }
    // The length > 1 test keeps one zero: "000" becomes "0".
    while (length > 1 && this[0] == '0') {
        delete(0, 1)
    }
}
