/*
 * Hosts the app's navigation container and runs startup: it injects dependencies, asks for
 * notification permission, loads the stored user and their profile, may ask for a review, and
 * routes notification extras to a screen. Launch intents and "DISPLAY_MESSAGE" broadcasts both go
 * through handleIntentExtras, and notification launches also go through the type switch in
 * handleNotificationType. The lazily loaded settings object is shared state: startup reads it,
 * view-model results write duty and commission flags into it, and refreshSettingsState saves it.
 * Injection must come before settings, factory or any injected holder is used. The broadcast
 * receiver is built in onCreate, registered in onResume and unregistered in onPause.
 */
package com.app.peshkariki.mainactivity

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.app.peshkariki.Model.Settings
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.app.peshkariki.newPesh.main.testFragmentFilter.PlugPremiumBottomSheetDialogFragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import app.dao.SettingsDao
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.ui.extensions.isNetworkAvailable
import app.util2.Utils
import pl.tajchert.nammu.Nammu
import holders.SessionCallbacks
import app.api.StateHolder
import app.ui.input.Validatable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationWorkScheduler
import app.main.MainActivityArgs
import app.services.FirebaseTokenSaver
import app.viewmodel3.ViewModelFactory2

class MainActivity : AppCompatActivity(R.layout.activity_main) {

    @Inject
    lateinit var factory: ViewModelFactory2


    /**
     * Created in onCreate right after injection, because the factory is a lateinit field that
     * injection fills.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Time in milliseconds of the last back press that showed the exit hint on the root screen; 0
     * means none yet.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Built once in onCreate and registered only while the activity is resumed.
     */
    private var displayMessageReceiver: BroadcastReceiver? = null

    private val sessionCallbacks = SessionCallbacks()

    /**
     * Set by the permission result, or forced true below API 33, where posting notifications needs
     * no runtime grant.
     */
    private var notificationsGranted: Boolean = false
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    @Inject
    lateinit var settingsDao: SettingsDao

    /**
     * Registered as a field initializer, so the registration exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            notificationsGranted = isGranted
            // A denial shows one of two dialogs: a rationale that asks again, or a path to the
            // system settings screen when the system will no longer show its own prompt.
            if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    showNotificationPermissionRationale()
                } else {
                    showNotificationPermissionDenied()
                }
            }
        }

    @Inject
    lateinit var logoutTriggerHolder: StateHolder
    @Inject
    lateinit var courierCoordinatesTrackStarter: LocationWorkScheduler

    @Inject
    lateinit var extraHolder: FirebaseTokenSaver

    private val args by navArgs<MainActivityArgs>()

    /**
     * Read on first access, so it must not be touched before injection fills settingsDao in
     * onCreate; after that the same object is mutated and saved.
     */
    val settings: Settings by lazy { settingsDao.getSettings() }


    /**
     * Starts an immediate in-app update only when the Play update info reports an update and
     * immediate updates are allowed. Request code 123 is passed to the flow. Any exception from
     * starting the flow is logged and the app carries on.
     */
    private fun checkForAppUpdate() {
        // Returns a task that provides the update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Check if the app update is available
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Check if an immediate update is allowed
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // Start the update flow
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            123
                        )
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Must come first: the view model factory, settingsDao and the other injected holders are
        // all lateinit and are used further down.
        MyApplication.instance.appComponent.inject(this)


