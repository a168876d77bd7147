/*
 * Opens the rating sheet for a ticket made on the local server. It checks that a low rating keeps
 * the send button unclickable until a reason is typed, and that the rating sent is then stored.
 * The ClientShell setup lambda records the ticket id, which is passed as the tid argument in text
 * form.
 */
package com.app.peshkariki.Fragment

import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.myOrderClient.ClientShell
import com.google.android.material.textfield.TextInputLayout
import localserver.ClientOrders
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rating the support's work on a ticket, the sheet opened in the app's graph, against the local server. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetEvaluateTheWorkTest {
    private lateinit var shell: ClientShell

    @After
    fun stop() = shell.stop()

    @Test
    fun aLowRateNeedsAReasonAndIsThenKept() {
        var ticket = 0
        shell = ClientShell { ticket = ClientOrders.ticket(it) }
        shell.nav.navigate(R.id.bottomSheetEvaluateTheWorkFragment, bundleOf("tid" to "$ticket"))
        shell.await("sheet") { shell.find<BottomSheetEvaluateTheWorkFragment>()?.view != null }
        val view = shell.find<BottomSheetEvaluateTheWorkFragment>()!!.requireView()
        val send = view.findViewById<TextView>(R.id.button_finish)
        view.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        // With a rating of 2 and no reason, the button cannot be clicked.
        assertFalse(send.isClickable)
        view.findViewById<TextInputLayout>(R.id.tl_reason).editText!!.setText("Долго не отвечали")
        assertTrue(send.isClickable)
        send.performClick()
        // The server's record is polled until it holds the rating of 2.
        shell.await("rated") { ClientOrders.ticketRating(shell.server, ticket) == 2 }
    }
}
