package com.app.peshkariki.Fragment.fenteNor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import app.location.LocationHelper
import app.support.SupportSession
import com.app.peshkariki.MyApplication
import java.io.File
import androidx.preference.PreferenceManager
import localserver.CheckOnlineRoutes
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K18: the jacket selfie with the place it was taken, against the local server. */
@RunWith(RobolectricTestRunner::class)
class JacketSelfieTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession()
    }

    @After
    fun stop() = session.stop()

    private fun photo(): File = File.createTempFile("jacket", ".jpg", RuntimeEnvironment.getApplication().cacheDir).also { f ->
        f.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun theSelfieIsKeptWithItsPlaceAndBadCoordinatesAreRefused() {
        val factory = FenteNorFragment().also { MyApplication.application.appComponent.inject(it) }.factory
        val vm = factory.create(FenteNorFragmentViewModel::class.java)
        // The list of available orders asks for the selfie (code 1) until one is sent that day.
        val token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", "")
        fun asked() = CourierRecords.call(session.server, token, "order/AvailableOrders")["code"]
        assertEquals(1.0, asked())

        vm.uploadJacketSelfie(photo(), "555", "37.61")
        session.await("refused") { vm.state.value is FenteNorState.Error }
        assertEquals("Неверные координаты", (vm.state.value as FenteNorState.Error).messageError)

        vm.uploadJacketSelfie(photo(), "55.75", "37.61")
        session.await("uploaded") { vm.state.value == FenteNorState.Success }
        val kept = CheckOnlineRoutes.jacketSelfies(session.server, LocalServer.SEED_COURIER_LOGIN).single()
        assertEquals(55.75, kept["lat"])
        assertEquals(0.0, asked())
        assertEquals(true, File(java.net.URI(kept["photo"] as String)).length() > 0)
    }

    @Test
    fun theLocationFixComesFromTheProviderOrSaysWhyNot() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<Any>()
        val listener = object : LocationHelper.Listener {
            override fun onLocationReceived(location: Location) { results.add(location.latitude) }
            override fun onLocationFailed(locationFailedEnum: LocationHelper.FailedReason) { results.add(locationFailedEnum) }
        }
        LocationHelper(activity, true, true, listener)
        session.await("no permission") { results.isNotEmpty() }
        assertEquals(LocationHelper.FailedReason.PERMISSION_DENIED, results.single())

        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        LocationHelper(activity, true, false, listener)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.75
            longitude = 37.61
            time = System.currentTimeMillis()
        })
        session.await("fix") { results.size == 2 }
        assertEquals(55.75, results[1])
    }
}
