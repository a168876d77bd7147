/*
 * Dialog builder callback that fills an error dialog from the captured state: an error title, the
 * state's message, a positive button that closes it and a negative button that starts the camera
 * permission check.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import com.afollestad.materialdialogs.MaterialDialog

internal class ShowErrorWithPhotoDialog(
    private val state: OrderCourierState,
    private val fragment: OrderCourierFragment
) : (MaterialDialog) -> Unit {

    fun showErrorWithPhoto(dialog: MaterialDialog) {
        dialog.title(null, dialog.context.getString(R.string.error))
        // The state must be ErrorShowMessageAddress; any other state makes this cast throw.
        dialog.message(null, (state as OrderCourierState.ErrorShowMessageAddress).messageError)
        dialog.positiveButton(null, "Закрыть", DismissClickAction(dialog))
        dialog.negativeButton(null, "Сделать фото", OpenPhotoCaptureAction(fragment))
    }

    override fun invoke(p1: MaterialDialog) {
        showErrorWithPhoto(p1)
    }
}
