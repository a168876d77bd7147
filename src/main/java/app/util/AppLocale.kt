package app.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The locale the app formats numbers and dates in, and the date formats it shares. Each call
 * returns a new SimpleDateFormat, since one instance must not be used from two threads.
 */
object AppLocale {

    private val russian: Locale = Locale("ru", "RU")

    /** The server's date-time form, e.g. "2024-03-01 14:30:00". */
    private const val API_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

    fun locale(): Locale = russian

    fun getLocale(): Locale = russian

    /**
     * Each call builds a new instance with the server's pattern, so one caller changing its time
     * zone or parsing on it does not touch another.
     */
    fun apiDateFormat(): SimpleDateFormat = SimpleDateFormat(API_DATE_PATTERN, russian)

    fun dateFormat(): SimpleDateFormat = apiDateFormat()

    val dateFormat: SimpleDateFormat get() = dateFormat()

    /**
     * Hours and minutes only, e.g. "14:30".
     */
    fun timeFormat(): SimpleDateFormat = SimpleDateFormat("HH:mm", russian)
}
