/*
 * Drives a courier's balance history end to end. It first makes a 500 top-up and a 300 withdrawal
 * to the courier's card through the repository, then opens the app and the transaction list. The
 * rubles list is read row by row through texts. The withdrawal is cancelled through its button and
 * confirmation dialog, and the refund row, the cancelled status and the balance are checked. A
 * second, direct cancel must bring up a new dialog, and the bonus tab must show its empty message.
 */
package app.deposit

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.deposit.bonus.DepositFragment
import app.deposit.rubles.RublesFragment
import app.deposit.rubles.RublesViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.Fragment.ordersListClient.CourierShell
import com.app.peshkariki.Model.BankCard
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.balance.main.PaymentPage
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The courier's operations history from the app's start: the rubles tab and a cancelled withdrawal, the empty bonus tab. */
// A tall screen, so the three rows of the history are laid out at once.
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class DepositsTest {
    /**
     * Built when the test instance is created, but opened only after the server data exists.
     */
    private val shell = CourierShell()

    @After
    fun stop() = shell.stop()

    /**
     * Reads the text of the given view id from every laid-out child, in child order. Only rows the
     * list has laid out count, which is why the screen config is tall.
     */
    private fun texts(list: RecyclerView, id: Int) = List(list.childCount) { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun aWithdrawalCancelledFromTheRublesTabGivesTheMoneyBackAndTheEmptyBonusTabSaysSo() {
        val repository = shell.session.repository
        // The data returned for the 500 payment goes to PaymentPage.pay; the list later shows it
        // as "+500 ₽".
        PaymentPage.pay(runBlocking { repository.sendPaymentX("500", "0", "null") }.data as String)
        @Suppress("UNCHECKED_CAST")
        val card = (runBlocking { repository.getCards("cashout") }.data as Map<Any, Any>)["cards"] as List<BankCard>
        runBlocking { repository.cashOut("300", "card", card.single().id.toString()) }

        shell.open().await("the main screen") { shell.activity.findViewById<View>(R.id.courier_my_orders) != null }
        shell.nav.navigate(R.id.transactionListFragment)
        var list: RecyclerView? = null
        // The list is captured inside the wait, so later steps use the same RecyclerView that
        // showed the two rows.
        shell.await("the rubles tab") { shell.screen<RublesFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerViewBalance)?.also { list = it }?.childCount == 2 }
        // Newest first: the withdrawal sits above the top-up.
        assertEquals(listOf("-300 ₽", "+500 ₽"), texts(list!!, R.id.textView_price))
        assertEquals("В обработке", texts(list!!, R.id.textView_status)[0])

        val rubles = ViewModelProvider(shell.activity)[RublesViewModel::class.java]
        // Read before the cancel, so the same request can be tried again afterwards.
        val request = rubles.currentState.historyItems[0].cancelOrderId!!
        list!!.getChildAt(0).findViewById<View>(R.id.btn_cancel).performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        confirm.getActionButton(WhichButton.POSITIVE).performClick()
        // The cancel adds a +300 refund row at the top, so the count goes from 2 to 3 and the
        // withdrawal moves to index 1.
        shell.await("the refund") { list!!.childCount == 3 }
        assertEquals(listOf("+300 ₽", "-300 ₽", "+500 ₽"), texts(list!!, R.id.textView_price))
        assertEquals("Отменена", texts(list!!, R.id.textView_status)[1])
        assertEquals(View.GONE, list!!.getChildAt(1).findViewById<View>(R.id.btn_cancel).visibility)
        // 500 top-up minus the 300 withdrawal plus the 300 refund gives 500.
        assertEquals("500", runBlocking { repository.getBalanceStorage() }.balance)
        // A second cancel of the same request is refused with the server's answer.
        rubles.removeCashOut(request)
        // The refusal shows as a new dialog, so the wait only checks that the latest dialog is no
        // longer the confirmation.
        shell.await("the refusal") { ShadowDialog.getLatestDialog() !== confirm }

        // Tab 1 is the second tab, the bonus history.
        shell.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        shell.await("the empty bonus tab") {
            shell.screen<DepositFragment>()?.view?.findViewById<TextView>(R.id.textView_empty)?.let { it.isShown && it.text == "Операций пока нет" } == true
        }
    }
}
