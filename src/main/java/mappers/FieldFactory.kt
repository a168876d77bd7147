package mappers

import app.profile.TextField
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds the online-check form fields from what the user typed, each with its check: the Russian
 * passport series is 4 digits and the number 6, a foreign passport number and the full name must not
 * be blank, and the birth date (dd/MM/yyyy) must make the user at least 18.
 */
object FieldFactory {

    private const val ADULT_AGE = 18

    fun nameField(text: String) = TextField(text, text.isNotBlank())

    /**
     * Exactly four digits: "4510" passes, "45 10" and "451" do not.
     */
    fun passportSeriesField(text: String) = TextField(text, text.length == 4 && text.all { it.isDigit() })

    fun passportNumberField(text: String) = TextField(text, text.length == 6 && text.all { it.isDigit() })

    fun foreignPassportNumberField(text: String) = TextField(text, text.isNotBlank())

    fun birthDateField(text: String) = TextField(text, isAdult(text))

    private fun isAdult(date: String): Boolean {
        // Strict, so impossible dates such as 31/02/2000 fail.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.UK).apply { isLenient = false }
        val birth = try {
            format.parse(date)
        } catch (e: ParseException) {
            null
        } ?: return false
        // Adult from the 18th birthday at midnight: born 15/06/2006 counts as adult from
        // 15/06/2024.
        val adultFrom = Calendar.getInstance().apply {
            time = birth
            add(Calendar.YEAR, ADULT_AGE)
        }
        // On the birthday itself the user already counts as adult.
        return !adultFrom.after(Calendar.getInstance())
    }
}
