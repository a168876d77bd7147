package com.app.peshkariki.Fragment.orderclient

import com.app.peshkariki.R
import l2.c_2
import q2.d

/**
 * Sets up an "Add User to Blacklist" dialog.
 *
 * It sets up the dialog's title, an input field for the reason, and two buttons.
 * The positive button is enabled/disabled based on the input's length.
 */
class AddBlacklistDialog(private val fragment: OrderClientFragment) : Function1<c_2, Unit> {
    override fun invoke(sheet: c_2) {
        sheet.apply {
            z(text = fragment.getString(R.string.add_black_list))
            // Set up the input field
            d(hint = "Укажите причину", waitForPositiveButton = false, allowEmpty = false, onInput = ReasonInputValidator)
            // Set up the positive button
            w(text = fragment.getString(R.string.add), click = AddBlacklistConfirmAction(fragment))
            // Set up the negative button
            q(text = fragment.getString(R.string.cancel), click = DismissAddBlacklistAction(this))
            // Called with false after the buttons are set, as the final step of the setup.
            b(false)
        }
    }
}
