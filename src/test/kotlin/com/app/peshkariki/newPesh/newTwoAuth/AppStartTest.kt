/*
 * Checks what the launcher activity does when it starts under Robolectric. With no session it
 * shows the start screen, and a saved session goes to MainActivity. The session of an unconfirmed
 * phone is dropped, the install referrer is stored once, a blog link opens the blog page, and an
 * offline start waits for the network. flow.start launches the activity, optionally with an
 * intent, and awaitStarted reports the next activity it started. Sessions are prepared before
 * start, with flow.signedIn or through flow.api.
 */
package com.app.peshkariki.newPesh.newTwoAuth

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.preference.PreferenceManager
import com.app.peshkariki.Fragment.blogPage.BlogPageFragment
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenFragment
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start, from the launcher activity to the start screen or the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val flow = AuthFlow()

    @After
    fun stop() = flow.stop()

    @Test
    fun withoutASessionTheSplashLeadsToTheStartScreenAndBackLeavesTheApp() {
        flow.start().awaitScreen(StartScreenFragment::class.java)
        // Back on the start screen finishes the activity. idle runs the queued back handling
        // before isFinishing is read.
        flow.activity.onBackPressedDispatcher.onBackPressed()
        flow.idle()
        assertTrue(flow.activity.isFinishing)
    }

    @Test
    fun aSavedSessionLeadsToTheMainScreen() {
        // Saves the seeded client's session before the launcher starts, so the start check finds
        // it.
        flow.signedIn(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD)
        flow.start()
        assertEquals(MainActivity::class.java.name, flow.awaitStarted())
        // The launcher finishes itself after handing off to MainActivity.
        assertTrue(flow.activity.isFinishing)
    }

    @Test
    fun aSessionOfAnUnconfirmedPhoneIsSignedOut() {
        val phone = "79995550101"
        // Registered but never confirmed with the code, so this phone is still unconfirmed.
        kotlinx.coroutines.runBlocking { flow.api.reg("Ирина", "secret1", phone, "1", "", type = "2", getCaptcha = "") }
        flow.signedIn(phone, "secret1")
        flow.start()
        // The session is dropped and the launcher starts over.
        assertEquals(NewTwoAuthActivity::class.java.name, flow.awaitStarted())
        // The settings hold an empty token when there is no session.
        assertEquals("", flow.settings.getSettings().token)
    }

    @Test
    fun theInstallReferrerIsKeptOnce() {
        flow.start().awaitScreen(StartScreenFragment::class.java)
        val prefs = PreferenceManager.getDefaultSharedPreferences(flow.app)
        // The referrer string is kept under its resource key.
        assertEquals("utm_source=google-play&utm_medium=organic", prefs.getString(flow.app.getString(R.string.key_response_install), null))
        // The first-launch flag must be stored as false. The default passed here is true, so a
        // missing key would fail the check.
        assertFalse(prefs.getBoolean(flow.app.getString(R.string.key_is_first_launch), true))
    }

    @Test
    fun aBlogLinkOpensTheBlogPageAfterTheSplash() {
        val link = "https://delivery.example/blog/news-1"
        // An ACTION_VIEW intent carrying the blog URL, aimed at the launcher activity.
        flow.start(Intent(Intent.ACTION_VIEW, Uri.parse(link), flow.app, NewTwoAuthActivity::class.java))
        val page = flow.awaitScreen(BlogPageFragment::class.java)
        // The link reaches the blog page unchanged, as its blogPath argument.
        assertEquals(link, page.requireArguments().getString("blogPath"))
    }

    @Test
    fun offlineTheStartWaitsForTheConnectionAndRetries() {
        val connectivity = flow.app.getSystemService(ConnectivityManager::class.java)
        // Both the capabilities and the network info are cleared, so every connectivity check sees
        // no network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        flow.start()
        // The offline dialog is already up once start returns, so it is read without waiting.
        assertTrue(flow.dialogText().contains(flow.app.getString(R.string.check_internet_connection)))
        // The network comes back as connected Wi-Fi before OK is pressed. The retry that OK
        // triggers then finds a connection and goes on to the start screen.
        shadowOf(connectivity).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED
            )
        )
        flow.pressDialogOk()
        flow.awaitScreen(StartScreenFragment::class.java)
    }
}
