/*
 * Immutable passport-photo state; defaults start at step 1 with Russian citizenship and empty
 * photo lists.
 */
package passport

import app.profile.Citizenship
import app.ui.ArgsMarker

data class PhotoPassportState(
    val citizenship: Citizenship = Citizenship.RUSSIA,
    val currentStep: Int = 1,
    val photo: List<String> = listOf(),
    val defaultPhotos: List<Int> = listOf()
) : ArgsMarker
