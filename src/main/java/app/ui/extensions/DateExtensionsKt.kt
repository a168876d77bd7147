/*
 * Formats a Date with a caller-given pattern, defaulting to the Russian locale for month and day
 * names.
 */
package app.ui.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(format: String, locale: Locale = Locale("ru", "RU")): String {
    val simpleDateFormat = SimpleDateFormat(format, locale)
    val string = simpleDateFormat.format(this)
    return string
}
