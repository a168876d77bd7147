/*
 * Animates a loading label whose trailing dots appear one by one. createDotsAnimator precomputes
 * one styled string per step, and createStageAnimator returns an unstarted, endlessly restarting
 * animator that sets the TextView's text to the step matching its current value.
 */
package app.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.animation.LinearInterpolator
import android.widget.TextView

object DotsLoadingAnimator {

    fun createDotsAnimator(
        textView: TextView,
        text: String,
        dotCount: Int = 3,
        durationMs: Long = 3000L
    ): ValueAnimator {
        val dotBuilder = StringBuilder(text)
        repeat(dotCount) { dotBuilder.append('.') }
        val dots = dotBuilder.toString()
        val stageList = mutableListOf<CharSequence>()
        // Each stage hides the trailing dots that are not shown yet
        repeat(dotCount + 1) { dotNumber ->
            val span = SpannableString(dots)
            val color = Color.TRANSPARENT
            // The span's start moves right as dotNumber grows. With "Loading" and 3 dots the full
            // text has length 10, so stage 0 hides characters 7 to 10 and stage 3 hides the empty
            // range 10 to 10, showing every dot.
            span.setSpan(
                ForegroundColorSpan(color),
                dots.length - (dotCount - dotNumber),
                dots.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stageList.add(span)
        }
        return createStageAnimator(textView, stageList, dotCount, durationMs)
    }

    private fun createStageAnimator(
        view: TextView,
        stageList: List<CharSequence>,
        lastIndex: Int,
        duration: Long
    ): ValueAnimator {
        // The end value is one past the last stage index. Because the linear values are truncated
        // to Int, each stage 0..dotCount holds an equal share (3000 ms and 3 dots give 750 ms
        // each), and maxStage appears only at the cycle's end, where it is skipped.
        val maxStage = lastIndex + 1
        return ValueAnimator.ofInt(0, maxStage).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            addUpdateListener { animation ->
                val index = (animation.animatedValue as? Int) ?: return@addUpdateListener
                if (index == maxStage)
                    return@addUpdateListener
                view.text = stageList.getOrNull(index)
            }
        }
    }

}
