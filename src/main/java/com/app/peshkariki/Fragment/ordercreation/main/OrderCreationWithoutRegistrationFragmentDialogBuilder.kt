/*
 * Fills a MaterialDialog for an error-dialog event with a fixed title, the event's message and a
 * confirm button whose callback also runs on dismissal.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import app.ui.ViewEvent

internal class OrderCreationWithoutRegistrationFragmentDialogBuilder(
    private val event: ViewEvent
) : (MaterialDialog) -> Unit {
    override fun invoke(sheet: MaterialDialog) {
        sheet.title(text = "Заказ создан")
        sheet.message(text = event.message())
        // Every cast needs an ErrorDialog event; this flag stops a later dismissal from repeating
        // onConfirm after a press.
        var confirmed = false
        sheet.positiveButton(text = (event as ViewEvent.ErrorDialog).confirmText) {
            confirmed = true
            (event as ViewEvent.ErrorDialog).onConfirm.invoke()
        }
        sheet.onDismiss {
            if (!confirmed) {
                confirmed = true
                (event as ViewEvent.ErrorDialog).onConfirm.invoke()
            }
        }
    }
}
