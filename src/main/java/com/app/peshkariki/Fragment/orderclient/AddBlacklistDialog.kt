package com.app.peshkariki.Fragment.orderclient

import com.app.peshkariki.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input

/**
 * Sets up an "Add User to Blacklist" dialog.
 *
 * It sets up the dialog's title, an input field for the reason, and two buttons.
 * The positive button is enabled/disabled based on the input's length.
 */
class AddBlacklistDialog(private val fragment: OrderClientFragment) : Function1<MaterialDialog, Unit> {
    override fun invoke(sheet: MaterialDialog) {
        sheet.apply {
            title(text = fragment.getString(R.string.add_black_list))
            // Set up the input field
            input(hint = "Укажите причину", waitForPositiveButton = false, allowEmpty = false, callback = ReasonInputValidator)
            // Set up the positive button
            positiveButton(text = fragment.getString(R.string.add), click = AddBlacklistConfirmAction(fragment))
            // Set up the negative button
            negativeButton(text = fragment.getString(R.string.cancel), click = DismissAddBlacklistAction(this))
            // Called with false after the buttons are set, as the final step of the setup.
            cancelable(false)
        }
    }
}
