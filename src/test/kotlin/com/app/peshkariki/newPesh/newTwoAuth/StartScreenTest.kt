/*
 * Tests sign-in on the start screen and the screen's server choice under Robolectric with
 * AuthFlow, and each test begins on that screen. The signIn helper types the login and password
 * and presses enter. Errors are read back from the TextInputLayouts through error, which turns a
 * missing error into null. An unconfirmed account is sent to the code screen, and after confirming
 * it goes on to the hello pages because it already has an e-mail.
 */
package com.app.peshkariki.newPesh.newTwoAuth

import android.widget.TextView
import androidx.preference.PreferenceManager
import com.app.peshkariki.Fragment.registration.HelloClientFragment
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmFragment
import com.app.peshkariki.newPesh.newTwoAuth.newLogin.NewLoginTwoFragment
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Signing in on the start screen (an unconfirmed account confirms first), and its server choice. */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    private val flow = AuthFlow()

    @Before
    fun open() {
        flow.start().awaitScreen(StartScreenFragment::class.java)
    }

    @After
    fun stop() = flow.stop()

    /**
     * Returns null when the layout shows no error, so the tests can compare against null directly.
     */
    private fun error(id: Int) = flow.view<TextInputLayout>(id).error?.toString()

    private fun signIn(login: String, password: String) {
        flow.type(R.id.tl_login, login)
        flow.type(R.id.tl_password, password)
        flow.click(R.id.btn_enter)
    }

    @Test
    fun aWrongPasswordIsShownUnderThePasswordAndTheRightOneOpensTheMainScreen() {
        signIn(LocalServer.SEED_CLIENT_LOGIN, "wrong-1")
        // The server's answer arrives later, and it lands under the password only; the login field
        // stays without an error.
        flow.await("password error") { error(R.id.tl_password) != null }
        assertEquals("Неверный пароль", error(R.id.tl_password))
        assertNull(error(R.id.tl_login))
        // Typing clears the field's error.
        signIn(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD)
        // Read right after the new typing, before the sign-in result arrives.
        assertNull(error(R.id.tl_password))
        assertEquals(MainActivity::class.java.name, flow.awaitStarted())
    }

    @Test
    fun anUnknownLoginIsShownUnderTheLogin() {
        signIn("79990009999", "whatever1")
        flow.await("login error") { error(R.id.tl_login) != null }
        // For an unknown login, the server's not-found message shows under the login field instead
        // of the password.
        assertEquals("Пользователь с таким логином не найден", error(R.id.tl_login))
    }

    @Test
    fun theServerChoiceWritesTheApiUrlSetting() {
        flow.click(R.id.devButton)
        // Opens the developer picker and takes entry 3, the server checked below.
        flow.pickInDialog(3)
        // The app writes the row first and the preference after it.
        val prefs = PreferenceManager.getDefaultSharedPreferences(flow.app)
        // The settings row and the preference are written one after the other, so the test waits
        // until both have changed.
        flow.await("server changed") { flow.settings.getSettings().apiUrl != flow.url && prefs.getString("apiUrl", null) != flow.url }
        assertEquals("https://alt3.delivery.example/eApis/app/", flow.settings.getSettings().apiUrl)
        assertEquals("https://alt3.delivery.example/eApis/app/", prefs.getString("apiUrl", null))
        // The login screen keeps the choice.
        flow.click(R.id.btn_login)
        flow.awaitScreen(NewLoginTwoFragment::class.java)
        // The login screen names the chosen server by its short label.
        flow.await("server shown") { flow.view<TextView>(R.id.tvServer).text == "alt3" }
        assertEquals("https://alt3.delivery.example/eApis/app/", flow.settings.getSettings().apiUrl)
    }

    @Test
    fun anUnconfirmedAccountGetsItsCodeSentAndConfirmsIt() {
        val phone = "79995550103"
        runBlocking {
            // Registers with an e-mail but doesn't confirm the phone, so the account stays
            // unconfirmed.
            flow.api.reg("Ирина", "secret1", phone, "1", "irina@example.com", type = "2", getCaptcha = "")
            // The sign-up code is used up (a password recovery), so only a code sent now confirms.
            flow.api.recoveryNewPass(phone, flow.server.lastCode(phone)!!, "secret1", "secret1")
        }
        signIn(phone, "secret1")
        // Signing in an unconfirmed account opens the code screen instead of MainActivity, with
        // type 2 in its arguments.
        val confirm = flow.awaitScreen(ConfirmFragment::class.java)
        assertEquals("2", confirm.requireArguments().getString("type"))
        // Waits for the timer line to show its resend text, then reads the code the server last
        // issued for this phone.
        flow.await("resend text") { flow.view<TextView>(R.id.txt_timer).text.startsWith("Отправить еще раз") }
        flow.type(R.id.otp_view, flow.server.lastCode(phone)!!)
        flow.click(R.id.button_confirm)
        flow.await("success") { flow.dialogText().contains(flow.app.getString(R.string.successful_signup)) }
        // approval 1 on the server shows that the account is now confirmed.
        assertEquals(1, runBlocking { flow.api.auth(phone, "secret1") }.user.approval)
        // With an e-mail already, the hello pages come next.
        flow.pressDialogOk()
        flow.awaitScreen(HelloClientFragment::class.java)
    }
}
