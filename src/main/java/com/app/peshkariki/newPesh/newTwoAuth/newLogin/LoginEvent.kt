/*
 * Lists every kind of one-off event the login screen can receive, as a sealed hierarchy so that a
 * when over it can be checked for all cases.
 */
package com.app.peshkariki.newPesh.newTwoAuth.newLogin

import app.ui.ArgsMarker

// Events of the login screen
    sealed class LoginEvent : ArgsMarker {
        object ShowToast : LoginEvent()
        object ClearFields : LoginEvent()
        object OpenRegistration : LoginEvent()
        object OpenForgotPassword : LoginEvent()
        object ShowLoading : LoginEvent()
        object HideLoading : LoginEvent()
        object NavigateBack : LoginEvent()

        /**
         * Because this is a data class, two events with equal server strings are equal, while the
         * events without parameters are single shared objects.
         */
        data class ShowDevServer(val server: String) : LoginEvent()

        data class ShowDialog(
            val title: String,
            val message: String,
            val isCancelable: Boolean,
            val isButtonShow: Boolean
        ) : LoginEvent()
        object ShowSnackbar : LoginEvent()
        object Retry : LoginEvent()
        object ShowError : LoginEvent()
    }
