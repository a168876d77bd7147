/*
 * Holds the remaining delay time and whether a timer is shown.
 */
package app.timer

data class DelayTimer(
    val timeLeftToDelay: Long,
    val isTimerShow: Boolean,
)
