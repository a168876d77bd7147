package com.app.peshkariki.newPesh.newTwoAuth

import app.support.FreshInstall
import app.support.localApi
import app.support.tap
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.api.ApiService2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.Model.Settings
import com.app.peshkariki.R
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start and account jobs' tests: the local server, the app's settings pointed at it as on a
 * fresh install, and the launcher activity run as the app runs it.
 */
class AuthFlow {
    val server = LocalServer()
    /**
     * The base address that every other call appends paths to, e.g. url +
     * "order/ShopPublicAddOrderPageWeb".
     */
    val url: String = server.start(0)
    val app = RuntimeEnvironment.getApplication()
    val settings = AppDatabase.getInstance(app).settingsDao
    val api: ApiService2 = localApi(url)
    lateinit var activity: NewTwoAuthActivity

    init {
        // Once the app's start has written its settings row, the row is reset to a fresh install's
        // with the local server's address.
        await("the app's start") { FreshInstall.started() }
        repeat(3) {
            settings.insert(Settings(apiUrl = url))
            Thread.sleep(50)
        }
        // commit() writes synchronously, unlike apply(), so the values are on disk before any
        // activity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("apiUrl", url).putString("token", "").commit()
    }

    /** Stores a session for the login as the app does after signing in. */
    fun signedIn(login: String, password: String) {
        // A real sign-in against the local server; its token, user id and type are mirrored into
        // the row and the preferences.
        val r = runBlocking { api.auth(login, password) }
        settings.insert(Settings(apiUrl = url, token = r.token, id = r.user.id.toString(), type = r.user.type))
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", r.token).commit()
    }

    fun start(intent: Intent = Intent(app, NewTwoAuthActivity::class.java)): AuthFlow {
        // setup() takes the activity through create, start and resume; idle() then runs the work
        // they posted.
        activity = Robolectric.buildActivity(NewTwoAuthActivity::class.java, intent).setup().get()
        idle()
        return this
    }

    /**
     * Looked up on each use, since every start() replaces the activity.
     */
    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.auth_container) as NavHostFragment).navController

    /**
     * The !! throws while no screen has been set yet; awaitScreen treats that as not shown yet.
     */
    val screen: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.auth_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Waits until the screen of [type] shows. */
    fun <T : Fragment> awaitScreen(type: Class<T>): T {
        // Before the nav host exists, reading screen throws; runCatching turns that into false so
        // polling goes on.
        await(type.simpleName) { runCatching { type.isInstance(screen) }.getOrDefault(false) }
        @Suppress("UNCHECKED_CAST")
        return screen as T
    }

    /** The activity the app started last (its class name), once it has started one. */
    fun awaitStarted(): String {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept here; a second call
        // would give the next one or null.
        await("an activity started") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!.component!!.className
    }

    fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    /** Types into the field of [id], a plain field or a TextInputLayout's. */
    fun type(id: Int, text: String) {
        val v = view<View>(id)
        ((v as? TextInputLayout)?.editText ?: v as EditText).setText(text)
        idle()
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Taps the shown word on the screen as a finger would. */
    fun tap(word: String) {
        screen.requireView().tap(word)
        idle()
    }

    /** The texts of [dialog], by default the dialog shown last. */
    fun dialogText(dialog: android.app.Dialog? = ShadowDialog.getLatestDialog()): String {
        // With no dialog shown yet this gives "", so contains() checks keep failing until one
        // shows.
        dialog ?: return ""
        val out = StringBuilder()
        fun walk(v: View) {
            if (v is TextView) out.append(v.text).append('\n')
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Every TextView in the window, depth first, one per line: title, message and buttons
        // alike.
        walk(dialog.window!!.decorView)
        return out.toString()
    }

    /** Presses the positive button of the dialog shown last. */
    fun pressDialogOk() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    /** Picks the item at [position] of the list dialog shown last. */
    fun pickInDialog(position: Int) {
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // Without a measure and layout the list binds no view holders, and the lookup below would
        // return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread's queue until [done] holds (answers come from background threads). */
    fun await(what: String, done: () -> Boolean) {
        // A 10-second limit, checked about every 20 ms.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            idle()
            // The check runs after idle(), so it sees whatever the main thread has just handled.
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Orders a delivery on the server's web order form as a browser would (the WebView does not
     * load pages here): the addresses and phones, then the code sent to the pickup phone. Returns
     * the address the page sends the browser to.
     */
    fun orderOnTheWebForm(fromPhone: String, toPhone: String): String {
        val page = post(
            "from_street" to "Тверская улица", "from_building" to "7", "from_name" to "Олег", "from_phone" to fromPhone,
            "to_street" to "улица Арбат", "to_building" to "12", "to_name" to "Вера", "to_phone" to toPhone
        ).second
        // The first page's hidden key field, e.g. name="key" value="ab12" gives "ab12".
        val key = Regex("name=\"key\" value=\"(\\w+)\"").find(page)!!.groupValues[1]
        // The second post confirms with the code the server sent to the pickup phone.
        val (location, body) = post("key" to key, "code" to server.lastCode(fromPhone)!!)
        // No Location header means the page refused the order; its body becomes the error message.
        return location ?: error(body)
    }

    private fun post(vararg fields: Pair<String, String>): Pair<String?, String> {
        val c = java.net.URL(url + "order/ShopPublicAddOrderPageWeb").openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the Location header of the reply can be read.
        c.instanceFollowRedirects = false
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> k + "=" + java.net.URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        // For status 400 and above the body is on the error stream; a missing stream gives "".
        val body = (if (c.responseCode >= 400) c.errorStream else c.inputStream)?.use { it.readBytes().decodeToString() }.orEmpty()
        return c.getHeaderField("Location") to body
    }

    fun stop() {
        // The database is released as well, so the next test's flow starts from a fresh install.
        server.stop()
        FreshInstall.releaseDatabase()
    }
}
