/*
 * Covers password recovery under Robolectric, with AuthFlow and its local server. A phone or an
 * e-mail receives a code, and a confirmed code leads to the screen for setting a new password.
 * Codes are never typed from memory: each test reads the last code the server issued for a phone
 * with flow.server.lastCode. A wrong code is any four digits that differ from it. Success is
 * checked on the server itself by signing in through flow.api with the new password.
 */
package com.app.peshkariki.newPesh.newAuth

import android.view.View
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmEmailFragment
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmFragment
import com.app.peshkariki.newPesh.newAuth.recovery.RecoveryFragment
import com.app.peshkariki.newPesh.newAuth.recoveryNewPass.RecoveryNewPassFragment
import com.app.peshkariki.newPesh.newTwoAuth.AuthFlow
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Password recovery by a code to the phone or the e-mail and a new password. */
@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    private val flow = AuthFlow()
    /**
     * The seeded client's login is its phone, so recovery by phone finds an existing account.
     */
    private val phone = LocalServer.SEED_CLIENT_LOGIN

    @After
    fun stop() = flow.stop()

    @Test
    fun aForgottenPasswordIsReplacedAndTheUserSignedIn() {
        flow.start().awaitScreen(StartScreenFragment::class.java)
        flow.click(R.id.btn_recovery_password)
        flow.awaitScreen(RecoveryFragment::class.java)
        flow.type(R.id.reg_phone, phone.drop(1))
        // Tapped by its label. This asks the server to issue a code, which lastCode then reads.
        flow.tap("Позвонить")
        flow.awaitScreen(ConfirmFragment::class.java)
        // The !! fails the test at once if the server issued no code for this phone.
        flow.type(R.id.otp_view, flow.server.lastCode(phone)!!)
        flow.click(R.id.button_confirm)
        flow.awaitScreen(RecoveryNewPassFragment::class.java)
        // The two fields must match.
        flow.type(R.id.tl_password, "newpass1")
        flow.type(R.id.tl_password_two, "newpass2")
        flow.click(R.id.buttonSave)
        // The mismatch error sits on the second field's layout. It is read right after the click,
        // so it is set without a server call.
        assertEquals("Пароли не совпадают", flow.view<TextInputLayout>(R.id.tl_password_two).error)
        flow.type(R.id.tl_password_two, "newpass1")
        flow.click(R.id.buttonSave)
        // awaitStarted returns the class name of the next activity started. Saving the matching
        // passwords signs in and opens MainActivity.
        assertEquals(MainActivity::class.java.name, flow.awaitStarted())
        // Signing in through the API with the new password proves the server stored it.
        assertTrue(runBlocking { flow.api.auth(phone, "newpass1") }.success)
    }

    @Test
    fun anUnknownPhoneIsRefused() {
        flow.start().awaitScreen(StartScreenFragment::class.java)
        flow.click(R.id.btn_recovery_password)
        flow.awaitScreen(RecoveryFragment::class.java)
        // A phone with no account. The server's refusal shows in a dialog saying it was not found.
        flow.type(R.id.reg_phone, "9990009999")
        flow.click(R.id.button_login)
        flow.await("error") { flow.dialogText().contains("не найден") }
    }

    @Test
    fun byEmailTheCodeIsAskedOnTheEmailScreenWhereAWrongOneEndsTheLoading() {
        // Registers an account with an e-mail first, because recovery by e-mail needs one on
        // record. The server still keeps that account's code under its phone.
        runBlocking { flow.api.reg("Вера", "secret1", "79995550104", "1", "vera@example.com", type = "2", getCaptcha = "") }
        flow.start().awaitScreen(StartScreenFragment::class.java)
        flow.click(R.id.btn_recovery_password)
        flow.awaitScreen(RecoveryFragment::class.java)
        // tv_login switches the recovery form from the phone field to the e-mail field.
        flow.click(R.id.tv_login)
        flow.type(R.id.reg_email, "vera@example.com")
        flow.click(R.id.button_login)
        // For an e-mail, the server first answers with a notice about the mail. The e-mail code
        // screen opens only after OK is pressed.
        flow.await("e-mail notice") { flow.dialogText().contains("почту") }
        flow.pressDialogOk()
        flow.awaitScreen(ConfirmEmailFragment::class.java)
        val code = flow.server.lastCode("79995550104")!!
        // Types 0000 unless that happens to be the real code, in which case it types 1111, so the
        // code is always wrong.
        flow.type(R.id.otp_view, "0000".takeIf { it != code } ?: "1111")
        flow.click(R.id.button_confirm)
        flow.await("error") { flow.dialogText().contains(flow.app.getString(R.string.error)) }
        val loading = flow.app.getString(R.string.loading)
        // The refused code must also close the loading dialog: no dialog still showing may contain
        // the loading text.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && flow.dialogText(it).contains(loading) })
        // The right code, typed into the same screen, then leads on to the new-password screen.
        flow.type(R.id.otp_view, code)
        flow.click(R.id.button_confirm)
        flow.awaitScreen(RecoveryNewPassFragment::class.java)
    }

    @Test
    fun theLinkSwitchesPhoneAndEmailAndTheStartScreenKeepsTheLogin() {
        flow.start().awaitScreen(StartScreenFragment::class.java)
        // A login typed on the start screen before leaving, to check that it is still there after
        // the trip to recovery and back.
        flow.type(R.id.tl_login, phone)
        flow.tap("Забыли пароль?")
        flow.awaitScreen(RecoveryFragment::class.java)
        // Visibility of the phone field and the e-mail field, in that order.
        fun fields() = listOf(R.id.reg_phone, R.id.reg_email).map { flow.view<View>(it).isShown }
        assertEquals(listOf(true, false), fields())
        // The link text toggles the form from phone to e-mail.
        flow.tap("Восстановить пароль через e-mail")
        assertEquals(listOf(false, true), fields())
        // Back on the start screen, the login typed there still shows in its field.
        flow.click(R.id.imageView_back)
        flow.awaitScreen(StartScreenFragment::class.java)
        assertEquals(phone, flow.view<TextInputLayout>(R.id.tl_login).editText!!.text.toString())
    }
}
