// The app's start command (not a stand-in): starts the local server (stubs/server), runs the app
// under Robolectric - the real MyApplication and the launcher activity NewTwoAuthActivity - with the
// apiUrl setting (the Settings row and the "apiUrl" preference) pointed at the server, and prints
// what each screen shows (the visible texts of its windows) as the app goes.
//
//   java launcher.AppLauncher [--port N] [--login LOGIN --password PASSWORD] [--restart]
//
// --login signs in on the start screen; --restart then starts the app's launcher again, which now
// finds the saved session. The README gives the Maven command that runs this with the classpath.
package launcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.R
import com.google.android.material.textfield.TextInputLayout
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.system.exitProcess

object AppLauncher {
    // Robolectric loads the app session in a class loader of its own, so the options travel in a
    // system property rather than in a field.
    internal val args: List<String>
        get() = System.getProperty("launcher.args").orEmpty().split('\u0001').filter { it.isNotEmpty() }

    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("launcher.args", args.joinToString("\u0001"))
        // Robolectric runs an app through a JUnit runner; the run below is the app's session.
        val result = JUnitCore().run(AppSession::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    internal fun option(name: String): String? =
        args.indexOf(name).takeIf { it >= 0 && it + 1 < args.size }?.let { args[it + 1] }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class AppSession {
    private val started = mutableListOf<ActivityController<out Activity>>()
    private var lastScreen = ""
    private var lastToast: android.widget.Toast? = null

    @Test
    fun run() {
        val server = LocalServer()
        val url = server.start(AppLauncher.option("--port")?.toInt() ?: 0)
        println("Локальный сервер: $url")
        try {
            // The app's process starts WorkManager through androidx.startup, which the manifest here
            // doesn't declare: it is started as that initializer would.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
            pointApiUrlAt(url)
            launch(launcherIntent())
            val login = AppLauncher.option("--login")
            if (login != null) {
                signIn(login, AppLauncher.option("--password") ?: "")
                if ("--restart" in AppLauncher.args) {
                    println("\n--- перезапуск приложения ---")
                    launch(launcherIntent())
                }
            }
        } finally {
            server.stop()
        }
    }

    /** The launcher activity's intent, as the home screen starts the app (the manifest's MAIN/LAUNCHER). */
    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Waits for MyApplication's first Settings row, then writes the server's address into it. */
    private fun pointApiUrlAt(url: String) {
        val app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getInstance(app).settingsDao
        val until = System.currentTimeMillis() + 10_000
        while (dao.getCount() == 0 && System.currentTimeMillis() < until) Thread.sleep(20)
        val settings = dao.getSettings()
        settings.apiUrl = url
        dao.insert(settings)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("apiUrl", url).commit()
    }

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).create()
        // Each screen is printed as it comes up, even one the app leaves at once (the splash).
        (controller.get() as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    printScreen()
                }
            }, true
        )
        started += controller
        controller.start().postCreate(null).resume().visible()
        settle()
    }

    /** Types the login and password into the start screen and presses "Войти". */
    private fun signIn(login: String, password: String) {
        val activity = current() ?: return
        println("\n--- вход: $login ---")
        (activity.findViewById<TextInputLayout>(R.id.tl_login)).editText!!.setText(login)
        (activity.findViewById<TextInputLayout>(R.id.tl_password)).editText!!.setText(password)
        activity.findViewById<View>(R.id.btn_enter).performClick()
        settle()
    }

    /**
     * Runs the app until nothing on screen has changed for a while: the main thread's queue, the
     * activities it starts, and a print of each new screen.
     */
    private fun settle() {
        var quietSince = System.currentTimeMillis()
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until && System.currentTimeMillis() - quietSince < 2_500) {
            // The app's clock goes on with the real one, so delayed work (timers, debounces) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A finished activity is taken down, as the system would.
            started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // An intent for another app (a browser, the dialer, the system's permission prompt) is only printed.
            if (next != null && next.component == null) {
                println("\n(другое приложение) ${next.action} ${next.data ?: ""}")
                quietSince = System.currentTimeMillis()
            } else if (next != null) {
                launch(next)
                return
            }
            if (printScreen()) quietSince = System.currentTimeMillis()
            Thread.sleep(50)
        }
    }

    /** Prints the screen when its texts changed; returns whether it did. */
    private fun printScreen(): Boolean {
        val activity = current() ?: return false
        val lines = mutableListOf<String>()
        collect(activity.window.decorView, lines)
        ShadowDialog.getShownDialogs().filter { it.isShowing && (it.ownerActivity == null || it.ownerActivity === activity) }.forEach { collect(it.window!!.decorView, lines) }
        // A toast is printed once, with the screen it came up on.
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let {
            lastToast = it
            lines += "(сообщение) ${ShadowToast.getTextOfLatestToast()}"
        }
        val screen = "== ${activity.javaClass.simpleName}${fragmentName(activity)} ==\n" + lines.joinToString("\n") { "  $it" }
        if (screen == lastScreen) return false
        lastScreen = screen
        println()
        println(screen)
        return true
    }

    private fun current(): Activity? = started.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }

    private fun fragmentName(activity: Activity): String {
        val fm = (activity as? FragmentActivity)?.supportFragmentManager ?: return ""
        val host = fm.fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: return ""
        val shown = host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
        return shown?.let { " / ${it.javaClass.simpleName}" } ?: ""
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        when (view) {
            is TextInputLayout -> {
                view.hint?.let { out += "[${it}]" }
                view.error?.let { out += "  ! $it" }
            }
            // An empty field inside a TextInputLayout shows the layout's hint, printed above.
            is EditText -> view.text.ifEmpty { if (view.parent?.parent is TextInputLayout) "" else view.hint ?: "" }
                .toString().takeIf { it.isNotBlank() }?.let { out += "  $it" }
            is TextView -> view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out += it }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
