/*
 * Delivers push messages to the service directly and follows them to the screen they open. push
 * builds a RemoteMessage from key-value pairs, runs the service's onMessageReceived and returns
 * the saved intent behind the only posted notification's click. tap stores the signed-in user in
 * the settings row and launches MainActivity with that intent, returning its nav controller. Each
 * test creates its own session, since the client and the courier sign in with different logins.
 */
package app.services

import android.app.NotificationManager
import android.content.Intent
import androidx.navigation.NavController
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

/** A push message becomes a notification whose click opens the screen it is about, and a DISPLAY_MESSAGE broadcast. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by each test, which chooses the login; stop in the After method reads it.
     */
    private lateinit var session: SupportSession

    @After
    fun stop() = session.stop()

    /** Delivers a push with [data]; returns its notification's click. */
    private fun push(vararg data: Pair<String, String>): Intent {
        val message = RemoteMessage.Builder("app").apply { data.forEach { addData(it.first, it.second) } }.build()
        // A fresh service instance is created for every push.
        Robolectric.buildService(PushMessagingService::class.java).create().get().onMessageReceived(message)
        // single() asserts that exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        return shadowOf(notification.contentIntent).savedIntent
    }

    /** Opens [click] as the user of [type] (signed in on the session) would: MainActivity for the stored user. */
    private fun tap(click: Intent, type: String): NavController {
        assertEquals(MainActivity::class.java.name, click.component!!.className)
        val dao = AppDatabase.getInstance(app).settingsDao
        val token = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("token", "")!!
        // The row gets the session token, the user type, an id and the local server's URL before
        // the activity starts.
        dao.insert(dao.getSettings().apply { this.token = token; this.type = type; id = "1"; apiUrl = session.server.baseUrl() })
        TestWorkManager.start(app)
        return Robolectric.buildActivity(MainActivity::class.java, click).setup().get().findNavController(R.id.root_container)
    }

    @Test
    fun aMessageOfType6NotifiesAndItsClickOpensTheClientsOrder() {
        session = SupportSession(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD)
        val click = push("type" to "6", "oid" to "42", "title" to "Заказ 42", "message" to "Курьер принял заказ")

        val broadcast = shadowOf(app).broadcastIntents.single { it.action == "com.app.peshkariki.DISPLAY_MESSAGE" }
        // Extras are copied from the message; tid was not sent, so it reads null.
        assertEquals(listOf("Курьер принял заказ", "Заказ 42", "6", "42", null),
            listOf("message", "title", "type", "oid", "tid").map { broadcast.getStringExtra(it) })

        // The click opens MainActivity for the signed-in client, which routes type 6 to the order.
        val nav = tap(click, "2")
        session.await("the order screen") { nav.currentDestination?.id == R.id.clientOrderDetailsFragment }
        // The order id from the push reaches the destination's arguments.
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("oid"))
    }

    @Test
    fun aTappedOnlineCheckPushOpensTheApprovalScreen() {
        session = SupportSession()
        // This push carries no type field; the isCheckOnlineDone flag alone leads to the approval
        // screen.
        val nav = tap(push("isCheckOnlineDone" to "true", "title" to "Проверка пройдена", "message" to "Можно брать заказы"), "1")
        session.await("the approval screen") { nav.currentDestination?.id == R.id.checkApproveFragment }
    }
}
