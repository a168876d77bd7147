/*
 * Wraps one duty dot as a route list row, with its order, user and active flag.
 */
package app.duty.route

import com.app.peshkariki.Model.DutyDot
import com.app.peshkariki.Model.DutyOrder

class DutyDotItem(
    private val userId: String,
    val dotId: String,
    val dot: DutyDot,
    private val order: DutyOrder,
    private val active: Boolean
) : RendaVanItem
