/*
 * One rated entry with its score, vote count, position, photo and selection flag.
 */
package app.rating

import app.list.Identifiable

class RatingItem(
    val ratingItemId: Int,
    val name: String,
    val ratingValue: Int,
    val votes: Int,
    val position: Int,
    val photo: String,
    val selected: Boolean
): Identifiable
