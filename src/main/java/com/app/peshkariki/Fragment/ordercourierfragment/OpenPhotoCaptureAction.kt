/*
 * Dialog button callback whose only step is calling the fragment's checkCameraPermission; the
 * clicked dialog argument is unused.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.MaterialDialog

internal class OpenPhotoCaptureAction(private val fragment: OrderCourierFragment) : (MaterialDialog) -> Unit {

    fun openPhotoCapture(sheet: MaterialDialog) {
        fragment.checkCameraPermission()
    }

    override fun invoke(p1: MaterialDialog) {
        openPhotoCapture(p1)
    }
}
