package app.support

import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric starts a new MyApplication for each test, but in one class loader, so the database
 * singleton (a static field) would outlive its test. The sessions let it go when a test ends: the
 * next test's app opens its own, empty database, as on a fresh install.
 */
object FreshInstall {
    fun releaseDatabase() {
        // The field is static, so set() takes null as its receiver. The next getInstance() opens a
        // new database.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Whether MyApplication's start is done: it seeds the settings row and the "apiUrl" preference
     * from a background thread, so a session writes the local address only after that.
     */
    fun started(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val scope = MyApplication::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(app) as CoroutineScope
        // Both must hold: no child job of the app's scope still running, and the settings row
        // already seeded.
        return scope.coroutineContext[Job]!!.children.none() && AppDatabase.getInstance(app).settingsDao.getCount() > 0
    }
}
