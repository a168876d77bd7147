/*
 * Holds the online profile form's state: identity and passport fields with their validity,
 * comments, review status, citizenship and two passport photo lists.
 */
package app.profile

import app.ui.ArgsMarker

/**
 * Every property has a default, so OnlineProfileState() is an empty form whose text fields all
 * start valid and whose status and citizenship stay null until set.
 */
data class OnlineProfileState(
    val passportSeries: TextField = TextField(),
    val passportNumber: TextField = TextField(),
    val foreignPassportNumber: TextField = TextField(),
    val name: TextField = TextField(),
    val dateOfBirth: TextField = TextField(),
    val userComment: String = "",
    val adminPublicComment: String = "",
    val status: ReviewStatus? = null,
    val statusText: String = "",
    val citizenship: Citizenship? = null,
    val photos: List<PhotoItem.PassportPhotoItem> = emptyList(),
    val shownPhotos: List<PhotoItem.PassportPhotoItem> = emptyList(),
) : ArgsMarker
