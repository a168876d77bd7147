/*
 * Tests for the jacket selfie and the location fix, each with a CourierShell made in @Before and
 * stopped after. The first test drives FenteNorFragmentViewModel directly, using the factory that
 * the app component injects into a throwaway fragment. It checks both the server's stored selfies
 * and the code returned for the available orders. The second test walks through the prompt, the
 * camera and the upload on screen twice, ageing the server's selfies between rounds. The third
 * test builds LocationHelper on a bare activity and feeds it through Robolectric's location
 * shadow. photo writes a small real JPEG so that every upload carries a non-empty file.
 */
package com.app.peshkariki.Fragment.fenteNor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import app.location.LocationHelper
import app.support.shown
import app.support.tap
import com.app.peshkariki.Fragment.CameraFragment
import com.app.peshkariki.Fragment.ordersListClient.CourierShell
import com.app.peshkariki.MyApplication
import java.io.File
import androidx.preference.PreferenceManager
import localserver.CheckOnlineRoutes
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The jacket selfie with the place it was taken, against the local server. */
@RunWith(RobolectricTestRunner::class)
class JacketSelfieTest {
    private lateinit var shell: CourierShell
    /**
     * A getter, so session always follows the shell that start has just made.
     */
    private val session get() = shell.session

    @Before
    fun start() {
        shell = CourierShell()
    }

    @After
    fun stop() = shell.stop()

    /**
     * Each call makes a new 40x60 bitmap compressed to JPEG at quality 90 in the cache dir. The
     * file therefore has bytes to upload.
     */
    private fun photo(): File = File.createTempFile("jacket", ".jpg", RuntimeEnvironment.getApplication().cacheDir).also { f ->
        f.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun theSelfieIsKeptWithItsPlaceAndBadCoordinatesAreRefused() {
        // The fragment is created only to receive the injected factory; it is never attached.
        val factory = FenteNorFragment().also { MyApplication.application.appComponent.inject(it) }.factory
        val vm = factory.create(FenteNorFragmentViewModel::class.java)
        // The list of available orders asks for the selfie (code 1) until one is sent that day.
        val token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", "")
        // A local function, so each call queries the server again. The code is compared as a
        // Double, 1.0 before the upload and 0.0 after it.
        fun asked() = CourierRecords.call(session.server, token, "order/AvailableOrders")["code"]
        assertEquals(1.0, asked())

        // A latitude of 555 lies outside the valid range of -90 to 90, so the upload is refused
        // with an error message.
        vm.uploadJacketSelfie(photo(), "555", "37.61")
        session.await("refused") { vm.state.value is FenteNorState.Error }
        assertEquals("Неверные координаты", (vm.state.value as FenteNorState.Error).messageError)

        vm.uploadJacketSelfie(photo(), "55.75", "37.61")
        // Success is compared with ==, so it is a single value rather than a state carrying data.
        session.await("uploaded") { vm.state.value == FenteNorState.Success }
        // single() also proves that only the accepted upload was stored, not the refused one.
        val kept = CheckOnlineRoutes.jacketSelfies(session.server, LocalServer.SEED_COURIER_LOGIN).single()
        assertEquals(55.75, kept["lat"])
        assertEquals(0.0, asked())
        // The stored photo is a file URI; a non-zero length shows that the image bytes reached the
        // server.
        assertEquals(true, File(java.net.URI(kept["photo"] as String)).length() > 0)
    }

    @Test
    fun theNextDaysSelfieScreenShowsNoDialogUntilItsPhotoIsSent() {
        // Opened with jacketSelfie false, so the list raises the photo prompt.
        shell.open(jacketSelfie = false)
        // The camera permission is granted up front, so the selfie screen can move on to the
        // camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Returns the view showing the word in the latest dialog, but only while that dialog is
        // still showing; otherwise null.
        fun dialog(word: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.shown(word)
        repeat(2) { day ->
            // The list's prompt opens the selfie screen, whose camera hands the photo back.
            shell.await("the photo-control prompt") { dialog("Сделать фото") != null }
            // The prompt's button and the selfie screen's button carry the same label, so they are
            // tapped one after the other.
            ShadowDialog.getLatestDialog().window!!.decorView.tap("Сделать фото")
            shell.tap<FenteNorFragment>("Сделать фото")
            shell.await("the camera") { shell.screen<CameraFragment>() != null }
            // returnPhoto is private, so it is invoked by reflection with a file URI string,
            // standing in for a captured picture.
            CameraFragment::class.java.getDeclaredMethod("returnPhoto", String::class.java).apply { isAccessible = true }
                .invoke(shell.screen<CameraFragment>(), Uri.fromFile(photo()).toString())
            shell.await("the photo on the selfie screen") { shell.screen<FenteNorFragment>()?.view?.shown("Отправить фото")?.isShown == true }
            // On each day, no success dialog may be showing before the photo is sent; the message
            // names the day.
            assertNull("day ${day + 1}", dialog("Фото успешно загружено"))
            shell.tap<FenteNorFragment>("Отправить фото")
            // The device's fix arrives for the upload.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.61; time = System.currentTimeMillis() })
            shell.await("uploaded") { dialog("Фото успешно загружено") != null }
            // The next day the list asks again: the server's selfies are a day old.
            CheckOnlineRoutes.jacketSelfies(session.server, LocalServer.SEED_COURIER_LOGIN).forEach { it["date"] = "2000-01-01 10:00:00" }
            ShadowDialog.getLatestDialog().window!!.decorView.tap("Закрыть")
        }
        // Two rounds give two stored selfies, one per day.
        assertEquals(2, CheckOnlineRoutes.jacketSelfies(session.server, LocalServer.SEED_COURIER_LOGIN).size)
    }

    @Test
    fun theLocationFixComesFromTheProviderOrSaysWhyNot() {
        // A bare activity, so only LocationHelper's own behaviour is exercised.
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<Any>()
        val listener = object : LocationHelper.Listener {
            override fun onLocationReceived(location: Location) { results.add(location.latitude) }
            override fun onLocationFailed(locationFailedEnum: LocationHelper.FailedReason) { results.add(locationFailedEnum) }
        }
        // Without the fine location permission, the first helper reports PERMISSION_DENIED through
        // the listener.
        LocationHelper(activity, true, true, listener)
        session.await("no permission") { results.isNotEmpty() }
        assertEquals(LocationHelper.FailedReason.PERMISSION_DENIED, results.single())

        // With the permission granted and the GPS provider enabled, the second helper waits for a
        // fix.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        LocationHelper(activity, true, false, listener)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.75
            longitude = 37.61
            time = System.currentTimeMillis()
        })
        // results now holds the denied reason first and the fix's latitude second.
        session.await("fix") { results.size == 2 }
        assertEquals(55.75, results[1])
    }
}
