/*
 * Runs client and courier sign-up under Robolectric through AuthFlow against the local server. In
 * @Before, every test goes from the start screen through the account type screen to the
 * registration form. The private fill helper enters a name, the phone, the first city in the
 * picker and a password. The tests then follow code confirmation, using the server's last code for
 * the phone, and continue to the e-mail prompt and the hello pages. Results are checked on the
 * server through flow.api or in the saved preferences.
 */
package com.app.peshkariki.newPesh.newAuth

import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.app.peshkariki.Fragment.registration.HelloClientFragment
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.newAuth.addemailfragment.AddEmailFragment
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmFragment
import com.app.peshkariki.newPesh.newAuth.registration.RegistrationFragment
import com.app.peshkariki.newPesh.newAuth.typeAccount.TypeAccountFragment
import com.app.peshkariki.newPesh.newTwoAuth.AuthFlow
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A client registers, confirms the phone with the code, adds an e-mail and goes through the hello pages. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val flow = AuthFlow()
    /**
     * Written with the leading 7. The field is typed with the ten digits after it, and the mask
     * shows them as +7 (999) 555-01-02.
     */
    private val phone = "79995550102"

    @Before
    fun open() {
        flow.start().awaitScreen(StartScreenFragment::class.java)
        flow.click(R.id.btn_create_user)
        flow.awaitScreen(TypeAccountFragment::class.java)
        // Tapped by its label. The client option opens the form with the name field.
        flow.tap("Я клиент")
        flow.awaitScreen(RegistrationFragment::class.java)
    }

    @After
    fun stop() = flow.stop()

    private fun fill(password: String) {
        flow.type(R.id.fio, "Анна Петрова")
        flow.view<EditText>(R.id.regPhone).requestFocus()
        flow.type(R.id.regPhone, phone.drop(1))
        // The city is chosen from a dialog list, and index 0 takes its first entry.
        flow.click(R.id.editTextCity)
        flow.pickInDialog(0)
        // The password goes in last, and once it is typed the register button becomes clickable.
        flow.type(R.id.regPassword, password)
    }

    @Test
    fun aClientRegistersConfirmsThePhoneAddsAnEmailAndLandsOnTheMainScreen() {
        fill("secret1")
        // The phone field keeps the mask's form.
        assertEquals("+7 (999) 555-01-02", flow.view<EditText>(R.id.regPhone).text.toString())
        flow.click(R.id.buttonReg)
        flow.awaitScreen(ConfirmFragment::class.java)
        // A wrong code is refused by the server.
        flow.type(R.id.otp_view, "0000".takeIf { it != flow.server.lastCode(phone) } ?: "1111")
        flow.click(R.id.button_confirm)
        flow.await("wrong code") { flow.dialogText().contains("Неверный код") }
        flow.type(R.id.otp_view, flow.server.lastCode(phone)!!)
        flow.click(R.id.button_confirm)
        // The success message, taken from string resources, comes in a dialog. It must be
        // dismissed with OK before the next screen opens.
        flow.await("success") { flow.dialogText().contains(flow.app.getString(R.string.successful_signup)) }
        flow.pressDialogOk()
        // Signed up without an e-mail, the account is asked for one.
        flow.awaitScreen(AddEmailFragment::class.java)
        flow.type(R.id.tietAddEmail, "anna@example.com")
        flow.click(R.id.addEmailButton)
        flow.awaitScreen(HelloClientFragment::class.java)
        // Three presses on next go through the hello pages, and the last press starts
        // MainActivity.
        repeat(3) { flow.click(R.id.button_next) }
        assertEquals(MainActivity::class.java.name, flow.awaitStarted())
        // The account is confirmed and signs in with its e-mail.
        assertEquals(1, runBlocking { flow.api.auth("anna@example.com", "secret1") }.user.approval)
    }

    @Test
    fun backOnTheEmailScreenKeepsTheNewAccountSignedIn() {
        fill("secret1")
        flow.click(R.id.buttonReg)
        flow.awaitScreen(ConfirmFragment::class.java)
        flow.type(R.id.otp_view, flow.server.lastCode(phone)!!)
        flow.click(R.id.button_confirm)
        flow.await("success") { flow.dialogText().contains(flow.app.getString(R.string.successful_signup)) }
        flow.pressDialogOk()
        flow.awaitScreen(AddEmailFragment::class.java)
        // Back is sent through the activity's dispatcher, as a system back press would be, and
        // idle lets the handling run.
        flow.screen.requireActivity().onBackPressedDispatcher.onBackPressed()
        flow.idle()
        // A non-empty saved token shows that the session made on confirmation outlives leaving the
        // e-mail screen. The empty default stands for no token.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(flow.app).getString("token", "")!!.isNotEmpty())
    }

    @Test
    fun clearingThePasswordTurnsTheButtonOffAgain() {
        fill("secret1")
        // The form turns the register button on and off through isClickable, so both checks read
        // that property.
        assertTrue(flow.view<View>(R.id.buttonReg).isClickable)
        // Typing an empty string clears the password field.
        flow.type(R.id.regPassword, "")
        assertFalse(flow.view<View>(R.id.buttonReg).isClickable)
    }

    @Test
    fun aCourierRegistersWithoutTheNameField() {
        // Goes back to the account type screen to choose the courier option instead.
        flow.click(R.id.backArrow)
        flow.awaitScreen(TypeAccountFragment::class.java)
        flow.tap("Я курьер")
        // The courier form is the same RegistrationFragment with its name field not shown. The
        // safe calls keep the wait polling while the screen is still changing, and the check
        // passes only on an explicit false.
        flow.await("the courier's form") { (flow.screen as? RegistrationFragment)?.view?.findViewById<View>(R.id.fio)?.isShown == false }
    }

    @Test
    fun aTakenPhoneOffersPasswordRecovery() {
        // Registers the phone through the API first, so the form's sign-up meets an account that
        // already exists.
        runBlocking { flow.api.reg("Анна", "secret1", phone, "1", "", type = "2", getCaptcha = "") }
        fill("secret2")
        flow.click(R.id.buttonReg)
        flow.await("recover offer") { flow.dialogText().contains("уже зарегистрирован") }
        // Besides the taken-phone message, the dialog also offers the recover-password action,
        // matched by its string resource.
        assertTrue(flow.dialogText().contains(flow.app.getString(R.string.recover_password)))
    }
}
