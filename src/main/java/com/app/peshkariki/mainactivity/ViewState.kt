package com.app.peshkariki.mainactivity

import app.ui.ArgsMarker
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.Model.User

/**
 * MainViewModel's state as MainActivity reads it: the initial state, a server error with its code,
 * the loaded user with its filter settings, or a lost session.
 */
sealed class ViewState : ArgsMarker {
    object Initial : ViewState()
    /**
     * These are plain classes, not data classes, so two states with the same fields are never
     * equal.
     */
    class Error(val code: Int, val message: String) : ViewState()
    class Loaded(val data: User, val filter: FilterSettings?) : ViewState()
    object Unauthorized : ViewState()
}
