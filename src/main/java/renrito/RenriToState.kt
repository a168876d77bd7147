/*
 * A sealed set of rating-screen outcomes; only SuccessState carries data, a list of Rating2 items
 * that defaults to empty.
 */
package renrito

import app.ui.ArgsMarker
import app.rating.Rating2

sealed interface RenriToState : ArgsMarker {

    object LoadingState : RenriToState

    object NoConnectionState : RenriToState

    object ErrorState : RenriToState

    data class SuccessState(val items: List<Rating2> = listOf()) : RenriToState
}
