/*
 * Builds display text. It turns HTML strings into Spanned after restoring a few entities, formats
 * a weight in grams as a rounded-up kilogram label, and marks the first occurrence of a phrase as
 * a clickable link or as bold. The helpers keep no state and return a new object on each call.
 */
package app.util

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt

object TextFormatter {

    /**
     * Restoring &lt; and &gt; before parsing lets escaped markup be read as real tags by
     * Html.fromHtml.
     */
    private fun unescapeHtml(s: String) =
        s.replace("&quot;".toRegex(), "\"")
            .replace("&lt;".toRegex(), "<")
            .replace("&gt;".toRegex(), ">")

    /**
     * The flag overload of fromHtml exists only from API 24 (N), so older devices use the
     * deprecated one-argument form.
     */
    fun toSpanned(text: String) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(unescapeHtml(text), Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(unescapeHtml(text))
    }

    fun formatWeight(weight: Int): String {
        val kg = try {
            weight / 1000
        } catch (exception: Exception) {
            0
        }
        // The remainder picks the step: 1200 gives kg 1 and g 200, so "1.5"; 1700 gives "2"; 2000
        // gives "2".
        val g = weight % 1000
        val text = when {
            g == 0 -> "$kg"
            g in 1..500 -> "${kg + 0.5}"
            else -> "${kg + 1}"
        }
        return "Вес: до $text кг"
    }

    fun linkSpan(
        text: String,
        phrase: String,
        @ColorInt color: Int? = null,
        listener: View.OnClickListener
    ): SpannableString {
        val span = SpannableString(text)
        val clickableSpan = ClickableColorSpan(color, listener)
        // If the phrase is absent, indexOf returns -1 and setSpan throws, so the phrase must occur
        // in text.
        val start = text.indexOf(phrase)
        span.setSpan(clickableSpan, start, start + phrase.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    fun boldSpan(spanText: String, text: String): SpannableStringBuilder {
        val boldSpan = StyleSpan(Typeface.BOLD)
        val span = SpannableStringBuilder(text)
        // Only the first match is bolded, and INCLUSIVE_INCLUSIVE extends the bold to text
        // inserted at either edge.
        val start = text.indexOf(spanText)
        span.setSpan(boldSpan, start, start + spanText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return span
    }

    private class ClickableColorSpan(
        @ColorInt private val color: Int?,
        private val listener: View.OnClickListener
    ) : ClickableSpan() {
        /**
         * A null color keeps the paint's current color, and the underline is always on.
         */
        override fun updateDrawState(ds: TextPaint) {
            color?.let { ds.setColor(it) }
            ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
            listener.onClick(widget)
        }
    }
}
