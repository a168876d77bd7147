/*
 * PaymentPage acts as a browser on the local server's payment page: it reads the form, fills in a
 * card and posts it, returning the address the page redirects to. BalanceTest builds the balance
 * screen's view models from the factory that the app's component injects into NewBalanceFragment.
 * It drives top-ups, withdrawals and card binding against the local server. collect records a view
 * model's one-off events, and balanceIs refreshes the balance and waits until it is settled.
 */
package com.app.peshkariki.newPesh.main.balance.main

import app.balance.BalanceViewModel
import app.balance.bankcard.AddBalanceViewModel
import app.bankcard.BankCardBottomSheetDialogViewModel
import app.bankcards2.CardItem
import app.melvimex.MelviMexViewModelFactory
import app.state.balance.PaymentResult
import app.support.SupportSession
import app.viewmodel2.ViewModelFactory
import app.withdraw.WithdrawMoneyViewModel
import app.withdraw.state.WithdrawOutcome
import androidx.lifecycle.viewModelScope
import com.app.peshkariki.Fragment.CheckOnline.melvimex.MelviMex
import com.app.peshkariki.Fragment.CheckOnline.melvimex.MelviMexViewModel
import com.app.peshkariki.Fragment.CheckOnline.melvimex.PaymentState
import com.app.peshkariki.MyApplication
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Year
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a browser does on the payment page: fills in the card, sends the form; the address it is sent on to. */
object PaymentPage {
    /**
     * The default card is the one the page accepts, while the tests use the card ending 0001 for a
     * refused payment.
     */
    fun pay(url: String, card: String = "2202200000000008"): String {
        val page = URL(url).readText()
        // The form is posted to the first action attribute on the page.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // The page's hidden id and key fields are carried over, and the card fields are added to
        // them. The expiry year is two years ahead as two digits, which keeps it in the future.
        val form = Regex("name=\"(id|key)\" value=\"([^\"]+)\"").findAll(page)
            .associate { it.groupValues[1] to it.groupValues[2] } +
            mapOf("card_number" to card, "card_date" to "12/${(Year.now().value + 2) % 100}", "card_cvc" to "123")
        val c = URL(action).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header of the answer itself can be read.
        c.instanceFollowRedirects = false
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out ->
            out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        // Returns the redirect target, whose ending tells a paid page from a refused one.
        return c.getHeaderField("Location")
    }
}

/** The balance screen's view models as the app's component builds them, against the local server. */
@RunWith(RobolectricTestRunner::class)
class BalanceTest {
    private lateinit var session: SupportSession
    private lateinit var factory: ViewModelFactory

    @Before
    fun start() {
        session = SupportSession(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD)
        // A fresh fragment is injected only to obtain the app's view model factory.
        factory = NewBalanceFragment().also { MyApplication.application.appComponent.inject(it) }.viewModelFactory
    }

    @After
    fun stop() = session.stop()

    /**
     * Collection starts on the main dispatcher and is never cancelled, so the list keeps growing
     * for the rest of the test.
     */
    private fun <T> collect(flow: Flow<T>): MutableList<T> =
        mutableListOf<T>().also { list -> CoroutineScope(Dispatchers.Main).launch { flow.collect { list += it } } }

    private fun balanceIs(vm: BalanceViewModel, rubles: String) {
        vm.updateDisplay()
        // Its own requests too: a late answer to an earlier one would put the old balance back.
        session.await("balance $rubles") { vm.state.value.balance == rubles && vm.viewModelScope.coroutineContext[Job]!!.children.none() }
    }

    /** Opens a top-up of the sum and returns the payment page's address. */
    private fun topUpPage(sum: String): String {
        val add = factory.create(AddBalanceViewModel::class.java)
        val events = collect(add.eventFlow)
        add.sendPayment(sum)
        session.await("payment page") { events.isNotEmpty() }
        // Opening a top-up yields exactly one event, a Redirect carrying the page address.
        return (events.single() as PaymentResult.Redirect).url
    }

    @Test
    fun aTopUpRaisesTheBalanceOnlyOnceThePaymentPageIsPaid() {
        val balance = factory.create(BalanceViewModel::class.java)
        // The seed client starts with a balance of "0".
        session.await("balance") { balance.state.value.balance == "0" }
        val url = topUpPage("500")
        // Opening the page alone leaves the balance unchanged.
        balanceIs(balance, "0")

        assertTrue(PaymentPage.pay(url, "2202200000000001").endsWith("oshibka_popolnenija"))
        // The refused card leaves the balance at 0, and only the later paid attempt raises it to
        // 500.
        balanceIs(balance, "0")
        assertTrue(PaymentPage.pay(url).endsWith("uspeshnoe_popolnenie"))
        balanceIs(balance, "500")
        // A paid page offers no second payment.
        assertTrue(URL(url).readText().contains("уже проведён"))
    }

    @Test
    fun aWithdrawalAboveTheBalanceIsRefusedAndARequestLowersIt() {
        // The client first pays 500 onto the balance.
        PaymentPage.pay(topUpPage("500"))
        val withdraw = factory.create(WithdrawMoneyViewModel::class.java)
        val outcomes = collect(withdraw.eventFlow)
        withdraw.getCards("500")
        session.await("cards") { withdraw.state.value.cards?.size == 1 }
        // The available money is shown with the ruble sign.
        assertEquals("500 ₽", withdraw.state.value.availableMoney)
        val card = withdraw.state.value.cards!!.single()

        // A withdrawal of 900 against 500 is refused with an Error event that quotes the available
        // amount.
        withdraw.cashOut("900", "card", card.cardId.toString())
        session.await("refusal") { outcomes.isNotEmpty() }
        assertEquals("Недостаточно средств: доступно 500 ₽", (outcomes.single() as WithdrawOutcome.Error).message)
        withdraw.cashOut("300", "card", card.cardId.toString())
        // An accepted request ends with Idle as the last event.
        session.await("request") { outcomes.lastOrNull() == WithdrawOutcome.Idle }
        // 500 minus the 300 requested leaves "200".
        balanceIs(factory.create(BalanceViewModel::class.java), "200")
    }

    @Test
    fun aCardBoundOnThePageIsListedAndRemoved() {
        val melviMex = MelviMex().also { MyApplication.application.appComponent.inject(it) }.factory
            .create(MelviMexViewModel::class.java)
        melviMex.sendPayment("-1", "1", "-1")
        session.await("binding page") { melviMex.currentState is PaymentState.SuccessSendPayment }
        // desc holds the binding page's address, and paying it binds the card.
        assertTrue(PaymentPage.pay((melviMex.currentState as PaymentState.SuccessSendPayment).desc).endsWith("uspeshnoe_popolnenie"))

        val cards = factory.create(BankCardBottomSheetDialogViewModel::class.java)
        cards.setCardType("2")
        cards.getCards("rec_pay")
        session.await("card") { cards.uiState.value.cards.size == 1 }
        val card = cards.uiState.value.cards.single() as CardItem.SimpleCardItem
        // Only the first six and last four digits of 2202200000000008 stay visible.
        assertEquals("220220******0008", card.numberCard)
        cards.removeBankCard(card.cardId, card.paySystemCard)
        session.await("no cards") { cards.uiState.value.cards.isEmpty() }
        // Binding and removing the card leave the balance at "0".
        balanceIs(factory.create(BalanceViewModel::class.java), "0")
    }
}
