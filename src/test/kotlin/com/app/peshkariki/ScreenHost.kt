/*
 * Hosts the app's main_graph in a bare AppCompatActivity under Robolectric: a NavHostFragment
 * fills a root_container view, the graph is set with a chosen start destination and arguments, and
 * the main looper is drained so that screen is created. [screen] then reads the host's current
 * destination fragment.
 */
package com.app.peshkariki

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's root navigation (main_graph) in an activity, opened at one of its screens. */
class ScreenHost(start: Int, args: Bundle? = null) {
    val activity: AppCompatActivity
    val nav: NavController
    private val host = NavHostFragment()

    init {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, so the activity inflates with the app's
        // theme.
        activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.setup()
        activity.setContentView(FragmentContainerView(activity).apply { id = R.id.root_container })
        // commitNow attaches the host at once, so its navController is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(R.id.root_container, host)
            .setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        nav.setGraph(nav.navInflater.inflate(R.navigation.main_graph).apply { setStartDestination(start) }, args)
        idle()
    }

    /**
     * Throws if the host has no primary navigation fragment yet.
     */
    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
