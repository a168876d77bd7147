package mappers

import app.profile.Citizenship
import app.profile.OnlineProfileState
import app.profile.PhotoItem.PassportPhotoItem
import app.profile.ReviewStatus
import com.app.peshkariki.Model.CheckOnline.CheckOnline
import com.app.peshkariki.Model.CheckOnline.Photo
import com.app.peshkariki.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Turns the server's online-check record into the form state. Passport photos are numbered as the
 * server numbers them: 2 the first page, 3 the registration page (Russian passports only), 4 the
 * selfie with the passport; each citizenship has its own sample pictures for empty slots.
 */
object ApiConfig {

    /**
     * A linked map keeps slot order 2, 3, 4, which photosOf uses for every slot list.
     */
    private val RUSSIAN_SAMPLES = linkedMapOf(
        2 to R.drawable.pasportone,
        3 to R.drawable.pasporttwo,
        4 to R.drawable.pasportselfie,
    )
    /**
     * No slot 3: foreign passports need no registration page.
     */
    private val FOREIGN_SAMPLES = linkedMapOf(
        2 to R.drawable.passport_1_not_russia,
        4 to R.drawable.passport_selfie_not_russian,
    )

    private const val FORM_DATE = "dd/MM/yyyy"
    /**
     * Tried in this order; the first that parses wins. "1990-05-17T00:00", "1990-05-17" and
     * "17/05/1990" all give "17/05/1990".
     */
    private val INPUT_DATES = listOf("yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd", FORM_DATE)

    private fun samplesOf(citizenship: Citizenship) =
        if (citizenship == Citizenship.RUSSIA) RUSSIAN_SAMPLES else FOREIGN_SAMPLES

    /** Whether the photo slot is one that a passport of this citizenship needs. */
    fun isDefaultPhoto(photoId: Int, citizenship: Citizenship): Boolean =
        photoId in samplesOf(citizenship)

    /** The slots this citizenship needs, each with its sample picture. */
    fun applyCitizenship(
        photos: List<PassportPhotoItem>,
        citizenship: Citizenship
    ): List<PassportPhotoItem> {
        val samples = samplesOf(citizenship)
        // Only needed slots are shown; for a foreign passport slot 3 drops out.
        return photos.filter { it.isDefault && it.photoId in samples }
            .map { it.copy(defaultPhoto = samples.getValue(it.photoId)) }
    }

    /** Every passport slot with the uploaded picture, if any. */
    fun photosOf(photo: Photo?, citizenship: Citizenship): List<PassportPhotoItem> {
        // A null photo record gives empty pictures in every slot.
        val uploaded = mapOf(2 to photo?.passwordOne, 3 to photo?.passwordTwo, 4 to photo?.selfie)
        // All three slots are always built, whatever the citizenship, so uploaded pictures survive
        // a change of citizenship.
        return RUSSIAN_SAMPLES.map { (id, sample) ->
            PassportPhotoItem(
                photoId = id,
                photo = uploaded[id].orEmpty(),
                defaultPhoto = samplesOf(citizenship)[id] ?: sample,
                isDefault = isDefaultPhoto(id, citizenship),
            )
        }
    }

    /** A date from the picker or the server, written as the form keeps it (dd/MM/yyyy). */
    fun formatBirthDate(date: String): String {
        for (pattern in INPUT_DATES) {
            val parsed = try {
                // Strict parsing rejects dates such as 31/02/1990 instead of rolling them over.
                SimpleDateFormat(pattern, Locale.UK).apply { isLenient = false }.parse(date)
            } catch (e: ParseException) {
                null
            }
            if (parsed != null) return SimpleDateFormat(FORM_DATE, Locale.UK).format(parsed)
        }
        // Unparsed text is returned as given, and birthDateField then marks it invalid unless it
        // is dd/MM/yyyy.
        return date
    }

    /**
     * The form state for the server's record; a record without a citizenship keeps the one on the
     * screen (Russian at first).
     */
    fun fromCheckOnline(checkOnline: CheckOnline, current: OnlineProfileState?): OnlineProfileState {
        // A numeric citizenship is read as a code, anything else as a name.
        val citizenship = checkOnline.citizenship?.let { nationality ->
            nationality.toIntOrNull()?.let { Citizenship.fromCode(it) } ?: Citizenship.fromName(nationality)
        } ?: current?.citizenship ?: Citizenship.RUSSIA
        val photos = photosOf(checkOnline.photo, citizenship)
        // Starts from the state on screen, so fields not set here keep their values.
        return (current ?: OnlineProfileState()).copy(
            passportSeries = FieldFactory.passportSeriesField(checkOnline.series.orEmpty()),
            passportNumber = FieldFactory.passportNumberField(checkOnline.number.orEmpty()),
            foreignPassportNumber = FieldFactory.foreignPassportNumberField(
                checkOnline.foreign_passport_number.orEmpty()
            ),
            name = FieldFactory.nameField(checkOnline.name.orEmpty()),
            dateOfBirth = FieldFactory.birthDateField(formatBirthDate(checkOnline.birth_date.orEmpty())),
            userComment = checkOnline.user_comment.orEmpty(),
            adminPublicComment = checkOnline.admin_public_comment.orEmpty(),
            status = ReviewStatus.fromCode(checkOnline.status),
            statusText = checkOnline.status_string.orEmpty(),
            citizenship = citizenship,
            photos = photos,
            shownPhotos = applyCitizenship(photos, citizenship),
        )
    }
}
