/*
 * Gives the two other TextWatcher callbacks empty bodies, so implementers only write
 * afterTextChanged.
 */
package app.ui.input

import android.text.TextWatcher

interface TextWatcherDefaults : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
