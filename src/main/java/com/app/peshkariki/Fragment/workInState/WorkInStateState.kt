/*
 * Screen state: either loading, or loaded with a shop list that may be empty.
 */
package com.app.peshkariki.Fragment.workInState

import com.app.peshkariki.Model.Shop
import app.ui.ArgsMarker

/**
 * Состояние экрана "работа в штате".
 */
sealed class WorkInStateState : ArgsMarker {

    object Loading : WorkInStateState()

    data class Success(val shops: List<Shop>) : WorkInStateState()
}
