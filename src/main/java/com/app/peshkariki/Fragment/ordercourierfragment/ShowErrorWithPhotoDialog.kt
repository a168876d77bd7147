package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import l2.c_2

/**
 * Requires an ErrorShowMessageAddress state; any other state makes the cast throw.
 */
internal class ShowErrorWithPhotoDialog(
    private val state: OrderCourierState,
    private val fragment: OrderCourierFragment
) : (c_2) -> Unit {

    fun showErrorWithPhoto(dialog: c_2) {
        dialog.z(null, dialog.context.getString(R.string.error))
        dialog.o(null, (state as OrderCourierState.ErrorShowMessageAddress).messageError)
        dialog.w(null, "Закрыть", DismissClickAction(dialog))
        // The second button asks for camera permission through the fragment before a photo can be
        // taken.
        dialog.q(null, "Сделать фото", OpenPhotoCaptureAction(fragment))
    }

    override fun invoke(p1: c_2) {
        showErrorWithPhoto(p1)
    }
}
