/*
 * Builds a dialog for writing a message about an order. Live validation of the input enables the
 * send button only when the trimmed text has at least 10 characters. Sending passes the text and
 * the order id to the fragment's view model.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R

class ReplyDialog(
    private val order: OrderX,
    private val fragment: OrdersListClientFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        with(dialog) {
            title(text = "Сообщение по заказу №${order.id}")
            // The dialog cannot be cancelled by back press or an outside tap, so it closes only
            // through its buttons.
            cancelable(false)

            // With waitForPositiveButton set to false, this callback runs on every text change
            // instead of once when the positive button is pressed.
            input(
                hint = "Укажите сообщение",
                waitForPositiveButton = false
            ) { materialDialog, charSequence ->
                val isEnabled = charSequence.trim().length >= 10
                // For example, "  ok thanks " trims to 9 characters, so the error is shown and
                // send stays disabled, while "order late" has 10 characters and enables send.
                materialDialog.getInputField().error = if (isEnabled) null else "Мин. 10 символов"
                materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, isEnabled)
            }

            // The untrimmed input text is sent, so any leading or trailing spaces stay in the
            // message.
            positiveButton(text = fragment.getString(R.string.send)) { dialog ->
                dialog.getInputField()
                    .text
                    .toString()
                    .let { message ->
                        fragment.viewModel.sendErrorInformationOnOrder(message, order.id)
                    }
            }
            negativeButton(text = fragment.getString(R.string.cancel)) {
                dismiss()
            }
        }
    }
}
