/*
 * Shows the courier's profile screen and drives it from ProfileCourierViewModel. Each returned
 * profile is copied into MainActivity.settings and then used to switch menu rows, badges, the
 * avatar and a premium rotation animation. Lifecycle calls start the work: onViewCreated injects
 * dependencies and builds the view model, and onResume reloads the user. Results come back as
 * ProfileCourierState values, and one observer turns them into dialogs, navigation or logout.
 * Avatar uploads start from the gallery picker or from a photo URL left in the shared
 * AvatarUploadViewModel, and each is compressed before saveAvatar.
 */
package com.app.peshkariki.Fragment.profileCourier

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.api.ApiService
import app.avatar.AvatarUploadViewModel
import app.ui.BindingFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.Model.User
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import app.ui.binding.CustomPhotoBinding
import app.ui.binding.ProfileCourierBinding
import com.app.peshkariki.mainactivity.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.profile.viewmodel.ProfileViewModelFactory
import app.dao.SettingsDao
import app.ui.extensions.hasPermission
import app.ui.extensions.showToast
import app.util.UriFileUtils
import app.util.startRotation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationWorkScheduler
import app.util2.Utils
import app.ui.courier.CourierViewModelFactory
import java.io.File
import javax.inject.Inject

/**
 * BindingFragment receives the generated inflate function and exposes the inflated views as
 * binding, which every UI method below reads.
 */
class ProfileCourier : BindingFragment<ProfileCourierBinding>(ProfileCourierBinding::inflate) {
    /**
     * Filled by appComponent.inject in onViewCreated, and also used lazily by avatarViewModel, so
     * neither may be touched before injection runs.
     */
    @Inject
    lateinit var factory: ProfileViewModelFactory

    @Inject
    lateinit var api: ApiService

    @Inject
    lateinit var settingsDao: SettingsDao

    /**
     * Builds viewModelProfileCourier, scoped to this fragment rather than to the activity.
     */
    @Inject
    lateinit var viewModelProfileCourierFactory: CourierViewModelFactory

    /**
     * Cancelled before logout in the Cancelled and Empty states.
     */
    @Inject
    lateinit var courierCoordinatesTrackStarter: LocationWorkScheduler
    /**
     * Assigned in onViewCreated; onResume, onPause and every state handler read it and depend on
     * that assignment having happened.
     */
    private lateinit var viewModelProfileCourier: ProfileCourierViewModel
    /**
     * Set in onAttach, and the cast throws if the hosting activity is not a MainActivity; its
     * settings object is the shared profile store this screen reads and writes.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Holds whichever blocking dialog is open (info or logout wait) so later state handlers can
     * dismiss it; stays null until one is shown.
     */
    private var dialog: MaterialDialog? = null
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope, so a later logout
     * or cache clear can still launch.
     */
    private val job = SupervisorJob()
    /**
     * Defaults to the IO dispatcher and is cancelled in onDestroy, which stops any logout or Glide
     * work still pending.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Scoped to the activity, so another screen can put a captured photo URL here and this
     * fragment picks it up.
     */
    private val avatarViewModel: AvatarUploadViewModel by activityViewModels { factory }

    @SuppressLint("SetTextI18n")
    private fun showUserInfo(user: User) {
        binding.versionText.text = getVersionText()

        binding.profileSelfText.text =
            if (user.selfEmployedData?.isSelfEmployed == true) "✓ Самозанятость" else "✗ Самозанятость"

        binding.profileApprovedText.text = if (mainActivity.settings.verified == 1)
            "✓ Профиль одобрен"
        else
            "Профиль не проверен"

        // The rating is appended except for unverified CRM users; for fio "A B" with rating 4.8
        // the result is "A B (★4.8)".
        binding.fioText.text = if (user.isCrm && user.verified == 0)
            user.fio
        else
            "${user.fio} (★${user.rating})"

        binding.idText.text = "ID: ${user.id}"

        // An unverified profile gets the error icon with a red tint, and its self-employment and
        // premium rows are dimmed to 30% opacity.
        if (user.verified == 0) {
            binding.onlineCheckIcon.setImageResource(R.drawable.ic_error_outline_24)
            binding.onlineCheckIcon.setColorFilter(Color.argb(241, 251, 41, 1))
            binding.selfText.alpha = 0.3f
            binding.iconSelf.alpha = 0.3f
            binding.selfDescriptionText.alpha = 0.3f
            binding.premiumIcon.alpha = 0.3f
            binding.premiumText.alpha = 0.3f
            binding.selfDescriptionText.alpha = 0.3f
        }
    }

