/*
 * Covers the second login screen under Robolectric with AuthFlow; @Before reaches it from the
 * start screen. The setup grants the phone-state permission before start, then waits until the
 * screen shows the flow's server URL, so each test begins once the current server has been read.
 * The tests check the saved API URL, which URLs ApiUrls accepts, the hidden developer server
 * picker, and a sign-in with a wrong password and then the right one.
 */
package com.app.peshkariki.newPesh.newTwoAuth

import android.Manifest
import android.widget.TextView
import app.util2.ApiUrls
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.newTwoAuth.newLogin.NewLoginTwoFragment
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenFragment
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The second login screen and its developer server picker. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val flow = AuthFlow()

    @Before
    fun open() {
        // Granted before the activity starts, so the screens find the permission already held.
        shadowOf(flow.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        flow.start().awaitScreen(StartScreenFragment::class.java)
        flow.click(R.id.btn_login)
        flow.awaitScreen(NewLoginTwoFragment::class.java)
        // The screen has read the current server once it shows it.
        flow.await("server shown") { flow.view<TextView>(R.id.tvServer).text == flow.url }
    }

    @After
    fun stop() = flow.stop()

    @Test
    fun theLocalServerIsKeptAndShownAsTheCurrentServer() {
        // The local server's URL is the one kept in the settings.
        assertEquals(flow.url, flow.settings.getSettings().apiUrl)
    }

    @Test
    fun theKnownServersAreTheListedOnesAndTheLocalOne() {
        // The match is exact. The same host without the trailing slash is refused further down.
        assertEquals(true, ApiUrls.isApiUrl("https://alt2.delivery.example/eApis/app/"))
        assertEquals(true, ApiUrls.isApiUrl("http://127.0.0.1:8080/eApis/app/"))
        // Only the loopback address counts as the local server, and another private address is
        // refused.
        assertEquals(false, ApiUrls.isApiUrl("http://10.0.0.1:8080/eApis/app/"))
        assertEquals(false, ApiUrls.isApiUrl("https://alt2.delivery.example/eApis/app"))
    }

    @Test
    fun devAndThePinOpenThePickerWhoseChoiceWritesTheApiUrl() {
        // The header's three parts type the digits 1, 2 and 3.
        listOf(R.id.tvLeft, R.id.tvTitle, R.id.tvRight, R.id.tvTitle, R.id.tvRight, R.id.tvLeft).forEach { flow.click(it) }
        flow.type(R.id.tlLogin, "dev")
        // After that pin, the login dev with Enter opens the server picker instead of signing in.
        flow.click(R.id.btnEnter)
        flow.await("picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Entry 1 in the picker is checked below: both the saved URL and the label the screen
        // shows change to it.
        flow.pickInDialog(1)
        flow.await("server changed") { flow.settings.getSettings().apiUrl != flow.url }
        assertEquals("https://alt.delivery.example/eApis/app/", flow.settings.getSettings().apiUrl)
        // For a listed server the screen shows a short label, whereas for the local server it
        // shows the full URL.
        flow.await("server shown") { flow.view<TextView>(R.id.tvServer).text == "alt" }
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndTheRightOneOpensTheMainScreen() {
        flow.type(R.id.tlLogin, LocalServer.SEED_COURIER_LOGIN)
        flow.type(R.id.tlPassword, "wrong-1")
        flow.click(R.id.btnEnter)
        // The server's message comes back in a dialog, and the test waits for it.
        flow.await("error dialog") { flow.dialogText().contains("Неверный пароль") }
        flow.type(R.id.tlPassword, LocalServer.SEED_COURIER_PASSWORD)
        flow.click(R.id.btnEnter)
        assertEquals(MainActivity::class.java.name, flow.awaitStarted())
    }
}
