/*
 * Starts an endless rotation of the given view through 7200 degrees, or twenty full turns, over 50
 * seconds, easing in and out. It then runs the same path backwards and keeps repeating.
 */
package app.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun startRotation(view: View) {
    val rotation =
        ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 7200f))
    rotation.duration = 50000
    rotation.interpolator = AccelerateDecelerateInterpolator()
    rotation.repeatCount = ValueAnimator.INFINITE
    rotation.repeatMode = ValueAnimator.REVERSE
    rotation.start()
}
