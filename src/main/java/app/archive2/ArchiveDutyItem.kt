/*
 * Holds one archived duty's id, working time, earnings, visited-point count and optional metro as
 * an Identifiable list entry.
 */
package app.archive2

import app.list.Identifiable
import com.app.peshkariki.Model.ArchiveDutiesMetro

data class ArchiveDutyItem(
    val dutyId: Long,
    val workingTime: String,
    val earnings: String,
    val visitedPointsCount:String,
    val metro: ArchiveDutiesMetro?
) : Identifiable
