/*
 * Publishes twelve news items on the local server and checks the view model's paging and deletion.
 * The view model is built by the factory injected into a throwaway NotificationFragment and fills
 * its first page without being asked. The second page is requested explicitly. The removal is
 * checked both in the state and by querying the server directly.
 */
package app.notifications

import app.api.ApiService
import app.support.SupportSession
import com.app.peshkariki.MyApplication
import com.app.peshkariki.newPesh.newAuth.notification.simpleNotifications.NotificationFragment
import kotlinx.coroutines.runBlocking
import localserver.SupportRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news notifications' view model against the local server: pages below the last id, deletion. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession()
    }

    @After
    fun stop() = session.stop()

    private fun newViewModel() = NotificationFragment().also { MyApplication.application.appComponent.inject(it) }
        .viewModelFactory.create(NotificationsViewModel::class.java)

    @Test
    fun pagesFollowTheLastIdAndADeletedOneStaysGone() {
        repeat(12) { SupportRoutes.publishNews(session.server, "Новость ${it + 1}", "Текст", null) }
        val vm = newViewModel()
        session.await("first page") { vm.notificationsState.value.items.size == 10 }
        // Newest first, so the last one published is on top.
        assertEquals("Новость 12", vm.notificationsState.value.items.first().title)

        vm.loadNotifications(2)
        // The second page is appended to the first, giving 14 items in all.
        session.await("second page") { vm.notificationsState.value.items.size == 14 }
        val ids = vm.notificationsState.value.items.map { it.id.toLong() }
        // Ids stay in descending order with no repeats, so paging below the last id neither skips
        // ahead past the order nor overlaps the first page.
        assertEquals(ids.sortedDescending(), ids)
        assertEquals(ids.distinct(), ids)

        // Removes the item at position 0, the newest.
        vm.removeNotification(0)
        session.await("removed") { vm.notificationsState.value.items.size == 13 }
        session.await("deleted on the server") {
            // Queried with null, the server must now list the next newest item first.
            runBlocking { ApiService().getNotifications(null) }.notifications.first().title == "Новость 11"
        }
    }
}
