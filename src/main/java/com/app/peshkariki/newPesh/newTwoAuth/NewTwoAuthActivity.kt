/*
 * An authorization screen that styles its window, watches a logout flow and registers a message
 * receiver. It then checks connectivity before sending the push token to the server and recording
 * the install referrer once. init runs both fetches only when online. Otherwise a non-cancelable
 * error dialog calls init again through retryInit. createReceiver runs in onCreate before onResume
 * registers the receiver, and onPause unregisters it. The lateinit holders are first read in
 * onCreate, after the inject call.
 */
package com.app.peshkariki.newPesh.newTwoAuth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.api.ApiService
import app.api.StateHolder
import blog.BlogLinkTrigger
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.ui.extensions.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util2.Utils

class NewTwoAuthActivity : AppCompatActivity()   {

    private lateinit var sharedPrefs: SharedPreferences

    /**
     * Both keys resolve lazily, so getString runs on first use, after the activity has a context.
     */
    private val firstLaunchKey by lazy { getString(R.string.key_is_first_launch) }
    private val responseInstallKey by lazy { getString(R.string.key_response_install) }

    lateinit var logoutTriggerHolder : StateHolder
    lateinit var blogLinkPageTriggerHolder: BlogLinkTrigger
    /**
     * Used by saveAuthToken to send the push token on the IO dispatcher.
     */
    val triggerHolder = ApiService()


    /**
     * When offline, neither fetch runs. The dialog's OK button re-enters here, so retries repeat
     * until the network check passes.
     */
    private fun init(){
        if(!isOnline()){
            showErrorDialog()
            return
        }

        fetchPushToken()
        fetchInstallReferrer()
    }



    private fun fetchPushToken(){
        // The layout is set here, not in onCreate, so it is applied only once the network check
        // passes. A retry after a failed token upload sets it again.
        setContentView(R.layout.activity_authorization)

        try {
            // The token arrives later in saveAuthToken. The try only covers exceptions thrown
            // while starting the request.
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener(::saveAuthToken)

        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    // Stores the install referrer once, on the first launch
    private fun fetchInstallReferrer(){
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)

        // A missing key reads as true, so a fresh install counts as the first launch. The flag is
        // cleared only after an OK response, so any other response code leaves the check to run
        // again on the next init.
        if (sharedPrefs.getBoolean(firstLaunchKey, true)) {
            try {
                val referrerClient = InstallReferrerClient.newBuilder(this).build()
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                try {
                                    val response = referrerClient.installReferrer
                                    val referrer = response.installReferrer
                                    // The referrer and the cleared flag go into one editor, so
                                    // both are written together.
                                    sharedPrefs.edit()
                                        .putString(responseInstallKey, referrer)
                                        .putBoolean(firstLaunchKey, false)
                                        .apply()

                                    referrerClient.endConnection()
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        this@NewTwoAuthActivity,
                                        "Произошла ошибка при получении информации из Google Play",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {}
                })
            } catch (_: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and the no-title feature are set before super.onCreate, since window features
        // must be requested before content is added.
        setTheme(R.style.AppTheme_NoActionBar)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // Must precede the reads of logoutTriggerHolder and blogLinkPageTriggerHolder below, or
        // the lateinit access throws.
        MyApplication.getInstance().getAppComponent().inject(this)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.navigation_background_dark)
        // Phones are locked to portrait, while tablets keep the manifest's orientation.
        if (!Utils.isTablet(applicationContext)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // debounce(500) passes a value only after 500 ms without a newer one, so rapid changes
        // collapse into the last. Only true logs the user out, and collection stops with
        // lifecycleScope.
        logoutTriggerHolder.state
            .debounce(500)
            .onEach {
                if (it){
                    Utils.logoutUser(this)
                }
            }
            .launchIn(lifecycleScope)

        // Must run before onResume registers mReceiver.
        createReceiver()
        init()

        // A null intent.data becomes the text "null" in this template, which fails the "/blog"
        // check, so no trigger fires.
        val link = "${intent.data}"
        if (link.contains("/blog")) {
            lifecycleScope.launch {
                blogLinkPageTriggerHolder.trigger(link)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the registration in onResume, so messages arrive only while the screen is
        // resumed.
        unregisterReceiver(mReceiver)
    }

    override fun onResume() {
        super.onResume()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            val filter = IntentFilter("com.app.peshkariki.DISPLAY_MESSAGE")
            // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else
        {
            val filter = IntentFilter("com.app.peshkariki.DISPLAY_MESSAGE")
            registerReceiver(mReceiver, filter)
        }
    }

    private lateinit var mReceiver: BroadcastReceiver

    private fun createReceiver() {
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {
                // The !! throws if the broadcast carries no extras.
                val newMessage = p1?.extras!!.getString("message")
                var title = p1?.extras!!.getString("title")
                if (title.isNullOrEmpty()) {
                    title = getString(R.string.information)
                }
                val type = p1?.extras!!.getString("type")

                // Only type "12" with a non-null context opens a dialog, and every other type is
                // ignored. A null or empty title has already fallen back to the information
                // string.
                if (type != null && type == "12" && p0 != null) {
                    showInfoDialog(p0, title,newMessage)
                }
            }
        }
    }


    private fun isOnline(): Boolean {
        return isNetworkAvailable()
    }

    private fun showErrorDialog() {
        DialogBuilder(this, this).show {
        title(text = getString(R.string.error))
        message(text = getString(R.string.check_internet_connection))
        // With cancelable off, the OK button is the only way out, and it always retries init.
        cancelable(false)
        positiveButton(R.string.ok) {
            retryInit()
        }
    }
    }

    private fun retryInit() {
        init()
    }


    private fun showInfoDialog(context: Context, title: String?,message: String?) {
        DialogBuilder(context, this).show {
            title(text = title)
            message(text = message)
            positiveButton(text = getString(R.string.close)) { dismiss() }
            cancelable(false)
        }

    }

    /**
     * On failure, the exception is recorded and the method returns with no dialog or retry.
     */
    private fun saveAuthToken(task: Task<String>) {
        if (!task.isSuccessful) {
            task.exception?.fillInStackTrace()
                ?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // Skips the upload if lifecycleScope was cancelled before this block started.
            if (!coroutineContext.isActive) {
                ErrorLogger.log("launch stoped")
                return@launch
            }

            val result = runCatching {
                triggerHolder.sendPushToken(task.result.toString())
            }

            // The error dialog must be shown on the main thread. Its OK button reruns init, which
            // requests the token again and repeats the referrer check if still pending.
            result.onFailure { throwable ->
                withContext(Dispatchers.Main) {
                    showErrorDialog()
                }

                ErrorLogger.logError(throwable)
                return@launch
            }
        }
    }
}
