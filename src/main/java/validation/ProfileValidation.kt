package validation

import app.profile.Citizenship
import app.profile.OnlineProfileState

/**
 * Whether the online-check form may be sent: the full name and birth date always, then the series
 * and number of a Russian passport or the number of a foreign one.
 */
fun isProfileValid(state: OnlineProfileState): Boolean {
    // Any citizenship other than RUSSIA checks only the foreign number and ignores the Russian
    // series and number.
    val passportValid = if (state.citizenship == Citizenship.RUSSIA) {
        state.passportSeries.valid && state.passportNumber.valid
    } else {
        state.foreignPassportNumber.valid
    }
    return state.name.valid && state.dateOfBirth.valid && passportValid
}
