package app.deposit

import app.deposit.bonus.BonusFragmentViewModel
import app.deposit.bonus.DepositFragment
import app.deposit.bonus.DepositState
import app.deposit.rubles.RublesEvent
import app.deposit.rubles.RublesViewModel
import app.support.SupportSession
import com.app.peshkariki.Model.BankCard
import com.app.peshkariki.MyApplication
import com.app.peshkariki.newPesh.main.balance.main.PaymentPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K10: the deposits tabs' view models against the local server: the history and a cancelled withdrawal. */
@RunWith(RobolectricTestRunner::class)
class DepositsTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD)
    }

    @After
    fun stop() = session.stop()

    @Test
    fun aCancelledWithdrawalRequestGivesTheMoneyBack() {
        val repository = session.repository
        PaymentPage.pay(runBlocking { repository.sendPaymentX("500", "0", "null") }.data as String)
        @Suppress("UNCHECKED_CAST")
        val card = (runBlocking { repository.getCards("cashout") }.data as Map<Any, Any>)["cards"] as List<BankCard>
        runBlocking { repository.cashOut("300", "card", card.single().id.toString()) }

        val factory = DepositFragment().also { MyApplication.application.appComponent.inject(it) }.factory
        val rubles = factory.create(RublesViewModel::class.java)
        val events = mutableListOf<RublesEvent>()
        CoroutineScope(Dispatchers.Main).launch { rubles.getEvents().collect { events += it } }
        rubles.loadDeposits(1)
        session.await("history") { rubles.currentState.historyItems.size == 2 }
        val request = rubles.currentState.historyItems.first()
        assertEquals(listOf("-300 ₽", "+500 ₽"), rubles.currentState.historyItems.map { it.price })
        assertEquals("В обработке", request.status)

        rubles.removeCashOut(request.cancelOrderId!!)
        session.await("cancelled") { events.contains(RublesEvent.CancelSuccessEvent) }
        rubles.loadDeposits(1)
        session.await("refund") { rubles.currentState.historyItems.size == 3 }
        assertEquals(listOf("+300 ₽", "-300 ₽", "+500 ₽"), rubles.currentState.historyItems.map { it.price })
        assertEquals(null, rubles.currentState.historyItems[1].cancelOrderId)
        assertEquals("Отменена", rubles.currentState.historyItems[1].status)
        assertEquals("500", runBlocking { repository.getBalanceStorage() }.balance)

        // A second cancel of the same request is refused.
        rubles.removeCashOut(request.cancelOrderId!!)
        session.await("refusal") { events.any { it is RublesEvent.Error } }

        val bonus = factory.create(BonusFragmentViewModel::class.java)
        bonus.fetchDeposits(1)
        session.await("bonus history") { bonus.currentState is DepositState.DepositsIsNull }
    }
}
