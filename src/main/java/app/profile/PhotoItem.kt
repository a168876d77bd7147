/*
 * Defines passport photo entries for lists that need an id.
 */
package app.profile

import app.list.Identifiable

sealed interface PhotoItem : Identifiable {
    data class PassportPhotoItem(
        val photoId: Int,
        val photo: String = "",
        val defaultPhoto: Int,
        val isDefault: Boolean = false,
    ) : PhotoItem {
        /**
         * Derived from photoId, so photoId 7 gives id "7".
         */
        override val id: String get() = photoId.toString()
    }
}
