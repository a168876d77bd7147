/*
 * Shows one ticket's question and its HTML answer, with any links in the answer clickable. The
 * ticket comes from the navigation arguments. The floating button opens the message screen for
 * this ticket through the activity's root navigation graph, and the back image pops this screen.
 */
package com.app.peshkariki.Fragment.ticketsNew.ticketShowAnswer

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BindingFragment
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import app.ui.binding.TicketAnswerBinding
import app.ticket.TicketShowAnswerArgs
import app.logging.ErrorLogger

class TicketShowAnswer : BindingFragment<TicketAnswerBinding>(TicketAnswerBinding::inflate) {

    /**
     * Supplies the ticket whose id, question and answer fill the screen and the outgoing action.
     */
    private val navArgs by navArgs<TicketShowAnswerArgs>()

    private fun onCreateTicketClick(view: View) {
        val action = RootFragmentDirections.toMessageTicketFragment(
            navArgs.ticketItem.idTicketItems.toString(),
            question = navArgs.ticketItem.quest
        )
        try {
            // Uses the controller of the activity's root container rather than this fragment's
            // own, since the action comes from RootFragmentDirections. Any navigation failure is
            // logged and swallowed, so the tap just does nothing.
            Navigation.findNavController(requireActivity(), R.id.root_container)
                .navigate(action)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImage.setOnClickListener(::onBackClick)
        binding.fab.setOnClickListener(::onCreateTicketClick)

        binding.questionText.text = navArgs.ticketItem.quest
        // The two-argument Html.fromHtml exists only from API 24 (N). Older devices use the
        // one-argument form, which is why DEPRECATION is suppressed.
        binding.answerText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(navArgs.ticketItem.answer, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(navArgs.ticketItem.answer)
        }
        // Without this movement method the link spans parsed from the HTML would show but not
        // respond to taps.
        binding.answerText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }
}
