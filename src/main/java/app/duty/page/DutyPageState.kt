/*
 * Four screen states that the view model posts and the fragment renders; only Success carries
 * data.
 */
package app.duty.page

import app.ui.ArgsMarker
import com.app.peshkariki.Model.Tariff

sealed class DutyPageState : ArgsMarker {
    object Loading : DutyPageState()
    object Error : DutyPageState()
    object NoConnection: DutyPageState()
    data class Success(val tariffs: List<Tariff>) : DutyPageState()
}
