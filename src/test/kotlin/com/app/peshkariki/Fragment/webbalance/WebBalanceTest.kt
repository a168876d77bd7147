/*
 * Checks adding a card from the client's order form through the payment page, with one test for a
 * card the page accepts and one for a card it refuses. payOnThePage opens the form signed in,
 * waits for the form's data and taps the add-card button. It then lets PaymentPage submit the page
 * the WebView loaded. Each test hands the resulting redirect to the WebView's client and checks
 * the toast or dialog and the return to the form.
 */
package com.app.peshkariki.Fragment.webbalance

import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.ordercreation.OrderCreationArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import app.ordercreation.OrderCreationViewModel
import app.ordercreation.OrderFormSession
import com.app.peshkariki.Fragment.ordercreation.main.OrderCreationFragment
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.balance.main.PaymentPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A signed-in client adds a card from the order form on the payment page and is back on the form with it. */
@RunWith(RobolectricTestRunner::class)
class WebBalanceTest {
    /**
     * Each test gets its own session, and stop() ends it after every test.
     */
    private val session = OrderFormSession()

    @After
    fun stop() = session.stop()

    /** Opens the payment page from the form and returns the address the paid page sends the WebView on to. */
    private fun payOnThePage(card: String): Pair<WebView, String> {
        val nav = session.open(R.navigation.main_graph, R.id.clientNewOrderFormFragment, OrderCreationArgs(isAuthorized = true).toBundle())
        val form = session.screen<OrderCreationFragment>()
        // The add-card button is tapped only after the view model's state holds the cars, that is,
        // after the form has loaded.
        session.await("the form") { ViewModelProvider(form)[OrderCreationViewModel::class.java].currentState.cars != null }
        form.binding.addCardButton.performClick()
        session.await("the payment page") { nav.currentDestination?.id == R.id.webPaymentFragment }
        val web = session.screen<WebBalance>().requireView().findViewById<WebView>(R.id.webView)
        // lastLoadedUrl is the payment page address the screen loaded. The page is paid outside
        // the WebView, and only the Location it answers with is given back, for the test to feed
        // to the WebView client.
        return web to PaymentPage.pay(shadowOf(web).lastLoadedUrl, card)
    }

    @Test
    fun aCardPaidOnThePageIsOfferedOnTheForm() {
        // With the card ending 0008, the page sends the browser on to the "uspeshnoe_popolnenie"
        // address, as the next line checks.
        val (web, redirect) = payOnThePage("2202200000000008")
        assertTrue(redirect, redirect.endsWith("uspeshnoe_popolnenie"))
        // For the paid address, the client returns false, so the WebView does not cancel the load.
        // The toast and the return to the form still follow.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect).not())

        assertEquals("Карта успешно привязана", ShadowToast.getTextOfLatestToast())
        session.await("the form again") { session.nav.currentDestination?.id == R.id.clientNewOrderFormFragment }
        val form = session.screen<OrderCreationFragment>()
        val vm = ViewModelProvider(form)[OrderCreationViewModel::class.java]
        // The form's view model lists exactly one card once the binding has reached it.
        session.await("the card") { vm.getBankCards().value?.size == 1 }
    }

    @Test
    fun aRefusedCardShowsTheErrorAndLeavesThePage() {
        val (web, redirect) = payOnThePage("2202200000000001")
        assertTrue(redirect, redirect.endsWith("oshibka_popolnenija"))
        // For the refused card's address, the client returns true and takes the load over itself,
        // showing the error dialog instead.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect))
        session.await("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Произошла ошибка при добавлении карты", dialog.findViewById<android.widget.TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString())
        // Only the dialog's positive button leads back to the form.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        session.await("the form again") { session.nav.currentDestination?.id == R.id.clientNewOrderFormFragment }
    }
}
