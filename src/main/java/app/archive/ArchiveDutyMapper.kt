/*
 * Converts archive duties into list items, wrapping the working time, earnings and visited-address
 * count in labelled display strings, while dutyId and metro pass through unchanged.
 */
package app.archive

import app.archive2.ArchiveDutyItem
import com.app.peshkariki.Model.ArchiveDuty

fun List<ArchiveDuty>.toDutyItems(): List<ArchiveDutyItem> {
    return map { duty -> toDutyItem(duty) }
}

private fun toDutyItem(duty: ArchiveDuty): ArchiveDutyItem {
    return ArchiveDutyItem(
        duty.dutyId,
        workingTime = "Время работы: ${duty.workingTime}",
        earnings = "Заработок: ${duty.earnings} руб.",
        visitedPointsCount = "Посещено адресов: ${duty.visitedPointsCount}",
        duty.metro
    )
}