    /**
     * The version label is fixed text and is not read from the installed package.
     */
    private fun getVersionText(): String {
        return "Версия: 4.5.10"
    }

    // Лаунчер для запроса нескольких разрешений
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                // The chooser opens only when every requested permission was granted; a single
                // denial ends the flow silently.
                showPhotoDialog()
            }
        }

    // Лаунчер для выбора фото из галереи
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picked content URI is copied to a local file, compressed and uploaded; the
                // `!!` throws if the picker returns OK without a URI.
                viewModelProfileCourier.saveAvatar(
                    Utils.compressImage(
                        requireContext(),
                        UriFileUtils.toFile(requireContext(), result.data?.data!!)
                    )
                )
            }
        }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the picker to content that can be opened as
     * a stream, filtered to any image type.
     */
    private fun openGallery() {
        val mimetypes = arrayOf("image/*")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = mimetypes[0]
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        galleryLauncher.launch(intent)
    }

    /**
     * Must run after viewModelProfileCourier is assigned; both observers are bound to
     * viewLifecycleOwner and stop when the view is destroyed.
     */
    private fun initViewModel() {
        // Наблюдатель за URL фотографии из ViewModel
        avatarViewModel.photoUrl.observe(viewLifecycleOwner) {
            // The URL is parsed and its path used as a local file. Setting it back to null keeps
            // onResume from uploading the same photo again, and the re-delivered null is ignored
            // by this check.
            if (avatarViewModel.photoUrl.value != null) {
                viewModelProfileCourier.saveAvatar(
                    Utils.compressImage(
                        requireContext(),
                        File(Uri.parse(avatarViewModel.photoUrl.value!!).path!!)
                    )
                )
                avatarViewModel.photoUrl.value = null
            }
        }

        // Наблюдатель за состояниями ViewModel
        viewModelProfileCourier.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProfileCourierState.LoadCheckOnlineStatusElse -> {
                    // The dialog is closed, the online check opens and the state goes back to
                    // Pending, so coming back here does not open it again.
                    dialog?.dismiss()
                    // Leads to the check-online avatar screen, then reset puts the view model back
                    // so returning here does not repeat the navigation.
                    openDefaultRoot()
                    viewModelProfileCourier.reset()
                }

                // ЗАГРУЗКА
                is ProfileCourierState.Pending -> {
                    // Loading indicator on; INVISIBLE keeps the menu's layout space so nothing
                    // jumps when it reappears.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.menuGroup.visibility = View.INVISIBLE
                }

                // ИНФОРМАЦИОННЫЙ ДИАЛОГ
                is ProfileCourierState.Loading -> {
                    // The state carries resource ids; the dialog cannot be dismissed by the user,
                    // so a later state must close it through dialog.
                    dialog = context?.let { createInfoDialog(it, state.title, state.message) }
                }

                is ProfileCourierState.Cancelled -> {
                    // The try covers dismissing and launching; the coroutine body runs later on
                    // the IO dispatcher, outside this try.
                    try {
                        dialog?.dismiss()
                        scope.launch(Dispatchers.IO) {
                            // Background location work is stopped before the session is cleared,
                            // so tracking does not outlive the logout.
                            courierCoordinatesTrackStarter.cancel(mainActivity.applicationContext)
                            Utils.logoutUser(mainActivity)
                        }
                    } catch (e: java.lang.Exception) {
                        ErrorLogger.log(e)
                        e.printStackTrace()
                    }

                }

                is ProfileCourierState.Empty -> {
                    // Same logout path as Cancelled, without the surrounding try.
                    dialog?.dismiss()
                    scope.launch(Dispatchers.IO) {
                        courierCoordinatesTrackStarter.cancel(mainActivity.applicationContext)
                        Utils.logoutUser(mainActivity)
                    }
                }

                is ProfileCourierState.Hidden -> {
                    dialog?.dismiss()
                    // Shows only a generic error toast; no retry is started.
                    showToast(getString(R.string.error))
                }

                is ProfileCourierState.LoadCheckOnlineStatus -> {
                    // Shows the administrator's comment from the check result; OK leads to the
                    // check-online avatar screen.
                    dialog?.dismiss()
                    context?.let {
                        DialogBuilder(it, this).show {
                            title(text = getString(R.string.information))
                            message(text = state.checkOnline.admin_public_comment)
                            positiveButton(text = getString(R.string.positive_button_ok)) {
                                openDefaultRoot()
                            }
                        }
                    }
                }

                is ProfileCourierState.Processing -> {
                    // The avatar upload succeeded: confirm it, then reload the user so the new
                    // avatar URL arrives through SuccessGetProfile.
                    dialog?.dismiss()
                    context?.let {
                        DialogBuilder(it, this).show {
                            title(text = getString(R.string.information))
                            message(text = getString(R.string.success_save_avatar))
                            positiveButton(text = context.getString(R.string.close))
                        }
                    }
                    // Reloads the profile so the screen shows the newly saved avatar.
                    viewModelProfileCourier.loadUser()
                }

                // Очистка дискового кэша Glide и повторная загрузка аватара
                is ProfileCourierState.Completed -> {
                    // Glide requires clearDiskCache off the main thread, so it runs on IO first.
                    // The image load then switches to Main and skips the memory cache, so the old
                    // bitmap is not reused.
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            Glide.get(mainActivity).clearDiskCache()
                        }
                        try {
                            withContext(Dispatchers.Main) {
                                // `user!!` throws when no user is loaded; the catch below logs
                                // that instead of crashing.
                                Glide.with(this@ProfileCourier)
                                    .load(viewModelProfileCourier.user!!.avatar.toUri())
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.avatarImage)
                                // Cleared after the reload is queued, marking the saved avatar as
                                // handled.
                                viewModelProfileCourier.avatarSaved = false
                            }
                        } catch (e: java.lang.Exception) {
                            ErrorLogger.log(e)
                            e.printStackTrace()
                        }
                    }
                }

                is ProfileCourierState.Ready -> {
                    dialog?.dismiss()
                    // Shows the no-internet toast after closing any open blocking dialog.
                    showToast(getString(R.string.no_internet_connection))
                }

                is ProfileCourierState.Failure -> {
                    dialog?.dismiss()
                    context?.let {
                        DialogBuilder(it, this).show {
                            title(text = getString(R.string.information))
                            message(text = state.messageError)
                            positiveButton(text = context.getString(R.string.close))
                        }
                    }
                }

                is ProfileCourierState.Error -> {
                    dialog?.dismiss()
                    showToast(state.messageError)
                }

                is ProfileCourierState.SuccessSetPremium -> {
                    // The boolean is stored as the integer flag the settings use, 1 or 0.
                    if (state.premium)
                        mainActivity.settings.premium = 1
                    else
                        mainActivity.settings.premium = 0
                }

                is ProfileCourierState.SuccessGetProfile -> {
                    // Settings are written first because showUserInfo and updateMenuVisibility
                    // read mainActivity.settings rather than only the profile.
                    val profile = state.user
                    saveUserToSettings(profile, viewModelProfileCourier.settings)
                    showUserInfo(profile)
                    updateMenuVisibility(profile)
                    setupPremiumAnimation(profile)
                    setNotificationIndicator(viewModelProfileCourier.hasNewPush)
                    // FNS notifications are fetched only for status 2 and only while the count is
                    // still 0, so repeated profile reloads do not fetch again once a count exists.
                    if (profile.fns.status == 2) {
                        if (viewModelProfileCourier.notificationFnsCount == 0) {
                            viewModelProfileCourier.loadNotificationFns()
                        }
                    }
                    // This runs after setupPremiumAnimation. When premium is anything other than
                    // "1", the gradient view ends up hidden even if premiumInfo.isActive is 1.
                    if (profile.premium == "1") {
                        binding.gradientPreloaderView.visibility = View.VISIBLE
                        binding.avatarImage.visibility = View.GONE
                        binding.avatarImage.strokeWidth = 0f
                        startRotation(binding.gradientPreloaderView)
                    } else {
                        binding.gradientPreloaderView.visibility = View.GONE
                    }
                }

                is ProfileCourierState.Idle -> {

                }

                is ProfileCourierState.CountDownTick -> {

                }

                is ProfileCourierState.ErrorGetProfile -> {
                    // Leaves the reaction to a failed profile load to MainActivity, passing its
                    // message along.
                    mainActivity.showUpdateDialog(state.messageError)
                }
            }
        }
    }

    /**
     * Uses the activity-level root_container controller, not this fragment's own. An exception
     * from navigate, for example when the action is not valid from the current destination, is
     * logged instead of crashing.
     */
    private fun openDefaultRoot() {
        val action = RootFragmentDirections.toCheckOnlineAvatarFragment()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * With camera permission the camera screen opens straight away; without it the request goes to
     * cameraPermissionLauncher, which opens the same screen if the user grants it.
     */
    private fun openCamera() {
        if (hasPermission(android.Manifest.permission.CAMERA)) {
            val action = RootFragmentDirections.toCameraFragment(4, 0)
            try {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.root_container
                )
                    .navigate(action)
            } catch (e: java.lang.Exception) {
                ErrorLogger.log(e)
            }
        } else {
            cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    /**
     * Like the other launchers this is a property initializer, because registerForActivityResult
     * must be called before the fragment reaches STARTED.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val action = RootFragmentDirections.toCameraFragment(4, 0)
                try {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.root_container
                    )
                        .navigate(action)
                } catch (e: java.lang.Exception) {
                    ErrorLogger.log(e)
                }
            }
        }

    /**
     * Copies profile fields into the shared settings, then calls refreshSettingsState so the
     * activity picks up the new values.
     */
    private fun saveUserToSettings(profile: User, settings: FilterSettings?) {
        mainActivity.settings.apply {
            avatar = profile.avatar
            fio = profile.fio
            rating = profile.rating
            phone = profile.phone
            // Any value other than "0" counts as premium, so "2" is stored as 1, while the check
            // in SuccessGetProfile compares with "1" only.
            premium = if (profile.premium == "0") 0 else 1
            city_string = profile.city_string
            city = profile.city
            balance = profile.balance
            bonus_acc = profile.bonus_acc
            verified = profile.verified
            autoWorkEnabled = profile.autoWorkEnabled
            autoWork = profile.autoWork
            onDuty = profile.isOnDuty
            dutySoon = profile.dutySoon
            dutyCanBeEnabled = profile.dutyCanBeEnabled
            fnsStatus = profile.fns.status
            crmVisible = profile.crmVisible
            isCrm = profile.isCrm
            dutyEnabled = profile.isDutyEnabled
            selfEmployed = if (profile.selfEmployedData?.isSelfEmployed == true) 1 else 0
            // When settings is null, orderHideComission keeps its previous value; otherwise it is
            // true only for comission == 1.
            settings?.let {
                this@ProfileCourier.mainActivity.settings.orderHideComission =
                    settings.comission == 1
            }
        }
        mainActivity.refreshSettingsState()
    }

    /**
     * Runs only when premiumInfo.isActive is 1. The view turns 0 to 7200 degrees (20 turns) over
     * 50000 ms, about 144 degrees per second on average, then reverses, with no end.
     */
    private fun setupPremiumAnimation(profile: User) {
        if (profile.premiumInfo.isActive == 1) {
            binding.gradientPreloaderView.visibility = View.VISIBLE
            binding.avatarImage.visibility = View.GONE
            val rotationHolder = PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f * 20f)
            ObjectAnimator.ofPropertyValuesHolder(
                binding.gradientPreloaderView,
                rotationHolder
            ).apply {
                duration = 50000
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
            // A zero stroke removes the avatar border while the gradient view stands in for it.
            binding.avatarImage.strokeWidth = 0f
        } else {
            binding.gradientPreloaderView.visibility = View.GONE
        }
    }

    /**
     * Exactly one of the plain bell icon and the new-notification indicator is visible.
     */
    private fun setNotificationIndicator(hasNew: Boolean) {
        binding.imageNotification.visibility = if (hasNew) View.GONE else View.VISIBLE
        binding.notificationIndicator.visibility = if (hasNew) View.VISIBLE else View.GONE
    }

    /**
     * Ends the loading look started by Pending, then shows the rows that depend on the profile.
     */
    private fun updateMenuVisibility(profile: User) {
        binding.apply {
            progressBar.visibility = View.GONE
            menuGroup.visibility = View.VISIBLE
            buttonExit.visibility = View.VISIBLE
            versionText.visibility = View.VISIBLE
            // Reads autoWorkEnabled from settings, which saveUserToSettings has just copied from
            // this profile.
            autoAssignmentLayout.visibility =
                if (mainActivity.settings.autoWorkEnabled == 1) View.VISIBLE else View.GONE
            selfOldView.visibility =
                if (mainActivity.settings.autoWorkEnabled == 1) View.VISIBLE else View.GONE
            // The online-check and premium rows appear only for profiles with verified other than
            // 1.
            if (profile.verified == 1) {
                onlineCheckLayout.visibility = View.GONE
                premiumView.visibility  = View.GONE
            } else {
                onlineCheckLayout.visibility = View.VISIBLE
                premiumView.visibility  = View.VISIBLE
            }

            if (profile.isCrm) {
                workInStateLayout.visibility = View.VISIBLE
                workInStateView.visibility = View.VISIBLE
            } else {
                workInStateLayout.visibility = View.GONE
                workInStateView.visibility = View.GONE
            }

            // For a self-employed courier, FNS status 0 shows the old instruction row and status 2
            // hides the new row. With status 1 the old row is hidden and the new row is shown.
            if (profile.selfEmployedData?.isSelfEmployed == true && profile.fns.status == 0) {
                talbeNexOldLayout.visibility = View.VISIBLE
                onlineCheckView.visibility = View.VISIBLE
            } else {
                onlineCheckView.visibility = View.GONE
                talbeNexOldLayout.visibility = View.GONE
            }

            if (profile.selfEmployedData?.isSelfEmployed == true && profile.fns.status == 2) {
                talbeNexLayout.visibility = View.GONE
                autoAssignmentView.visibility = View.GONE
            } else {
                talbeNexLayout.visibility = View.VISIBLE
                autoAssignmentView.visibility = View.VISIBLE
            }
        }
        // The memory cache is cleared before the load, so a changed avatar at the same URL is not
        // served from memory.
        Glide.get(mainActivity).clearMemory()
        Glide.with(this).load(profile.avatar.toUri())
            .into(binding.avatarImage)
    }

    @SuppressLint("InflateParams")
    private fun showPhotoDialog() {
        // Builds a chooser with gallery, camera and close options; each option closes the dialog
        // after starting its action.
        val customFullBinding = CustomPhotoBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(mainActivity).setView(customFullBinding.root).create()
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        customFullBinding.apply {
            galleryText.setOnClickListener {
                openGallery()
                alertDialog.dismiss()
            }
            cameraText.setOnClickListener {
                openCamera()
                alertDialog.dismiss()
            }
            closeButton.setOnClickListener { alertDialog.dismiss() }
        }
        alertDialog.show()
    }

    /**
     * Reloads the profile every time the screen becomes active. It also handles a photo URL left
     * by the camera screen, clearing it so the LiveData observer does not upload it a second time.
     */
    override fun onResume() {
        viewModelProfileCourier.loadUser()
        super.onResume()
        if (avatarViewModel.photoUrl.value != null) {
            viewModelProfileCourier.saveAvatar(
                Utils.compressImage(
                    requireContext(),
                    File(Uri.parse(avatarViewModel.photoUrl.value!!).path!!)
                )
            )
            avatarViewModel.photoUrl.value = null
        }
    }

    override fun onDestroy() {
        // Cancels pending logout or cache work if the fragment is destroyed before that work runs.
        scope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops any countdown the view model is running while the screen is not in the foreground.
        viewModelProfileCourier.timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModelProfileCourier =
            ViewModelProvider(this, viewModelProfileCourierFactory)[ProfileCourierViewModel::class.java]

        setupClickListeners()
        initViewModel()
        // The cached avatar URL from settings is shown at once, and SuccessGetProfile replaces it
        // once the fresh profile arrives.
        Glide.get(mainActivity).clearMemory()
        Glide.with(this).load(mainActivity.settings.avatar.toUri())
            .into(binding.avatarImage)
        // Watches this fragment's own back-stack entry for "premiumKey"; a screen that writes true
        // into it causes a profile reload.
        val backStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = backStackEntry?.savedStateHandle
        val liveData = savedStateHandle?.getLiveData<Boolean>("premiumKey")

        liveData?.observe(viewLifecycleOwner) { value ->
            if (value) {
                viewModelProfileCourier.loadUser()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mainActivity stays uninitialised if the context is not an Activity, and any later read
        // then throws.
        if (context is Activity) {
            mainActivity = context as MainActivity
        }
    }

    /**
     * Handler names do not always match their destinations, so go by each handler's navigation
     * target. A view keeps only its last click listener, so settingsLayout ends up running
     * onProfileEditClick, which opens the same editing screen as onSettingsClick.
     */
    private fun setupClickListeners() {
        binding.apply {
            avatarImage.setOnClickListener { onAvatarPermissionClick() }
            settingsLayout.setOnClickListener { onSettingsClick() }
            statisticsLayout.setOnClickListener { onStatisticsClick() }
            historyRatingLayout.setOnClickListener { onRatingClick() }
            blackListLayout.setOnClickListener { onHistoryClick() }
            referralProgramLayout.setOnClickListener { onSupportClick() }
            workInStateLayout.setOnClickListener { onWorkInStateClick() }
            onlineCheckLayout.setOnClickListener { onOnlineCheckClick() }
            settingsLayout.setOnClickListener { onProfileEditClick() }
            talbeNexLayout.setOnClickListener { onAutoAssignmentClick() }
            talbeNexOldLayout.setOnClickListener { onTalbeNexInstructionClick() }
            premiumLayout.setOnClickListener { onPremiumClick() }
            balanceLayout.setOnClickListener { onBalanceClick() }
            notificationLayout.setOnClickListener { onNotificationClick() }
            buttonExit.setOnClickListener { onLogoutClick() }
            autoAssignmentLayout.setOnClickListener { onAutoAssignmentMenuClick() }
        }
    }

    private fun onProfileEditClick() {
        val action =
            RootFragmentDirections.toProfileEditingFragment()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onAutoAssignmentClick() {
        // Only verified == 0 blocks the screen; any other value goes through.
        if (mainActivity.settings.verified == 0) {
            showToast("Не пройдена проверка онлайн")
        } else {
            val action =
                RootFragmentDirections.toTalbeNexDescriptionFragment()
            try {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.root_container
                )
                    .navigate(action)
            } catch (e: java.lang.Exception) {
                ErrorLogger.log(e)
            }
        }

    }

    private fun onTalbeNexInstructionClick() {
        if (mainActivity.settings.verified == 0) {
            showToast("Не пройдена проверка онлайн")
        } else {
            val action =
                RootFragmentDirections.toTalbeNexInstructionFragment()
            try {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.root_container
                )
                    .navigate(action)
            } catch (e: java.lang.Exception) {
                ErrorLogger.log(e)
            }
        }

    }

    private fun onPremiumClick() {
        if (mainActivity.settings.verified == 0) {
            showToast("Не пройдена проверка онлайн")
        } else {
            // Unlike the other handlers, this uses the fragment's own controller and
            // ProfileCourierDirections, the same back stack the premiumKey observer in
            // onViewCreated reads.
            val action = ProfileCourierDirections.toPlugPremium()
            try {
                findNavController()
                    .navigate(action)
            } catch (e: java.lang.Exception) {
                ErrorLogger.log(e)
            }
        }

    }

    private fun onBalanceClick() {
        val action = RootFragmentDirections.toBalanceFragment()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onNotificationClick() {
        // The FNS notification screen, with the stored count, is used only for self-employed
        // couriers with FNS status 2; everyone else gets the news screen with false.
        val action =
            if (mainActivity.settings.selfEmployed == 1 && mainActivity.settings.fnsStatus == 2)
                RootFragmentDirections.toNotificationCourierFns(
                    viewModelProfileCourier.notificationFnsCount
                )
            else
                RootFragmentDirections.toNewsAndOffersFragment(false)

        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onAutoAssignmentMenuClick() {
        val action = RootFragmentDirections.toAutoAssignmentFragment()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onStatisticsClick() {
        val action = RootFragmentDirections.toCourierStatisticsFragment()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onWorkInStateClick() {
        val action = RootFragmentDirections.toWorkInStateFragment()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onSettingsClick() {
        val action = RootFragmentDirections.toProfileEditingFragment()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onHistoryClick() {
        val action = RootFragmentDirections.toCustomerList()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onSupportClick() {
        val action = RootFragmentDirections.toInviteFriendsFragment()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onOnlineCheckClick() {
        // Only asks the view model; any follow-up comes through the state observer in
        // initViewModel.
        viewModelProfileCourier.loadCheckOnline()
    }

    private fun onRatingClick() {
        val action = RootFragmentDirections.toRatingListFragment()
        try {
            Navigation.findNavController(
                requireActivity(),
                R.id.root_container
            )
                .navigate(action)
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onLogoutClick() {
        // The wait dialog cannot be dismissed by the user. It is stored in dialog before logout
        // starts so the Cancelled or Empty handler can close it.
        dialog = context?.let {
            DialogBuilder(it, this).show {
                title(text = context.getString(R.string.download))
                message(text = context.getString(R.string.wait))
                cancelable(false)
                cancelOnTouchOutside(false)
                noAutoDismiss()
            }
        }
        viewModelProfileCourier.logout()
    }

    private fun onAvatarPermissionClick() {
        // Only the camera permission is requested; once granted, the photo chooser opens.
        permissionsLauncher.launch(arrayOf(android.Manifest.permission.CAMERA))
    }

    /**
     * titleRes and messageRes are string resource ids. The returned dialog blocks until it is
     * closed in code, so the caller keeps it in dialog for a later state to dismiss.
     */
    private fun createInfoDialog(context: Context, titleRes: Int, messageRes: Int): MaterialDialog {
        return DialogBuilder(context, this).show {
            title(text = this.context.getString(titleRes))
            message(text = getString(messageRes))
            cancelable(false)
            cancelOnTouchOutside(false)
            noAutoDismiss()
        }
    }
}
