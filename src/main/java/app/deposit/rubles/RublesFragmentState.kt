/*
 * State of the deposits screen: the defaults mean loading, with no rows and no page loaded yet.
 */
package app.deposit.rubles

import app.deposit.items.DepositItem
import app.ui.ArgsMarker

data class RublesFragmentState(
    val historyItems: List<DepositItem> = emptyList(),
    val isLoading: Boolean = true,
    val currentPage: Int = 0
) : ArgsMarker
