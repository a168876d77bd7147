package app.services

import android.app.NotificationManager
import androidx.navigation.findNavController
import app.support.SupportSession
import app.support.TestWorkManager
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.google.firebase.messaging.RemoteMessage
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M4: a push message becomes a notification whose click opens the client's order, and a DISPLAY_MESSAGE broadcast. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val session = SupportSession(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD)

    @After
    fun stop() = session.stop()

    @Test
    fun aMessageOfType6NotifiesAndItsClickOpensTheClientsOrder() {
        val message = RemoteMessage.Builder("app").addData("type", "6").addData("oid", "42")
            .addData("title", "Заказ 42").addData("message", "Курьер принял заказ").build()
        Robolectric.buildService(PushMessagingService::class.java).create().get().onMessageReceived(message)

        val broadcast = shadowOf(app).broadcastIntents.single { it.action == "com.app.peshkariki.DISPLAY_MESSAGE" }
        assertEquals(listOf("Курьер принял заказ", "Заказ 42", "6", "42", null),
            listOf("message", "title", "type", "oid", "tid").map { broadcast.getStringExtra(it) })

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val click = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, click.component!!.className)

        // The click opens MainActivity for the signed-in client, which routes type 6 to the order.
        val dao = AppDatabase.getInstance(app).settingsDao
        val token = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("token", "")!!
        dao.insert(dao.getSettings().apply { this.token = token; type = "2"; id = "1"; apiUrl = session.server.baseUrl() })
        TestWorkManager.start(app)
        val nav = Robolectric.buildActivity(MainActivity::class.java, click).setup().get().findNavController(R.id.root_container)
        session.await("the order screen") { nav.currentDestination?.id == R.id.clientOrderDetailsFragment }
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("oid"))
    }
}
