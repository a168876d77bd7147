/*
 * Holds two private flags, success and validation, as the view model state; both default to false.
 */
package app.ui.order

import app.ui.ArgsMarker

data class CreateOrderWithoutRegisteringState(private var SUCCESS: Boolean = false,
                                              private var ISVALIDATE: Boolean = false) : ArgsMarker {

    override fun toString(): String {
        return "CreateOrderWithoutRegisteringState(SUCCESS=$SUCCESS, ISVALIDATE=$ISVALIDATE)"
    }
}
