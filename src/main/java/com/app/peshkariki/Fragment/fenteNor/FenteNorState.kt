/*
 * Lists the upload states FenteNorFragmentViewModel publishes; only Error carries data, a message
 * string.
 */
package com.app.peshkariki.Fragment.fenteNor

import app.ui.ArgsMarker

sealed class FenteNorState : ArgsMarker {
    object Idle : FenteNorState()
    object Loading : FenteNorState()
    object Success : FenteNorState()
    object NoConnection : FenteNorState()
    object FatalError : FenteNorState()
    data class Error(val messageError: String) : FenteNorState()
}
