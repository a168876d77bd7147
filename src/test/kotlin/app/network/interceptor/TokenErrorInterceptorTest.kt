/*
 * Checks how the app's client reacts to session error codes from the local server. Code 89 is
 * answered by saving the push token again and retrying the call, and an expired token raises the
 * logout trigger. The init block starts the test work manager and points the settings row at the
 * local server with the session's token. Calls go through call, which runs them on a worker thread
 * and waits. Results are judged by status and code, by the server's call counter and by the shared
 * logout trigger.
 */
package app.network.interceptor

import androidx.preference.PreferenceManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.location.LocationWorkScheduler
import app.repository.ResultStatus
import app.support.SupportSession
import app.support.TestWorkManager
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.MyApplication
import com.app.peshkariki.mainactivity.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import localserver.CourierRecords
import localserver.LocalServer
import localserver.SessionRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

/** The session guard over every call of the app's client, against the local server. */
@RunWith(RobolectricTestRunner::class)
class TokenErrorInterceptorTest {
    private val session = SupportSession()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The token the session stored in the default preferences, or empty if there is none.
     */
    private val token = PreferenceManager.getDefaultSharedPreferences(app).getString("token", "")!!

    /** The logout trigger the app's component hands to the activities. */
    private val logoutTrigger = MainActivity().also { MyApplication.application.appComponent.inject(it) }.logoutTriggerHolder.state

    init {
        TestWorkManager.start(app)
        // The push token saver reads the server and the token from the settings row.
        val dao = AppDatabase.getInstance(app).settingsDao
        // Rewrites the existing settings row with the local server's URL and this session's token;
        // the labelled this picks the test's token, not the row's own field.
        dao.insert(dao.getSettings().apply { apiUrl = session.server.baseUrl(); this.token = this@TokenErrorInterceptorTest.token })
    }

    @After
    fun stop() = session.stop()

    /** Runs a repository call off the main thread, as the app does (the push token comes back on the main thread). */
    private fun <T> call(block: suspend () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps an exception as the result, so a failure is rethrown on the test
        // thread by getOrThrow instead of ending the worker thread.
        thread { result = runCatching { runBlocking { block() } } }
        // Polls until the worker has stored a result, whether success or failure.
        session.await("the call") { result != null }
        return result!!.getOrThrow()
    }

    @Test
    fun code89SavesThePushTokenAgainAndRetries() {
        val calls = IntArray(1)
        SessionRecords.askForPushToken(session.server, "user/SaveLastCommentApp", calls)
        val result = call { session.repository.saveLastCommentApp() }
        assertEquals(ResultStatus.SUCCESS, result.status)
        // One call answered with code 89, then one retry that succeeds.
        assertEquals(2, calls[0])
        assertEquals(FirebaseMessaging.getInstance().token.result, SessionRecords.pushToken(session.server, LocalServer.SEED_COURIER_LOGIN))
        assertFalse(logoutTrigger.value)
    }

    @Test
    fun code89AfterThreeRetriesLogsOut() {
        val calls = IntArray(1)
        SessionRecords.askForPushToken(session.server, "user/SaveLastCommentApp", calls, always = true)
        val result = call { session.repository.saveLastCommentApp() }
        assertEquals(89, result.code)
        // The first call plus three retries, all answered with 89. After that the code is returned
        // and logout is triggered.
        assertEquals(4, calls[0])
        assertTrue(logoutTrigger.value)
    }

    @Test
    fun aGoodAnswerAfterThreeCode89sKeepsTheLocationWork() {
        LocationWorkScheduler().schedule(app)
        val calls = IntArray(1)
        // Calls 1 to 3 answer 89 and the fourth, the last retry, is good.
        SessionRecords.askForPushToken(session.server, "user/SaveLastCommentApp", calls, always = true, goodFromCall = 4)
        assertEquals(ResultStatus.SUCCESS, call { session.repository.saveLastCommentApp() }.status)
        assertEquals(4, calls[0])
        // The periodic location work scheduled above must still exist and must not be cancelled.
        assertNotEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("periodicUserLocation").get().single().state)
    }

    @Test
    fun anExpiredTokenRaisesTheLogoutTriggerAndAGoodAnswerLowersIt() {
        // true confirms that the server knew the token and expired it.
        assertTrue(session.server.expireToken(token))
        // The server answers HTTP 401 with the session code in the envelope.
        assertEquals(96.0, CourierRecords.call(session.server, token, "User/get")["code"])
        assertEquals(ResultStatus.ERROR, call { session.repository.getUser() }.status)
        assertTrue(logoutTrigger.value)

        // Any later good answer lowers the trigger; the call's own result is not checked.
        call { session.repository.getCities() }
        assertFalse(logoutTrigger.value)
    }
}
