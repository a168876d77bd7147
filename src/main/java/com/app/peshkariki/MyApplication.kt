/*
 * Sets up process-wide state at startup. It publishes the application through companion getters
 * and builds the dependency component. It then starts analytics, maps and Firebase, seeds the
 * settings table on a background coroutine, and deletes certain stored files once. The scope's
 * SupervisorJob keeps a failed job from cancelling the scope, so later launches such as
 * clearGlideCache still run. Reading appComponent before onCreate assigns it throws
 * UninitializedPropertyAccessException.
 */
package com.app.peshkariki

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.Model.Settings
import app.di.AppComponent
import app.di.FragmentNavigator
import app.di2.AppModule
import app.logging.ErrorLogger
import com.google.firebase.FirebaseApp
import com.yandex.mapkit.MapKitFactory
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MyApplication : androidx.multidex.MultiDexApplication() {
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * JvmName gives the generated getter the JVM name appComponent(), so it does not clash with
     * the explicit getAppComponent() below.
     */
    @get:JvmName("appComponent")
    lateinit var appComponent: FragmentNavigator

    fun getAppComponent(): FragmentNavigator = appComponent

    companion object {
        @get:JvmName("instance")
        lateinit var instance: MyApplication
            private set
        @JvmStatic
        fun getInstance(): MyApplication = instance
        val application: MyApplication get() = instance
        val appContext: Context get() = instance.applicationContext
    }

    /**
     * Assigning in init publishes the instance before onCreate runs, so the companion getters work
     * from any code after the Application object is constructed; before that they throw because
     * instance is not yet set.
     */
    init {
        instance = this
    }

    private fun deleteLegacyFiles() {
        // Any failure is swallowed so startup goes on. If it happens before the flag is written,
        // the deletion is tried again on the next launch.
        try {
            val prefs: SharedPreferences = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            // The "fixed" flag makes the deletion run once per install. Later launches skip the
            // whole block.
            if (!prefs.contains("fixed")) {
                val zoomFile = File(filesDir, "ZoomTables.data")
                val serverParams = File(filesDir, "SavedClientParameters.data.cs")
                val controlledParams = File(filesDir, "DATA_ServerControlledParametersManager.data." + packageName)
                val controlledParamsV2 = File(filesDir, "DATA_ServerControlledParametersManager.data.v1." + packageName)

                zoomFile.delete()
                serverParams.delete()
                controlledParams.delete()
                controlledParamsV2.delete()

                prefs.edit().putBoolean("fixed", true).apply()
            }
        } catch (ignored: Exception) {

        }
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        androidx.multidex.MultiDex.install(this)
        androidx.emoji2.text.EmojiCompat.init(androidx.emoji2.bundled.BundledEmojiCompatConfig(applicationContext))
        appComponent = AppComponent.builder().appModule(AppModule(this)).build()

        // Initializing AppMetrica SDK.
        val config =
            YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").withCrashReporting(false).build()
        // The key is set before MapKitFactory.initialize below, which expects it to be present.
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        YandexMetrica.activate(applicationContext, config)

        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)

        MapKitFactory.initialize(this)
        FirebaseApp.initializeApp(this)

        try {
            val database = AppDatabase.getInstance(this)
            val menuDao = database.settingsDao
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            // This runs on the IO dispatcher because the DAO calls block. The outer try only
            // covers getting the database, DAO and preferences, not errors inside this coroutine.
            scope.launch(Dispatchers.IO) {
                if (!this.isActive) {
                    ErrorLogger.log("launch stoped")
                    return@launch
                }
                try {
                    // With an empty table, a default Settings is inserted and its apiUrl is
                    // mirrored into the default shared preferences.
                    if (menuDao.getCount() == 0) {
                        val settings = Settings()
                        settings.apiUrl = "https://delivery.example/eApis/app/"
                        preferences.edit().putString("apiUrl", "https://delivery.example/eApis/app/").apply()
                        menuDao.insert(settings)
                    } else {
                        val settings = menuDao.getSettings()
                        // For a stored row with an empty token, a new Settings is inserted that
                        // carries over only the old apiUrl, which is also copied into preferences.
                        if (settings.token == "") {
                            val settingsNew = Settings()
                            settingsNew.apiUrl = settings.apiUrl
                            preferences.edit().putString("apiUrl", settings.apiUrl).apply()
                            menuDao.insert(settingsNew)
                        }
                    }
                } catch (e6: Exception) {
                    // Any DAO failure above falls back to inserting a Settings with the default
                    // apiUrl.
                    menuDao.insert(Settings(apiUrl = "https://delivery.example/eApis/app/"))
                }
            }
        } catch (e: Exception) {
            // Here the seeding coroutine was never launched. Startup continues after logging and a
            // long toast, and deleteLegacyFiles still runs.
            e.printStackTrace()
            Toast.makeText(
                applicationContext,
                "По какой-то причине именно на вашем телефоне приложение падает. Пожалуйста, свяжитесь со службой поддержки, укажите марку и модель телефона, а также контакты для оперативной связи, например VK или Telegram.",
                Toast.LENGTH_LONG
            ).show()
            ErrorLogger.logException(e)
        }

        deleteLegacyFiles()
    }

    /**
     * The Job is returned so callers can join or cancel the clear. Glide's clearDiskCache must run
     * off the main thread, hence Dispatchers.IO.
     */
    fun clearGlideCache(): Job {
        return scope.launch(Dispatchers.IO) {
            if (!this.isActive) {
                ErrorLogger.log("launch stoped")
                return@launch
            }
            com.bumptech.glide.Glide.get(this@MyApplication).clearDiskCache()
        }
    }
}
