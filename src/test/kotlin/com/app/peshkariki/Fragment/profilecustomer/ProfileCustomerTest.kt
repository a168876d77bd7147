package com.app.peshkariki.Fragment.profilecustomer

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.support.shown
import app.support.tap
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.Fragment.profileCourierEdit.ProfileCourierEdit
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.myOrderClient.ClientShell
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.coroutines.job
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The gallery: hands out the photo in the cache folder (avatar.jpg) under its content:// address. */
class Gallery : ContentProvider() {
    override fun onCreate() = true
    /**
     * Opens avatar.jpg read-only for any address and any mode; context is set once the provider is
     * attached.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "avatar.jpg"), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Only openFile and getType answer; query, insert, delete and update return null or 0.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** The client's profile tab, its avatar, legal details, promo code, settings and log-out, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ProfileCustomerTest {
    private lateinit var shell: ClientShell

    @After
    fun stop() = shell.stop()

    /**
     * The fragment counts as open only once its view is made.
     */
    private fun profile(): ProfileCustomer? = shell.find<ProfileCustomer>()?.takeIf { it.view != null }

    private fun openProfile() {
        shell = ClientShell()
        shell.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.client_profile
        // The profile has loaded once its name shows the seed client's name.
        shell.await("profile") { profile()?.view?.findViewById<TextView>(R.id.textView_FIO)?.text == "Клиент Тестовый" }
    }

    @Test
    fun aNewPhotoBecomesTheAvatarAndTheLegalDetailsAndThePromoCodeOpen() {
        openProfile()
        // The camera screen hands the photo over as photoUrl; the profile compresses and uploads it.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.jpg")
        // A 40 by 60 bitmap, saved as JPEG at quality 90, becomes the first photo.
        photo.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Sets photoUrl as the camera screen does, which starts the compression and upload.
        profile()!!.viewModel.photoUrl.value = Uri.fromFile(photo).toString()
        // Saved on the server, and the app's own upload and profile reload are done.
        fun avatar() = CourierRecords.user(shell.server, LocalServer.SEED_CLIENT_LOGIN)["avatar"] as String
        // Also waits for the view model's coroutines to end, so the profile reload after the
        // upload doesn't run into the next step.
        fun uploaded(what: String, done: () -> Boolean) = shell.await(what) {
            done() && ViewModelProvider(profile()!!)[ProfileCustomerViewModel::class.java].viewModelScope.coroutineContext.job.children.none()
        }
        uploaded("avatar") { avatar().startsWith("data:image/") }

        // Another photo chosen from the gallery (a content:// address) is copied, compressed and uploaded.
        val first = avatar()
        photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        shadowOf(shell.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The avatar tap opens a chooser dialog; idle() lets it show before its gallery entry is
        // tapped.
        profile()!!.requireView().findViewById<View>(R.id.imageView_coo_avatar).performClick()
        shell.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.galeray).performClick()
        val pick = shadowOf(shell.activity).nextStartedActivityForResult
        shadowOf(shell.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        uploaded("gallery avatar") { avatar().let { it.startsWith("data:image/") && it != first } }

        // The seed client is a legal entity: the profile's answer shows the billing entry, which opens at the first tap.
        shell.await("billing entry") { profile()?.view?.findViewById<View>(R.id.ll_info)?.isShown == true }
        profile()!!.requireView().tap("Реквизиты компании")
        shell.await("legal details") { shell.find<com.app.peshkariki.Fragment.profilecustomer.customerprofileinfo.CustomerProfileInfo>()?.view?.shown("Клиент Тестовый") != null }
        // Returns to the profile and lets the navigation settle before the next row is tapped.
        shell.nav.popBackStack()
        shell.idle()

        profile()!!.requireView().tap("Реферальная программа")
        // The promo code is read from the server with the client's token and compared with the
        // button's text.
        val code = CourierRecords.call(shell.server, token(), "user/getPromoCode")["promoCode"] as String
        shell.await("promo code") { shell.activity.findViewById<TextView?>(R.id.btn_promo_code)?.text == code }
    }

    @Test
    fun theNotificationSettingsOpenFromTheProfileSettings() {
        openProfile()
        profile()!!.requireView().tap("Настройки")
        shell.await("profile edit") { shell.find<ProfileCourierEdit>()?.view?.shown("Настройки уведомлений") != null }
        // The self-employed details row is the courier's; the client's settings don't show it.
        assertNull(shell.find<ProfileCourierEdit>()!!.requireView().shown("Реквизиты самозанятого"))
        shell.find<ProfileCourierEdit>()!!.requireView().tap("Настройки уведомлений")
        shell.await("notification settings") { shell.nav.currentDestination?.id == R.id.notificationSettingsFragment }
    }

    @Test
    fun logOutEndsTheSessionOnTheServerAndForgetsTheUser() {
        openProfile()
        // The token is read before log-out, which clears it, so the server can then be asked with
        // the old one.
        val token = token()
        profile()!!.requireView().findViewById<View>(R.id.buttonExit).performClick()
        shell.await("signed out") { AppDatabase.getInstance(shell.activity).settingsDao.getSettings().token.isNullOrEmpty() }
        // The server refuses the old token once the session has ended.
        shell.await("session ended") { CourierRecords.call(shell.server, token, "user/getPromoCode")["success"] == false }
    }

    /**
     * The token the app stored; "" if none, so the !! never fails.
     */
    private fun token(): String = androidx.preference.PreferenceManager.getDefaultSharedPreferences(shell.activity).getString("token", "")!!
}
