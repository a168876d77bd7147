package com.app.peshkariki.mainactivity

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.support.SupportSession
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.Model.Settings
import com.app.peshkariki.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M1-M2: the main shell opened for a signed-in user shows the bottom menu of the user's type. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private var session: SupportSession? = null

    companion object {
        private var workManagerStarted = false
    }

    @After
    fun stop() {
        session?.stop()
    }

    /** Signs [login] in on the local server, stores the user as the app does and opens MainActivity. */
    private fun openAs(login: String, password: String, type: String): BottomNavigationView {
        val s = SupportSession(login, password).also { session = it }
        val app = RuntimeEnvironment.getApplication()
        val token = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("token", "")!!
        val dao = AppDatabase.getInstance(app).settingsDao
        dao.insert(dao.getSettings().apply { this.token = token; this.type = type; this.id = "1" })
        // The launcher's process would start WorkManager through androidx.startup; here it is started by hand.
        // (once per test run: WorkManager keeps its instance across Robolectric's applications)
        if (!workManagerStarted) WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        workManagerStarted = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var menu: BottomNavigationView? = null
        s.await("bottom menu") {
            menu = activity.findViewById(R.id.bottomNavigation)
            menu?.menu?.size() ?: 0 > 0
        }
        shadowOf(Looper.getMainLooper()).idle()
        return menu!!
    }

    @Test
    fun aCourierLandsOnTheCourierMenu() {
        val menu = openAs(LocalServer.SEED_COURIER_LOGIN, LocalServer.SEED_COURIER_PASSWORD, "1")
        assertNotNull(menu.menu.findItem(R.id.courier_my_orders))
        assertNull(menu.menu.findItem(R.id.client_my_orders))
    }

    @Test
    fun aClientLandsOnTheClientMenu() {
        val menu = openAs(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD, "2")
        assertNotNull(menu.menu.findItem(R.id.client_my_orders))
        assertNull(menu.menu.findItem(R.id.courier_my_orders))
    }
}
