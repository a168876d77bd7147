package com.app.peshkariki.Fragment.orderclient

import l2.c_2
import q2.a

/**
 * Action to be executed when the "Add" button in the blacklist dialog is clicked.
 * It retrieves the input from the dialog and passes it to the view model.
 */
class AddBlacklistConfirmAction(private val fragment: OrderClientFragment) : Function1<c_2, Unit> {
    /**
     * Reads the current input text from the dialog and sends it with the order id as the blacklist
     * reason.
     */
    override fun invoke(dialog: c_2) {
        fragment.viewModel.addUserToBlacklist(
            fragment.orderId,
            dialog.a().text.toString()
        )
    }
}
