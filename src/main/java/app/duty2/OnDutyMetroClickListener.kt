/*
 * Receives the DutyMetro whose row was tapped in DutyMetroAdapter.
 */
package app.duty2

import com.app.peshkariki.Model.DutyMetro

interface OnDutyMetroClickListener {
    fun onItemClick(item: DutyMetro)
}
