package app.deposit.rubles

import app.history.HistoryItem
import app.ui.ArgsMarker

/**
 * isLoading defaults to true, so the initial state shows the spinner.
 */
data class RublesFragmentState(
    val historyItems: List<HistoryItem> = emptyList(),
    val isLoading: Boolean = true,
    val currentPage: Int = 0
) : ArgsMarker