        // On API 33 and up the launcher asks for POST_NOTIFICATIONS, and the answer arrives later
        // in the launcher callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            notificationsGranted = true
        }

        viewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.navigation_background_dark)
        }

        // On first launch the bundle is null, so null goes to the view model. If a bundle exists
        // but holds no saved item, getInt returns 0.
        viewModel.setSelectedItem(selectedMenuItem = savedInstanceState?.getInt(KEY_SELECTED_ITEM))


        subscribeToLogoutTrigger()
        Nammu.init(this)
        // Review check, user load, FCM token, Crashlytics key and notification routing run in this
        // order in one coroutine tied to the activity's lifecycle.
        lifecycleScope.launch(CoroutineName("MainActivityCoroutineScope")) {
            withContext(Dispatchers.IO) {
                // The rated check runs on IO. The review request switches back to Main because the
                // review flow needs the activity on the UI thread.
                if (!viewModel.checkViewRated()) {
                    withContext(Dispatchers.Main) {
                        requestReviewFlow2()
                    }
                }
            }
            try {
                // An empty id means no stored user, so the profile is not loaded. Any exception
                // from the load is logged and startup goes on.
                if (settings.id != "") {
                    withContext(Dispatchers.IO) {
                        viewModel.getUser()
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            // Any settings type other than "1" or "2" ends the coroutine here, so the FCM
            // token fetch, the Crashlytics key and notification routing below never run for such a
            // user.
            val userType = when (settings.type) {
                "1" -> "courier"
                "2" -> "client"
                else -> return@launch
            }

            fetchFcmToken()

            FirebaseCrashlytics.getInstance().setCustomKey("user_type", userType)


            try {
                // The flag is read from the activity's launch extras via navArgs.
                if (args.toCheckOnline) {
                    findNavController(R.id.root_container).navigate(
                        RootFragmentDirections.toCheckOnlineProfileFragment()
                    )
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
            }

            // open the screen requested by a notification click
            if (intent.extras != null) {
                // Read before whenStarted, so these values come from the intent that started the
                // activity.
                val type = intent.getStringExtra("type")
                val tid = intent.getStringExtra("tid")
                val oid = intent.getStringExtra("oid")
                // Suspends until the lifecycle is at least STARTED, so navigation never runs
                // against a container that is not ready yet.
                whenStarted {
                    // A ticket id takes priority over an order id. handleNotificationType still
                    // runs in every case, including after a ticket screen opens.
                    if (!tid.isNullOrEmpty()) {
                        openDefaultFragment(tid)
                    } else if (oid != null) {
                        // Both are given the same type. One reacts only to "6" and the other only
                        // to "5", so at most one of them navigates.
                        openOrderFromNotification(type)
                        openRequestFromNotification(type)
                    }
                    handleNotificationType(type)
                }
            }
        }

        // Kept if it already exists. It must be non-null before onResume registers it and onPause
        // unregisters it.
        displayMessageReceiver = displayMessageReceiver ?: object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                handleIntentExtras(intent)
            }
        }

        observeViewModel()

        checkForAppUpdate()

    }

    override fun onBackPressed() {
        val destinationId =
            findNavController(R.id.root_container).currentDestination?.id


        val currentFragment = supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment
        // If the current child fragment implements Validatable and reports valid, the back press
        // is used up here and nothing else happens.
        val isValid = (currentFragment as? Validatable)?.isValid() == true
        if (isValid) {
            return
        }
        // On the new-order form, leaving needs confirmation. noAutoDismiss keeps the dialog open
        // until a button calls dismiss itself.
        if (destinationId != null && destinationId == R.id.clientNewOrderFormFragment) {
            DialogBuilder(this, this).show {
                title(text = getString(R.string.warning))
                message(text = getString(R.string.entered_data_will_lost))
                positiveButton(text = getString(R.string.close)) {
                    dismiss()
                    findNavController(R.id.root_container).popBackStack()
                }
                negativeButton(text = getString(R.string.cancellation)) {
                    dismiss()
                }
                cancelable(false)
                noAutoDismiss()
            }
        } else {
            // Double press to exit on the root screen. With lastBackPressTime 0, the first press
            // passes 0+2000 < now, so the hint shows and the time t is stored. A second press at
            // t+1500 fails t+2000 < t+1500 and reaches super. Other destinations fail the
            // destination check and go straight to super.
            if (lastBackPressTime + 2000 < System.currentTimeMillis() && destinationId != null && destinationId == R.id.rootFragment) {
                Toast.makeText(
                    this,
                    getString(R.string.press_one_more_time_to_exit),
                    Toast.LENGTH_SHORT
                )
                    .show()
                lastBackPressTime = System.currentTimeMillis()
            } else {
                try {
                    super.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Balances the register in onResume. Both run on every pause and resume, so the receiver
        // is never registered twice.
        unregisterReceiver(displayMessageReceiver!!)
    }

    override fun onResume() {
        super.onResume()
        // Register the broadcast receiver to listen for intents
        with(IntentFilter("com.app.peshkariki.DISPLAY_MESSAGE")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED on API 33 and up keeps other apps from delivering this
                // action to the receiver.
                registerReceiver(displayMessageReceiver, this, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(displayMessageReceiver, this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when the view model holds no selected item.
        viewModel.selectedItem?.let { outState.putInt(KEY_SELECTED_ITEM, it) }
    }


    override fun onStart() {
        super.onStart()

        // waits until the user status is known; the pauses run off the main thread's queue
        lifecycleScope.launch {

            // Polls every 250 ms until the status is non-blank. Each onStart launches a fresh loop
            // in lifecycleScope.
            do {
                val status = viewModel.userStatus

                if (!status.isNullOrBlank()) {
                    break
                }
                withContext(Dispatchers.IO) { delay(250) }

            } while (true)

            // Only status "1" schedules the courier location work. The status is read again here
            // after the loop exits.
            if (viewModel.userStatus == "1") {
                courierCoordinatesTrackStarter.schedule(applicationContext)
            }
        }

    }

    /**
     * Tried in order: the check-online flag, then type "10" (message dialog), then type "16"
     * (premium bottom sheet). A null intent leaves every value null or false, so nothing happens.
     * Called from both the broadcast receiver and handleNotificationType.
     */
    private fun handleIntentExtras(intent: Intent?): Unit {

        val type = intent?.getStringExtra("type")
        val title = intent?.getStringExtra("title")
        val message = intent?.getStringExtra("message")
        val isCheckOnlineDone = intent?.getBooleanExtra("isCheckOnlineDone", false)


        if (isCheckOnlineDone == true) {
            try {
                findNavController(R.id.root_container).navigate(
                    RootFragmentDirections.toCheckApproveFragment()
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        } else if (type == "10") {
            showMessageDialog(title, message)
        } else if (type == "16") {
            PlugPremiumBottomSheetDialogFragment().show(
                supportFragmentManager,
                PlugPremiumBottomSheetDialogFragment::class.java.simpleName
            )
        }


    }

    /**
     * Reached only when the launch intent carried an oid, which is why the non-null assertion
     * holds for type "5".
     */
    private fun openRequestFromNotification(type: String?) {
        when (type) {
            "5" -> {
                val destination = RootFragmentDirections.toCourierOrderDetailsFragment(
                    intent.getStringExtra("oid")!!
                )
                try {
                    findNavController(R.id.root_container).navigate(destination)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }


        }
    }

    /**
     * The notification's tid is passed as the ticket id. A navigation failure is logged.
     */
    private fun openDefaultFragment(nid: String) {
        try {
            findNavController(R.id.root_container).navigate(
                RootFragmentDirections.toMessageTicketFragment(
                    ticketId = nid
                )
            )
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * The parameter gets the notification type, not an order id. Only "6" opens the client order
     * screen, and a missing "notifyId" becomes 0.
     */
    private fun openOrderFromNotification(nid: String?) {
        when (nid) {
            "6" -> {
                val notifyId = intent.getIntExtra("notifyId", 0)
                try {
                    findNavController(R.id.root_container).navigate(
                        RootFragmentDirections.toClientOrderDetailsFragment(
                            intent.getStringExtra("oid"), notifyId
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }


            }

        }
    }

    /**
     * Calls handleIntentExtras first, so a notification launch of type "10" or "16" also shows its
     * dialog or sheet. It then branches on type, and unknown types do nothing more.
     */
    private fun handleNotificationType(type: String?) {
        val title = intent.getStringExtra("title")
        val text = intent.getStringExtra("message")
        // A missing oid becomes an empty string before it is passed to the details route in the
        // "1" branch.
        val oid = intent.getStringExtra("oid") ?: ""
        val allowDisplayDetailsSetting = intent.getStringExtra("allowDisplayDetailsSetting")
        handleIntentExtras(intent)

        when (type) {

            "1" -> {
                try {
                    // The extra is a string, so only the exact text "true" opens the details
                    // screen.
                    if (allowDisplayDetailsSetting == "true") {
                        findNavController(R.id.root_container).navigate(
                            RootFragmentDirections.toDetailsOrder(
                                oid
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    ErrorLogger.log(e)
                }

            }

            "21" -> {


                try {
                    // Only a courier (type "1") with selfEmployed 1 and fnsStatus 2 gets the
                    // instruction screen. Everyone else gets news and offers.
                    val destination =
                        if (settings.type == "1" && settings.selfEmployed == 1 && settings.fnsStatus == 2) RootFragmentDirections.toTalbeNexInstructionFragment() else
                            RootFragmentDirections.toNewsAndOffersFragment(false)

                    findNavController(R.id.root_container).navigate(
                        destination
                    )
                } catch (e: java.lang.Exception) {
                    ErrorLogger.log(e)
                }


            }


            "13", "11" -> {
                try {
                    // Both types open the root screen with argument 4.
                    findNavController(R.id.root_container).navigate(
                        RootFragmentDirections.toRootFragment(4)
                    )
                } catch (e: java.lang.Exception) {
                    ErrorLogger.log(e)
                }
            }


            "17" -> {
                try {
                    findNavController(R.id.root_container).navigate(
                        RootFragmentDirections.toRatingListFragment()
                    )
                } catch (e: java.lang.Exception) {
                    ErrorLogger.log(e)
                }


            }

            "18" -> {
                try {
                    findNavController(R.id.root_container).navigate(
                        RootFragmentDirections.toWorkInStateFragment()
                    )
                } catch (e: java.lang.Exception) {
                    ErrorLogger.log(e)
                }
            }

            "14" -> {
                // Runs before either path below. The FCM flag is compared as the string "true",
                // and any other value shows the title and text in a dialog.
                viewModel.onNotification14()
                val isNewNotify = intent.getStringExtra("isNewNotifyFromFns")
                if (isNewNotify == "true") {
                    val destination = RootFragmentDirections.toTalbeNexInstructionFragment()
                    findNavController(R.id.root_container).navigate(destination)
                } else {
                    showNotificationDialog(title, text)
                }
            }

        }
    }

    private fun openPlayMarket(context: Context): Unit {

        val appPackageName = context.packageName
        var marketIntentUri = Uri.parse("market://details?id=$appPackageName")
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            marketIntentUri
        )

        val pm = context.packageManager
        var started = false

        // The loop stops at the first matching resolver, so the store is started at most once.
        for (app in pm.queryIntentActivities(marketIntent, 0)) {
            if (app.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val activityInfo = app.activityInfo

                val componentName = ComponentName(
                    activityInfo.applicationInfo.packageName, activityInfo.name
                )

                // make sure it does NOT open in the stack of your activity
                marketIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                // task reparenting if needed
                marketIntent.addFlags(FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                // if the Google Play was already open in a search result
                //  this make sure it still go to the app page you requested
                marketIntent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                // setting the package name explicitly
                marketIntent.component = componentName

                context.startActivity(marketIntent)
                started = true
                break
            }
        }

        if (!started) {
            marketIntentUri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            // start Google Play in browser
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    marketIntentUri
                )
            )
        }
    }

    /**
     * On success the token is not passed along: save() is called with no argument inside a new
     * coroutine. A failed task does nothing.
     */
    private fun fetchFcmToken() {

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                lifecycleScope.launch(CoroutineName("MainActivityCoroutineScope")) {
                    extraHolder.save()
                }
            }
        }

    }


    /**
     * Returns the same instance for the whole life of the activity, so screens that read it share
     * one set of callbacks.
     */
    val sessionCallbacksHolder: SessionCallbacks get() = sessionCallbacks

    /** The signed-in user as stored (token, id, type), for the screens inside. */
    fun getUserData(): Settings = settings


    /**
     * The listener runs whether the request worked or not. launchReviewFlow2 checks for success.
     */
    private fun requestReviewFlow2() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            launchReviewFlow2(manager, this, it)
        }

    }

    /**
     * On a successful request, runs the in-app review and then always marks the review done and
     * opens the store page. A failed request does nothing. An exception shows a toast, opens the
     * store page and is logged.
     */
    private fun launchReviewFlow2(
        manager: ReviewManager,
        activity: MainActivity,
        reviewInfoTask: Task<ReviewInfo>
    ): Unit {
        try {
            if (reviewInfoTask.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = reviewInfoTask.result

                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.


                    viewModel.onReviewFinished()
                    // This lambda has no receiver of its own, so this is the activity.
                    openPlayMarket(this)
                }
            }

        } catch (y: Exception) {
            Toast.makeText(
                activity,
                activity.getString(R.string.eror_rating_try_rate_play_market),
                Toast.LENGTH_LONG
            ).show()
            openPlayMarket(activity)
            ErrorLogger.log(y)
        }
    }

    /**
     * debounce passes a value only after it has stayed unchanged for 500 ms. If true is followed
     * by false 300 ms later, only false gets through and no logout happens. On true, location
     * tracking is cancelled before the logout flow starts. The collection ends when the lifecycle
     * is destroyed.
     */
    private fun subscribeToLogoutTrigger() {
        logoutTriggerHolder.state
            .debounce(500L)
            .onEach {
                if (it) {
                    courierCoordinatesTrackStarter.cancel(applicationContext)
                    viewModel.logoutFlow()
                }
            }
            .launchIn(lifecycleScope)

    }

    /**
     * Shown by observeViewModel for error code 666. The button sends the user to the store page.
     */
    fun showUpdateDialog(desc: String) {
        MaterialDialog(this).apply {
            title(R.string.updateApp)
            message(text = desc)
            positiveButton(R.string.updateBtn) {
                openPlayMarket(
                    this@MainActivity
                )
            }
        }.show()
    }

    /**
     * Persists the shared settings object after observeViewModel has changed it.
     */
    fun refreshSettingsState() {
        viewModel.saveSettings(settings)
    }

    /**
     * The answer depends only on whether a network is available.
     */
    fun isDeviceSupported(): Boolean {
        return isNetworkAvailable()
    }

    fun showErrorDialog(desc: String) {
        DialogBuilder(this, this).show {
            message(text = desc)
        }
    }

    private fun showNotificationDialog(title: String?, message: String?) {
        DialogBuilder(this, this).show {
            title(text = title)
            message(text = message)
            positiveButton(text = getString(android.R.string.ok))
        }
    }

    private fun showMessageDialog(title: String?, message: String?) {
        DialogBuilder(this, this).show {
            title(text = title)
            message(text = message)
            positiveButton(text = getString(android.R.string.ok))
        }
    }

    /**
     * Its button runs the same launcher again, so the result goes back through the callback above.
     */
    private fun showNotificationPermissionRationale() {
        DialogBuilder(this, this).show {
            title(text = "Разрешение на уведомления")
            message(text = "Требуется разрешение на получение уведомлений")
            positiveButton(text = "Предоставить") {
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Opens this app's system settings page, because the runtime prompt will not show again.
     */
    private fun showNotificationPermissionDenied() {
        DialogBuilder(this, this).show {
            title(text = "Разрешение на уведомления")
            message(text = "Требуется разрешение на получение уведомлений")
            positiveButton(text = "Предоставить") {
                startActivity(
                    Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }
        }

    }

    private fun observeViewModel() {
        viewModel.state.observe(this) {
            when (it) {
                is ViewState.Error -> {
                    // Code 666 turns the error text into an update prompt. Any other code shows it
                    // as a plain error.
                    if (it.code == 666) {
                        showUpdateDialog(it.message)
                    } else {
                        showErrorDialog(it.message)
                    }

                }

                is ViewState.Loaded -> {
                    // Duty flags go both into the shared settings object and into the view model,
                    // so later reads from either one agree.
                    settings.onDuty = it.data.isOnDuty
                    viewModel.setOnDuty(it.data.isOnDuty)
                    viewModel.setDutySoon(it.data.dutySoon)
                    settings.dutySoon = it.data.dutySoon
                    settings.dutyCanBeEnabled = it.data.dutyCanBeEnabled

                    // Commission is hidden only when the filter exists and comission is 1. A null
                    // filter gives false.
                    settings.orderHideComission = it.filter?.comission == 1

                    refreshSettingsState()
                }

                is ViewState.Initial -> {}

                is ViewState.Unauthorized -> {
                    Toast.makeText(
                        this,
                        getString(R.string.you_are_not_authorize),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // Runs after the toast is queued, so the toast can still appear once the
                    // logout has started.
                    Utils.logoutUser(this)
                }
            }

        }


    }


    companion object {
        /**
         * Bundle key for the selected menu item, written in onSaveInstanceState and read in
         * onCreate.
         */
        private const val KEY_SELECTED_ITEM = "key_selected_item"

    }
}
