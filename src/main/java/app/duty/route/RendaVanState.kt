/*
 * Holds the duty route screen state: duty id, period and pay texts, list rows, cancel-dialog texts
 * and on-duty flag.
 */
package app.duty.route

import app.ui.ArgsMarker

data class RendaVanState(
    val dutyId: Int = 0,
    val dutyTimePeriod: String = "",
    val courierPayMinimumSum: String = "",
    val dutyRoutes: List<RendaVanItem> = listOf(),
    val cancelDialogTitle: String? = null,
    val cancelDialogBody: String? = null,
    val isOnDuty: Boolean = false
) : ArgsMarker
