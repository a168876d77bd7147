/*
 * Holds one NumberFormat, built once for the locale from AppLocale.locale().
 */
package app.util

import java.text.NumberFormat

object NumberFormatter {

    val format = NumberFormat.getInstance(AppLocale.locale())

}
