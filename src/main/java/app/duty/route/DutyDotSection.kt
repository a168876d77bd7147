/*
 * Pairs each route list section with the string resource shown as its title.
 */
package app.duty.route

import com.app.peshkariki.R

enum class DutyDotSection(val textResId: Int) {

    CURRENT_DOT(R.string.current_point),

    PREVIOUS_DOTS(R.string.points_completed),

    NEXT_DOTS(R.string.next_points)

}
