package com.app.peshkariki

import androidx.preference.PreferenceManager
import app.support.FreshInstall
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.Model.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

/** The settings row that the app's start leaves in the database, and the "apiUrl" preference beside it. */
@RunWith(RobolectricTestRunner::class)
class SettingsFirstRunTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val database = AppDatabase.getInstance(app)
    private val dao = database.settingsDao
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun stop() = FreshInstall.releaseDatabase()

    /** Starts the app again over the database as it stands and waits until [done] holds. */
    private fun restart(done: () -> Boolean) {
        // The preference is removed, so the start has to write it again; the asserts then show
        // what the start put there.
        prefs.edit().remove("apiUrl").commit()
        app.onCreate()
        // 500 tries of 20 ms, about ten seconds, before the check fails.
        var tries = 500
        while (!done()) {
            check(tries-- > 0) { "the start did not write the settings" }
            Thread.sleep(20)
        }
    }

    @Test
    fun theFirstStartSeedsOneRowAndTheApiUrl() {
        awaitTheStart()
        // Room refuses clearAllTables on the main thread, so the tables are cleared on a thread of
        // their own, joined before going on.
        thread { database.clearAllTables() }.join()
        restart { dao.getCount() > 0 }
        assertEquals(1, dao.getCount())
        assertEquals("https://delivery.example/eApis/app/", dao.getSettings().apiUrl)
        assertEquals("https://delivery.example/eApis/app/", prefs.getString("apiUrl", null))
    }

    @Test
    fun aRowWithoutATokenIsResetKeepingTheApiUrl() {
        awaitTheStart()
        val url = "http://127.0.0.1:8080/eApis/app/"
        dao.insert(Settings(apiUrl = url, token = "", id = "7", type = "2", fio = "Анна"))
        // The start resets a row whose token is empty; the id turning empty shows the reset has
        // finished.
        restart { dao.getSettings().id == "" }
        assertEquals(url, dao.getSettings().apiUrl)
        assertEquals("", dao.getSettings().fio)
        assertEquals(url, prefs.getString("apiUrl", null))
    }

    /** Waits until this test's own start has written the settings and ended. */
    private fun awaitTheStart() {
        var tries = 500
        // Unlike restart, running out of tries here does not fail; the test goes on.
        while (!FreshInstall.started() && tries-- > 0) Thread.sleep(20)
    }
}
