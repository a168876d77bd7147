/*
 * Walks a guest through the order form with an OrderFormSession that has no login. fillAndConfirm
 * drives the form, the phone screen and the code screen in order and returns the NavController, so
 * later steps can follow the destinations. createdOrder accepts the final dialog and reads the
 * order's title on the extra services screen. The card test adds a detour: the web payment page is
 * paid outside the app, and its redirect is fed back into the WebView's client before the code
 * screen and the dialog come back.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.ordercreation.OrderCreationArgs
import app.ordercreation.OrderCreationViewModel
import app.ordercreation.OrderFormSession
import app.ordercreation.OrderFormSession.Companion.fill
import app.ui.binding.FragmentNewOrderCodeInputBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.Fragment.WebBalanceWithRegisterFragment
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderConfirmationWithoutRegistrationFragment
import com.app.peshkariki.Fragment.ordercreation.confirmation.OrderCreationCodeInputWithoutRegistrationFragment
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.balance.main.PaymentPage
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesWithoutRegistrationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A guest fills the order form, confirms the phone with the SMS code (and binds a card on the payment page). */
@RunWith(RobolectricTestRunner::class)
class GuestOrderCreationTest {
    private val session = OrderFormSession(login = null)
    /**
     * Written without the plus: the phone field gets "+" in front, and the server's last code is
     * looked up by this bare form.
     */
    private val phone = "79997776655"

    @After
    fun stop() = session.stop()

    /** Fills the form with two points, a car and the payment method [pay], and confirms the phone up to its code. */
    private fun fillAndConfirm(pay: Int): NavController {
        // Opens the auth graph at the guest form with default arguments.
        val nav = session.open(R.navigation.auth_graph, R.id.clientNewOrderFormWithoutRegistrationFragment, OrderCreationArgs().toBundle())
        val form = session.screen<OrderCreationWithoutRegistrationFragment>()
        // Uses the form's own ViewModel, the same instance the form renders from.
        val vm = ViewModelProvider(form)[OrderCreationViewModel::class.java]
        // The cars come first; the load's later answers (payment methods, the draft) land with the form's properties.
        session.await("the form's cars") { vm.currentState.cars != null && vm.currentState.formProperties != null }
        // Fills the form with the given payment method; only the first pay value goes straight to
        // the code screen in these tests.
        fill(vm, pay)
        // The wait ends only when the total shows exactly "420 ₽".
        session.await("the price") { form.binding.totalPriceText.text.toString() == "420 ₽" }
        // The total unfolds the price details and folds them back; the cash-return fields wait for a cash return.
        assertFalse(form.binding.priceDetailList.isShown || form.binding.cashReturnAccountInput.isShown)
        // The first tap unfolds the price details and the second, after the check, folds them
        // back.
        form.binding.totalPriceText.performClick()
        session.idle()
        assertTrue(form.binding.priceDetailList.isShown)
        form.binding.totalPriceText.performClick()

        form.binding.confirmPhoneButton.performClick()
        session.await("the phone screen") { nav.currentDestination?.id == R.id.newOrderConfirmationFragment }
        val phoneScreen = session.screen<OrderConfirmationWithoutRegistrationFragment>()
        phoneScreen.binding.phoneNumberField.setText("+$phone")
        // The code is requested for "+79997776655", and that move leads to the code screen.
        phoneScreen.binding.getCodeButton.performClick()

        session.await("the code screen") { nav.currentDestination?.id == R.id.newOrderCodeInputFragment }
        val codeScreen = session.screen<OrderCreationCodeInputWithoutRegistrationFragment>()
        // Waits until the server has sent a code before reading it, so the !! below cannot meet
        // null.
        session.await("the code") { session.server.lastCode(phone) != null }
        val fields = FragmentNewOrderCodeInputBinding.bind(codeScreen.requireView())
            .run { listOf<EditText>(first, second, third, fourth, fifth) }
        // Each digit goes into its own field in order, so a code longer than five digits would run
        // past the list.
        session.server.lastCode(phone)!!.forEachIndexed { i, digit -> fields[i].setText(digit.toString()) }
        return nav
    }

    /** Accepts the "order created" dialog and reads the extra services screen's title. */
    private fun createdOrder(nav: NavController): String {
        // Waits until the latest dialog is a MaterialDialog that is showing, not just any earlier
        // dialog.
        session.await("the order's dialog") { ShadowDialog.getLatestDialog() is MaterialDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        session.await("the extra services") { nav.currentDestination?.id == R.id.additionalServicesWithoutRegistrationFragment }
        val services = session.screen<AdditionalServicesWithoutRegistrationFragment>()
        session.await("the order's services") { services.binding.toolbarTitle.text.isNotEmpty() }
        // The title text, for example "Заказ №1001 создан!", is returned as is for comparison.
        return services.binding.toolbarTitle.text.toString()
    }

    @Test
    fun aGuestCreatesAnOrderThroughThePhoneCode() {
        val nav = fillAndConfirm(pay = 1)
        assertEquals("Заказ №1001 создан!", createdOrder(nav))
    }

    @Test
    fun aGuestPayingByCardBindsItOnThePaymentPageFirst() {
        val nav = fillAndConfirm(pay = 5)
        // With pay = 5 the form goes to the web payment page before the code screen.
        session.await("the payment page") { nav.currentDestination?.id == R.id.webPaymentFragment }
        val web = session.screen<WebBalanceWithRegisterFragment>().requireView().findViewById<WebView>(R.id.webView)
        val url = shadowOf(web).lastLoadedUrl
        // The URL doubles as the failure message, so a wrong page shows where the WebView went.
        assertTrue(url, url.contains("OrderForm/cardPage"))

        // The page, paid as a browser would, sends the WebView on to the bound card's address.
        val redirect = PaymentPage.pay(url)
        assertTrue(redirect, redirect.contains("card_recurrent_create?bank_card_id="))
        // Hands the redirect to the WebView's client as a navigation would, so the app reacts to
        // the bound card's address.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)

        // After the redirect the flow comes back to the code screen and finishes like the first
        // test.
        session.await("the code screen again") { nav.currentDestination?.id == R.id.newOrderCodeInputFragment }
        assertEquals("Заказ №1001 создан!", createdOrder(nav))
    }
}
