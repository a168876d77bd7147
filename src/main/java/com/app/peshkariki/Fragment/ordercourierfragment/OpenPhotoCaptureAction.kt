package com.app.peshkariki.Fragment.ordercourierfragment

import l2.c_2

/**
 * Starts photo capture by checking camera permission first.
 */
internal class OpenPhotoCaptureAction(private val fragment: OrderCourierFragment) : (c_2) -> Unit {

    fun openPhotoCapture(sheet: c_2) {
        fragment.checkCameraPermission()
    }

    override fun invoke(p1: c_2) {
        openPhotoCapture(p1)
    }
}
