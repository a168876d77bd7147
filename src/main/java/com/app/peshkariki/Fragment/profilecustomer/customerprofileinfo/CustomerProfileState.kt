/*
 * Lists the states the customer profile screen reacts to. The data-free states are singletons,
 * Error carries a message, and the success state carries both the company and the billing details.
 */
package com.app.peshkariki.Fragment.profilecustomer.customerprofileinfo

import app.ui.ArgsMarker
import com.app.peshkariki.Model.CashlessBilling
import com.app.peshkariki.Model.CashlessInfo

sealed class CustomerProfileState : ArgsMarker {

    object LoadingState : CustomerProfileState()

    object NoConnectionState : CustomerProfileState()

    object FatalErrorState : CustomerProfileState()

    data class Error(
        val messageError: String

    ) : CustomerProfileState()

    data class SuccessProfileClientCash (
        val cashlessInfo: CashlessInfo,
        val cashlessBilling: CashlessBilling

    ) : CustomerProfileState()
}
