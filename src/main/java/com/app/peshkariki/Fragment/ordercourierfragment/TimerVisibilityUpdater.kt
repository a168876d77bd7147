/*
 * Shows or hides the four timer views together based on the visible flag. When showing, it fills
 * the timer description with the order's late text followed by a clickable details link that asks
 * the view model to load tickets. Hiding changes only visibility, and the description text is kept
 * as it was.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import android.text.method.LinkMovementMethod
import android.view.View
import app.ui.binding.FragmentOrderCourierBinding
import app.util.TextFormatter
import com.app.peshkariki.R

internal class TimerVisibilityUpdater(
    private val binding: FragmentOrderCourierBinding,
    private val visible: Boolean,
    private val fragment: OrderCourierFragment
) {

    fun update() {
        // Update visibility of all timer-related views
        binding.delayTimerText.visibility = if (visible) View.VISIBLE else View.GONE
        binding.timerTime.visibility = if (visible) View.VISIBLE else View.GONE
        binding.timerInformationDescription.visibility = if (visible) View.VISIBLE else View.GONE
        binding.delayTimer.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            // If getOrder returns null, the views still become visible but the description keeps
            // its previous text.
            fragment.getOrder()?.let { order ->
                // Append the details text to the late description and make that part clickable
                val baseText = order.lateDescription + fragment.getString(R.string.timer_information_details)
                val linkText = fragment.getString(R.string.timer_information_details)
                val spannableString = TextFormatter.linkSpan(
                    baseText,
                    linkText
                ) { view ->
                    fragment.viewModel.loadMyTickets()
                }

                // LinkMovementMethod lets taps on the span reach its click handler; without it the
                // link would not respond.
                binding.timerInformationDescription.movementMethod = LinkMovementMethod.getInstance()
                binding.timerInformationDescription.setText(spannableString, android.widget.TextView.BufferType.SPANNABLE)
            }
        }
    }
}
