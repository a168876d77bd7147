package com.app.peshkariki.newPesh.newTwoAuth.newLogin

import app.ui.ArgsMarker

// Events of the login screen
    sealed class LoginEvent : ArgsMarker {
        object SHOW_TOAST : LoginEvent()
        object CLEAR_FIELDS : LoginEvent()
        object OPEN_REGISTRATION : LoginEvent()
        object OPEN_FORGOT_PASSWORD : LoginEvent()
        object SHOW_LOADING : LoginEvent()
        object HIDE_LOADING : LoginEvent()
        object NAVIGATE_BACK : LoginEvent()

        /**
         * Unlike the object events, this one carries data: the server string to show.
         */
        data class SHOW_DEV_SERVER(val server: String) : LoginEvent()

        /**
         * Cancelability and button visibility travel separately. The event does not tie one to the
         * other.
         */
        data class SHOW_DIALOG(
            val title: String,
            val message: String,
            val isCancelable: Boolean,
            val isButtonShow: Boolean
        ) : LoginEvent()
        object SHOW_SNACKBAR : LoginEvent()
        object RETRY : LoginEvent()
        object SHOW_ERROR : LoginEvent()
    }
