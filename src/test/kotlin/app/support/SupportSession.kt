package app.support

import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.preference.PreferenceManager
import app.api.ApiService
import app.network.ConnectivityChecker
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Dao.AppDatabase
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The support jobs' tests: the local server started here, a user signed in to it (token and
 * address kept where the app keeps them) and the app's own repository over it.
 */
class SupportSession(login: String = LocalServer.SEED_COURIER_LOGIN, password: String = LocalServer.SEED_COURIER_PASSWORD) {
    val server = LocalServer()
    val repository: RepositoryRetrofit

    init {
        val url = server.start(0)
        val api = localApi(url)
        val token = runBlocking { api.auth(login, password) }.token
        val app = RuntimeEnvironment.getApplication()
        await("the app's start") { FreshInstall.started() }
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("apiUrl", url).putString("token", token).commit()
        repository = RepositoryRetrofit(ConnectivityChecker(app), AppDatabase.getInstance(app).settingsDao, ApiService(), prefs)
    }

    /** A started owner for the view models' observers. */
    val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /** The device loses its network: the app's connectivity check answers "not connected". */
    fun offline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    fun stop() {
        server.stop()
        FreshInstall.releaseDatabase()
    }

    /** Runs the main thread's queue until [done] holds (the view models answer from the IO threads). */
    fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
