/*
 * Opens the navigation-app sheet in a ScreenHost with a two-point route, passed as JSON under
 * "dotsList", then taps rows of its app list. When the app's package is installed in the shadow
 * package manager, row 1 starts an activity for that package with the route in its data. With the
 * checkbox set, that choice is stored under "map". With the package missing, row 2 shows a toast,
 * starts nothing and stores nothing.
 */
package com.app.peshkariki.Fragment.navigationApp

import android.content.pm.PackageInfo
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import app.ui.binding.FrNavigationAppBinding
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The navigation-app sheet builds the route for the app picked and remembers the choice when asked. */
@RunWith(RobolectricTestRunner::class)
class NavigationAppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The route is serialised with Gson as a list of LatLng, the form the sheet reads from its
     * arguments.
     */
    private val route = Gson().toJson(listOf(LatLng(55.7601, 37.6112), LatLng(55.7494, 37.5913)))

    private fun open(): FrNavigationAppBinding {
        val host = ScreenHost(R.id.navigationAppFragment, bundleOf("dotsList" to route))
        // The sheet is a child of the primary navigation fragment; single() requires exactly one.
        val sheet = host.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NavigationAppFragment>().single()
        // Idling lays out the list, so getChildAt finds rows.
        return FrNavigationAppBinding.bind(sheet.requireView()).also { host.idle() }
    }

    @Test
    fun theChosenAppGetsTheRouteAndIsRemembered() {
        // Installing the package makes the app for that row count as present on the phone.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ru.yandex.yandexmaps" })
        val sheet = open()
        // With the checkbox set, the picked app is remembered.
        sheet.checkBox.isChecked = true
        sheet.recyclerViewNavigation.getChildAt(1).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("ru.yandex.yandexmaps", started.`package`)
        // The points appear in the route's order, each as latitude then longitude.
        assertEquals("yandexmaps://maps.yandex.ru/?rtext=55.7601,37.6112~55.7494,37.5913&rtt=auto", started.dataString)
        // The stored value is the tapped row's position.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("map", -1))
    }

    @Test
    fun aMissingAppIsReportedAndNothingIsRememberedUnlessAsked() {
        val sheet = open()
        sheet.recyclerViewNavigation.getChildAt(2).performClick()
        assertEquals("Отсутствует приложение TwoGis на телефоне", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // -1 is the default, so no choice was stored.
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(app).getInt("map", -1))
    }
}
