package com.app.peshkariki.Fragment.ordersListClient

import app.support.TestWorkManager
import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import app.support.SupportSession
import app.support.shown
import app.support.tap
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import localserver.AvailableOrders
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The courier jobs' tests: a verified courier signed in to the local server, standing on Тверская
 * улица with location allowed; [open] opens the main shell as the app opens it for a courier.
 */
class CourierShell(private val login: String = LocalServer.SEED_COURIER_LOGIN, password: String = LocalServer.SEED_COURIER_PASSWORD) {
    val session = SupportSession(login, password)
    val server get() = session.server
    lateinit var activity: MainActivity

    /** [jacketSelfie]: the courier has sent today's jacket selfie, so the list asks for none. */
    fun open(jacketSelfie: Boolean = true): CourierShell {
        val app = RuntimeEnvironment.getApplication()
        // The server-side approval and selfie are set before the activity is built, so the shell's
        // first requests already see them.
        AvailableOrders.approved(server, login)
        if (jacketSelfie) AvailableOrders.jacketSelfieSent(server, login)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix is in place before the activity starts, so a location read on start finds it;
        // its time is the current one.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.7605; longitude = 37.6100; time = System.currentTimeMillis() }
        )
        // The token the session's sign-in left in preferences, copied into the settings row the
        // app reads its user from.
        val token = PreferenceManager.getDefaultSharedPreferences(app).getString("token", "")!!
        val dao = AppDatabase.getInstance(app).settingsDao
        // The user as the sign-in stores it: a courier whose online check is approved.
        dao.insert(dao.getSettings().apply { this.token = token; type = "1"; id = "1"; verified = 1; apiUrl = server.baseUrl() })
        // Started before the activity is built, so work enqueued while it starts runs under the
        // test manager.
        TestWorkManager.start(app)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return this
    }

    val nav: NavController get() = activity.findNavController(R.id.root_container)

    /** The shown screen of the class, at any depth of the shell's fragments. */
    inline fun <reified T : Fragment> screen(): T? = find(activity.supportFragmentManager, T::class.java)

    /**
     * Depth first, in each manager's order. A resumed match wins over fragments nested in it. A
     * match that is not resumed is passed over, but its children are still searched. Null when no
     * resumed fragment of the type is found.
     */
    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isResumed) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** Waits for [word] on the shown screen of the class, then taps it as a finger would. */
    inline fun <reified T : Fragment> tap(word: String) {
        // Tapping before the word is shown would hit the !! on a missing screen, or find no view
        // to tap.
        await(word) { screen<T>()?.view?.shown(word) != null }
        screen<T>()!!.requireView().tap(word)
    }

    fun await(what: String, done: () -> Boolean) = session.await(what, done)

    fun stop() = session.stop()
}
