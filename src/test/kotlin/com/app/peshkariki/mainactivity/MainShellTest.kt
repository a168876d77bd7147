/*
 * Opens MainActivity for a signed-in courier or client and checks the menu, push routing,
 * first-start prompts, the session guard and background jobs. openAs signs the user in on the
 * local server and writes the token, user type and server address into the settings row. It starts
 * the test WorkManager, runs an optional hook, then builds the activity. Waits go through the
 * session, and awaitWithClock also advances the main looper's clock for the debounced and delayed
 * work. locationWork reads the periodic location work to show whether it was scheduled or
 * cancelled.
 */
package com.app.peshkariki.mainactivity

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.navigation.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.broadcast.MessageBroadcaster
import app.support.SupportSession
import app.support.TestWorkManager
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.newTwoAuth.NewTwoAuthActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import localserver.LocalServer
import localserver.SessionRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The main shell opened for a signed-in user, its push routing, session guard and background jobs. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * Set by openAs, and stopped after each test.
     */
    private var session: SupportSession? = null
    private val app = RuntimeEnvironment.getApplication()
    private val dao = AppDatabase.getInstance(app).settingsDao
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        session?.stop()
    }

    /**
     * Signs [login] in on the local server, stores the user as the app does and opens MainActivity
     * with [intent] once [before] has run.
     */
    private fun openAs(
        login: String, password: String, type: String,
        intent: Intent = Intent(app, MainActivity::class.java), before: (String) -> Unit = {}
    ) {
        // The sign-in leaves its token in the default shared preferences, which is read on the
        // next line.
        val s = SupportSession(login, password).also { session = it }
        val token = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("token", "")!!
        // The activity reads the user from this settings row, so it must hold the token, the user
        // type and the local server's address before the activity is built.
        dao.insert(dao.getSettings().apply { this.token = token; this.type = type; this.id = "1"; apiUrl = s.server.baseUrl() })
        // The test WorkManager starts before the activity, so that work the shell schedules can be
        // queried.
        TestWorkManager.start(app)
        // The hook gets the token while the activity is still unbuilt, which lets a test expire
        // that token before the first request.
        before(token)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The bottom menu, once the main screen shows it. */
    private fun menu(): BottomNavigationView {
        var menu: BottomNavigationView? = null
        session!!.await("bottom menu") {
            menu = activity.findViewById(R.id.bottomNavigation)
            // The elvis operator binds tighter than ">", so a missing menu counts as zero items
            // and the wait continues.
            menu?.menu?.size() ?: 0 > 0
        }
        // Drains the work that showing the menu posted, so the menu is settled before the caller
        // uses it.
        shadowOf(Looper.getMainLooper()).idle()
        return menu!!
    }

    /** Waits for [done], letting the main thread's clock run on (the shell's debounce and the work's delays). */
    private fun awaitWithClock(what: String, done: () -> Boolean) = session!!.await(what) {
        // Every poll moves the main looper's clock on by 30 seconds, so delays of any length pass
        // within a few polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        done()
    }

    private fun locationWork(): WorkInfo.State? =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("periodicUserLocation").get().firstOrNull()?.state

    @Test
    fun aCourierLandsOnTheCourierMenu() {
        // User type "1" is the courier and "2" is the client, which the menus below confirm.
        openAs(LocalServer.SEED_COURIER_LOGIN, LocalServer.SEED_COURIER_PASSWORD, "1")
        val menu = menu()
        assertNotNull(menu.menu.findItem(R.id.courier_my_orders))
        assertNull(menu.menu.findItem(R.id.client_my_orders))
    }

    @Test
    fun aClientLandsOnTheClientMenu() {
        openAs(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD, "2")
        val menu = menu()
        assertNotNull(menu.menu.findItem(R.id.client_my_orders))
        assertNull(menu.menu.findItem(R.id.courier_my_orders))
        // A client's start schedules no location work.
        assertNull(locationWork())
    }

    @Test
    fun theReviewAndTheStorePageComeAtTheFirstStartOnly() {
        openAs(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD, "2")
        // nextStartedActivity removes each intent it returns, so every call sees only the
        // activities started since the last one.
        fun storePage() = generateSequence { shadowOf(app).nextStartedActivity }.any { it.data?.host == "play.google.com" }
        session!!.await("the store page") { storePage() }
        // A second start: once its start has set the user type for the crash reports, the review check is behind it.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two "user_type=" logs mean the second start has passed the point where the review check
        // runs, so a store page started by it would already be queued.
        session!!.await("the second start") { ShadowLog.getLogsForTag("Crashlytics").count { it.msg.startsWith("user_type=") } == 2 }
        assertFalse(storePage())
    }

    @Test
    fun aPushClickOfType6OpensTheClientsOrder() {
        // A push click carries its type and order id as intent extras, and type "6" routes to the
        // client's order screen.
        val push = Intent(app, MainActivity::class.java).putExtra("type", "6").putExtra("oid", "42")
        openAs(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD, "2", push)
        val nav = activity.findNavController(R.id.root_container)
        session!!.await("the order screen") { nav.currentDestination?.id == R.id.clientOrderDetailsFragment }
        // The order id reaches the destination's arguments as the string "42".
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("oid"))
    }

    @Test
    fun aDisplayMessageBroadcastOfType10ShowsTheMessage() {
        openAs(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD, "2")
        // Waits for the shell's menu first, so that the shell is in place before the broadcast is
        // sent.
        menu()
        MessageBroadcaster.sendDisplayMessage(app, "Склад закрыт до 12:00", "Внимание", "10", null, null)
        session!!.await("the message dialog") {
            // Polls return false until a dialog exists.
            val dialog = ShadowDialog.getLatestDialog() ?: return@await false
            val texts = mutableListOf<CharSequence>()
            // The message may sit in any TextView of the dialog, so the whole view tree is
            // searched from the decor view down.
            fun walk(v: android.view.View) {
                if (v is android.widget.TextView) texts.add(v.text)
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(dialog.window!!.decorView)
            texts.any { it.contains("Склад закрыт до 12:00") }
        }
    }

    @Test
    fun aCourierStartSavesThePushTokenAndTheScheduledWorkerPostsTheLocation() {
        // The permission and a last GPS fix are set up before the start, so the location worker
        // finds both.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.7558; longitude = 37.6173; time = System.currentTimeMillis() }
        )
        openAs(LocalServer.SEED_COURIER_LOGIN, LocalServer.SEED_COURIER_PASSWORD, "1")
        val server = session!!.server
        session!!.await("the push token") {
            // The server must hold the same push token Firebase hands the app.
            SessionRecords.pushToken(server, LocalServer.SEED_COURIER_LOGIN) == FirebaseMessaging.getInstance().token.result
        }
        // The courier's start schedules the periodic location work, which waits in ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, locationWork())
        // The worker's delay passes only as the looper clock advances, hence the clock-driven
        // wait.
        awaitWithClock("the location") { SessionRecords.location(server, LocalServer.SEED_COURIER_LOGIN) != null }
        assertEquals(55.7558 to 37.6173, SessionRecords.location(server, LocalServer.SEED_COURIER_LOGIN))
    }

    @Test
    fun anExpiredTokenLogsOutAndCancelsTheLocationWork() {
        openAs(LocalServer.SEED_COURIER_LOGIN, LocalServer.SEED_COURIER_PASSWORD, "1") {
            // The token is expired before the activity's first request uses it, and expireToken
            // returns true when the server knew the token.
            assertTrue(session!!.server.expireToken(it))
        }
        awaitWithClock("the start screen") {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == NewTwoAuthActivity::class.java.name }
        }
        assertTrue(activity.isFinishing)
        // Logging out clears the stored token to an empty string and ends the activity.
        assertEquals("", dao.getSettings().token)
        assertEquals(WorkInfo.State.CANCELLED, locationWork())
    }
}
