/*
 * Opens the courier's tax notices screen in a ScreenHost, with two notices seeded through
 * CheckOnlineRoutes. It checks that opening and closing a notice marks it read, and that the
 * floating button reads them all. A fresh SupportSession is made before each test and stopped
 * after it. Every click is followed by idle, so queued work runs before the next step or wait.
 */
package notifications

import android.view.View
import app.support.SupportSession
import app.ui.binding.NotificationListBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import localserver.CheckOnlineRoutes
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** On screen: a notice opened and closed is read; "read all" empties the list. */
@RunWith(RobolectricTestRunner::class)
class TaxNotificationsScreenTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession()
    }

    @After
    fun stop() = session.stop()

    private fun press(button: WhichButton, host: ScreenHost) {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(button).performClick()
        host.idle()
    }

    @Test
    fun closingANoticeReadsItAndReadAllEmptiesTheList() {
        val courier = LocalServer.SEED_COURIER_LOGIN
        CheckOnlineRoutes.notice(session.server, courier, "Чек не сформирован", "Сформируйте чек за 12.12")
        CheckOnlineRoutes.notice(session.server, courier, "Доход учтён", "Доход 1 500 ₽ учтён")
        val host = ScreenHost(R.id.notificationCourierFns)
        val screen = NotificationListBinding.bind(host.screen.requireView())
        session.await("two notices") { screen.list.adapter?.itemCount == 2 }

        // Opens the first notice's dialog. Closing it with the positive button marks it read, so
        // one of the two notices remains.
        screen.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.idle()
        press(WhichButton.POSITIVE, host)
        session.await("one left") { screen.list.adapter?.itemCount == 1 }

        // The floating button asks to read all notices. Confirming empties the list, which hides
        // it and shows the empty text instead.
        screen.floatingButton.performClick()
        host.idle()
        press(WhichButton.POSITIVE, host)
        session.await("all read") { screen.emptyText.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.list.visibility)
    }
}
