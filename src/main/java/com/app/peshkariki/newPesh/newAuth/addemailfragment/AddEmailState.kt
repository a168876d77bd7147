/*
 * Screen states for the add-email flow, where only Error carries data: the message shown in a
 * toast.
 */
package com.app.peshkariki.newPesh.newAuth.addemailfragment

import app.ui.ArgsMarker

sealed class AddEmailState : ArgsMarker {
    object Loading : AddEmailState()
    object Success: AddEmailState()
    data class Error(val messageError: String): AddEmailState()
    object FatalError : AddEmailState()
    object NoConnection : AddEmailState()
}
