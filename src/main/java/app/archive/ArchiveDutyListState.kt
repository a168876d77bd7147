/*
 * These are the states the archive list screen renders: loading, a loaded list of items, or an
 * error message.
 */
package app.archive

import app.archive2.ArchiveDutyItem
import app.ui.ArgsMarker

sealed class ArchiveDutyListState : ArgsMarker {

    object LoadingState : ArchiveDutyListState()

    data class Success(val items: List<ArchiveDutyItem>) : ArchiveDutyListState()

    data class Error(val error: String) : ArchiveDutyListState()
}
