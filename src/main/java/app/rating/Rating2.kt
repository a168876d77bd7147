/*
 * Rating content, held as either a list of items or a single item.
 */
package app.rating

import app.list.Identifiable

interface Rating2: Identifiable {

    class RatingList(val ratingItems: List<RatingItem>) : Rating2

    class RatingSingle(
        val ratingItem: RatingItem
    ) : Rating2
}
