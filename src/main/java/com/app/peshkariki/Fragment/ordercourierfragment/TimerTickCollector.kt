/*
 * Applies each delay timer tick to the fragment. A shown timer calls startLoadingJob(show = true)
 * and refreshes the label, the time text and the progress; a hidden one calls startLoadingJob with
 * false.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.timer.DelayTimer
import com.app.peshkariki.R

class TimerTickCollector(
    private val fragment: OrderCourierFragment
) {
    operator fun invoke(tickData: DelayTimer) = with(fragment)
    {
        val timeLeft = tickData.timeLeftToDelay

        when {
            tickData.isTimerShow -> {
                startLoadingJob(show = true)
                // A negative timeLeft picks the after text; zero still counts as before.
                if (timeLeft < 0) binding.delayTimerText.text = getString(R.string.delay_timer_text_after)
                else binding.delayTimerText.text = getString(R.string.delay_timer_text_before)
                binding.timerTime.text = formatDuration(time = timeLeft)
                binding.delayTimer.progress = getStatusColor(time = timeLeft)
            }

            else -> {
                startLoadingJob(show = false)
            }
        }
    }
}
