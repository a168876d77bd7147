/*
 * Screen states the duty view model posts: loading, two failure kinds, or loaded duties.
 */
package app.duty3

import app.ui.ArgsMarker
import com.app.peshkariki.Model.MyDuty

sealed class DutyState: ArgsMarker {

    object ErrorState: DutyState()

    object LoadingState : DutyState()

    object NoConnectionState: DutyState()

    data class Success(val duties: List<MyDuty>): DutyState()

}
