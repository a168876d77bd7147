/*
 * Turns substrings of a TextView's text into clickable links, each firing its own listener, and
 * parses date strings.
 */
package app.ui.extensions

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(getText())
    var startIndexOfLink = -1
    for (link in links) {
        val clickable = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                val activeTextView = view as TextView
                val text = activeTextView.text
                // Resets the selection to clear the tap highlight; the cast holds because the text
                // is set with the SPANNABLE buffer type.
                Selection.setSelection(text as Spannable, 0)
                activeTextView.invalidate()
                link.second.onClick(view)
            }
        }
        // The search starts after the previous match, so links must appear in text order. In
        // "Agree to Terms and Privacy", Terms is found at 9, and Privacy is then searched from 10
        // and found at 19. A missing link resets the index to -1, so the next search restarts at
        // 0.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1, false)
        if (startIndexOfLink != -1) {
            val endIndexOfLink = startIndexOfLink + link.first.length
            spannableString.setSpan(clickable, startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // ClickableSpan taps reach onClick only with LinkMovementMethod set.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun String.parseDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): Date? {
    // Uses the device locale, unlike formatDate; parse throws ParseException on text that does not
    // match the pattern.
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return simpleDateFormat.parse(this)
}
