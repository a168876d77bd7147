/*
 * Checks that the courier's tax-service notices flow through the notifications view model. Three
 * notices are seeded on the local server for the seed courier. The view model comes from the
 * factory that the app component injects into a NotificationsFragment. Reading one notice and then
 * all of them shrinks the listed unread notices from three to two to none, and an unknown id ends
 * in the error state. Each test opens its own SupportSession and stops it afterwards.
 */
package notifications

import app.support.SupportSession
import com.app.peshkariki.MyApplication
import localserver.CheckOnlineRoutes
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tax service's notices: read one, read all, the unread ones listed. */
@RunWith(RobolectricTestRunner::class)
class TaxNotificationsTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession()
    }

    @After
    fun stop() = session.stop()

    /**
     * Waits until the state is a successful load holding exactly count notices; loading, error or
     * a different size all count as not yet, so the wait keeps going.
     */
    private fun NotificationFnsViewModel.unread(count: Int) {
        session.await("$count unread") { (state.value as? NotificationFnsState.SuccessLoading)?.notificationFns?.size == count }
    }

    @Test
    fun readingOneAndThenAllBringsTheUnreadCountDown() {
        val courier = LocalServer.SEED_COURIER_LOGIN
        val first = CheckOnlineRoutes.notice(session.server, courier, "Чек не сформирован", "Сформируйте чек за 12.12")
        CheckOnlineRoutes.notice(session.server, courier, "Доход учтён", "Доход 1 500 ₽ учтён")
        CheckOnlineRoutes.notice(session.server, courier, "Напоминание", "Оплатите налог до 28 числа")

        val factory = NotificationsFragment().also { MyApplication.application.appComponent.inject(it) }.factory
        val vm = factory.create(NotificationFnsViewModel::class.java)
        vm.unread(3)
        // Expects the list in seeding order, with the first seeded notice on top.
        assertEquals("Чек не сформирован", (vm.state.value as NotificationFnsState.SuccessLoading).notificationFns.first().title)

        // The id returned by notice() is passed as text because readNotification takes a string.
        vm.readNotification(first.toString())
        vm.unread(2)
        vm.readAllNotifications()
        vm.unread(0)

        // An id that none of the seeded notices has ends in the error state, not in a shorter
        // list.
        vm.readNotification("999")
        session.await("unknown notice") { vm.state.value is NotificationFnsState.ErrorLoading }
        assertEquals("Уведомление не найдено", (vm.state.value as NotificationFnsState.ErrorLoading).message)
    }
}
