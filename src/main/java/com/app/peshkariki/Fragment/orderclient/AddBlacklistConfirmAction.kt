package com.app.peshkariki.Fragment.orderclient

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField

/**
 * Action to be executed when the "Add" button in the blacklist dialog is clicked.
 * It retrieves the input from the dialog and passes it to the view model.
 */
class AddBlacklistConfirmAction(private val fragment: OrderClientFragment) : Function1<MaterialDialog, Unit> {
    /**
     * Reads the current input text from the dialog and sends it with the order id as the blacklist
     * reason.
     */
    override fun invoke(dialog: MaterialDialog) {
        fragment.viewModel.addUserToBlacklist(
            fragment.orderId,
            dialog.getInputField().text.toString()
        )
    }
}
