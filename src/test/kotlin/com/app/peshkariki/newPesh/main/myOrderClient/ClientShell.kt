package com.app.peshkariki.newPesh.main.myOrderClient

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import app.support.SupportSession
import app.support.TestWorkManager
import app.support.tap
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The seed client signed in on the local server and the main shell opened as the launcher leaves it;
 * [before] runs on the server first (orders made elsewhere).
 */
class ClientShell(before: (LocalServer) -> Unit = {}) {
    val session = SupportSession(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD)
    val server: LocalServer get() = session.server
    val activity: MainActivity

    init {
        // Runs before the app opens, so the first load of the orders already sees what [before]
        // made.
        before(session.server)
        val app = RuntimeEnvironment.getApplication()
        // The session's sign-in left the token in the default preferences; the row takes it so the
        // app starts signed in.
        val token = PreferenceManager.getDefaultSharedPreferences(app).getString("token", "")!!
        val dao = AppDatabase.getInstance(app).settingsDao
        // Type "2" opens the client menu; apiUrl points the app at this session's server.
        dao.insert(dao.getSettings().apply { this.token = token; this.type = "2"; this.id = "2"; this.apiUrl = server.baseUrl() })
        TestWorkManager.start(app)
        // Opened with no extras, as the launcher opens it.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The client's orders item is the sign that the client menu has been built.
        session.await("client menu") { activity.findViewById<View>(R.id.client_my_orders) != null }
    }

    /** The app's root navigation (main_graph). */
    val nav: NavController get() = Navigation.findNavController(activity, R.id.root_container)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Every fragment now added, however deep, of the type. */
    inline fun <reified T : Fragment> find(): T? = find(T::class.java)

    fun <T : Fragment> find(type: Class<T>): T? {
        // Depth first: a matching fragment is returned before its children are searched.
        fun walk(f: List<Fragment>): T? = f.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else walk(it.childFragmentManager.fragments) }
        return walk(activity.supportFragmentManager.fragments)
    }

    fun await(what: String, done: () -> Boolean) = session.await(what, done)

    /** Taps the [text] shown in [root] as a finger would: the nearest view holding it that takes clicks gets the click. */
    fun tap(root: View, text: String) {
        root.tap(text)
        // Runs the main-thread work the click queued before the caller checks its effects.
        idle()
    }

    fun stop() = session.stop()
}
