/*
 * Immutable screen state for archived orders: page, items, price mode and load status.
 */
package app.courier.archive

data class AlleTraOrdersState(
    val currentPage: Int = 1,
    val orders: List<ArchiveItem> = emptyList(),
    val isPriceWithCommission: Boolean = true,
    val visibilityState: ArchiveStatus = ArchiveStatus.LOADING
)
