package app.support

import com.app.peshkariki.Dao.AppDatabase

/**
 * Robolectric starts a new MyApplication for each test, but in one class loader, so the database
 * singleton (a static field) would outlive its test. The sessions let it go when a test ends: the
 * next test's app opens its own, empty database, as on a fresh install.
 */
object FreshInstall {
    fun releaseDatabase() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
