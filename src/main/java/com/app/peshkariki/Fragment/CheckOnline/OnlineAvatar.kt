/*
 * Shows the user's avatar for an online check and lets them take or replace it. onViewCreated
 * injects the factory, builds the view model and attaches three observers; onResume then either
 * saves a photo file passed back in the arguments or asks the view model for the current avatar.
 * View-model state decides whether the avatar image or the placeholder is shown and how the
 * take-photo button looks. Events open error dialogs, reload after success, or start the camera
 * behind a permission check. All dialogs share the loadingDialog field, and each one dismisses the
 * previous dialog before it replaces it.
 */
package com.app.peshkariki.Fragment.CheckOnline

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.util.observeInLifecycle
import app.ui.binding.AvatarFragmentBinding
import com.app.peshkariki.mainactivity.MainActivity
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.profile.viewmodel.ProfileViewModelFactory
import app.ui.extensions.showToast
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.onEach
import java.io.File
import javax.inject.Inject

class OnlineAvatar : BindingFragment<AvatarFragmentBinding>(
    AvatarFragmentBinding::inflate
) {

    /**
     * Registered as a field so it is set up while the fragment is created. If permission is
     * denied, nothing happens; if it is granted, the app goes to the camera screen.
     */
    private val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            findNavController().navigate(AvatarNavDirections.toCameraFragment(0))
        }
    }

    /**
     * Filled by appComponent.inject in onViewCreated, so avatarViewModel cannot be built before
     * that call.
     */
    @Inject
    lateinit var factory: ProfileViewModelFactory
    private lateinit var avatarViewModel: OnlineAvatarViewModel

    /**
     * Assigned only when the host is MainActivity; observeErrors reads it, so any other host would
     * throw when an error event arrives.
     */
    private lateinit var mainActivity: MainActivity

    /**
     * Holds whichever dialog is currently shown, so later handlers can dismiss it before they show
     * another.
     */
    private var loadingDialog: Dialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication)
            .appComponent
            .inject(this)

        // Scoped to this fragment and created after injection, because the factory is not
        // available earlier.
        avatarViewModel = ViewModelProvider(this, factory).get(OnlineAvatarViewModel::class.java)
        showLoading()

        // Observers are attached here, before onResume triggers the first load, so its state and
        // events are received.
        observeEvents()
        observeState()
        observeErrors()

        binding.backImage.setOnClickListener { findNavController().navigateUp() }
        binding.avatarNext.setOnClickListener { openPhotoPicker() }
        binding.avatarNext.setOnClickListener { openPhotoPicker() }
        // This button does not open the camera itself; the camera starts from the LoadingEvent
        // handler in observeEvents.
        binding.avatarTakePhoto.setOnClickListener { avatarViewModel.showLoading() }
    }

    override fun onResume() {
        super.onResume()

        // A non-null photo argument means the camera or gallery screen returned a file; otherwise the
        // current avatar is fetched from the view model.
        val photoPath = OnlineAvatarArgs.fromBundle(requireArguments()).photo
        showLoading()
        // The dialog cannot be cancelled and stays open until a state update or an event handler
        // dismisses it.
        createLoadingDialog()

        if (photoPath != null) {
            val uri = Uri.parse(photoPath)
            // Only the path of the parsed URI is used, so photo is expected to carry a file
            // path; a URI without a path throws here.
            avatarViewModel.savePhotoToCheckOnline(File(uri.path!!))
            // Clearing the arguments keeps the same file from being saved again on a later resume.
            requireArguments().clear()
        } else {
            avatarViewModel.loadAvatar()
        }
    }

    /**
     * With permission, navigation happens at once; otherwise the permission request runs and its
     * callback does the same navigation.
     */
    private fun startCameraCapture() {
        if (hasCameraPermission()) {
            findNavController().navigate(
                AvatarNavDirections.toCameraFragment(0)
            )
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Used when there is no photo URL: shows the selfie placeholder and info text and hides the
     * avatar image.
     */
    private fun showAvatarView() {
        loadingDialog?.dismiss()
        binding.selfieImage.isVisible = true
        binding.infoText.isVisible = true
        binding.avatar.isVisible = false
        binding.progressBar.isVisible = false
    }

    /**
     * Leaves infoText untouched; the callers set it themselves.
     */
    private fun showLoading() {
        binding.selfieImage.isVisible = false
        binding.avatar.isVisible = false
        binding.progressBar.isVisible = true
    }

    /**
     * Glide loads in the background, so the progress bar is hidden and the avatar shown at once,
     * with the selfie drawable as placeholder until the image arrives. The image is sized to
     * 300×400 pixels and skips the memory cache, so a replaced photo at the same URL is not served
     * from memory.
     */
    private fun loadAvatarImage(url: String) {
        showLoading()
        binding.infoText.visibility = View.GONE
        loadingDialog?.dismiss()

        try {
            val uri = Uri.parse(url)
            Glide.with(this)
                .load(uri)
                .placeholder(R.drawable.selfie)
                .override(300, 400)
                .skipMemoryCache(true)
                .into(binding.avatar)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            ErrorLogger.log(e)
        }

        binding.progressBar.isVisible = false
        binding.avatar.isVisible = true
    }

    /**
     * True only if every entry in PERMISSIONS is granted; the array holds just the camera
     * permission.
     */
    private fun hasCameraPermission(): Boolean =
        PERMISSIONS.all {
            ContextCompat.checkSelfPermission(requireContext(), it) ==
                    PackageManager.PERMISSION_GRANTED
        }

    /**
     * enabled means a photo already exists: the button changes to the transparent replace-photo
     * style and the next button appears. Otherwise it uses the filled make-photo style and the
     * next button is hidden.
     */
    private fun setTakePhotoButtonState(enabled: Boolean) {
        if (enabled) {
            binding.avatarTakePhoto.text = getString(R.string.replace_photo)
            binding.avatarTakePhoto.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_transparent)
            binding.avatarTakePhoto.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorTextBlack)
            )
            binding.avatarNext.visibility = View.VISIBLE
        } else {
            binding.avatarTakePhoto.text = getString(R.string.make_photo)
            binding.avatarTakePhoto.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_login)
            binding.avatarTakePhoto.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorTextWhite)
            )
            binding.avatarNext.visibility = View.GONE
        }
    }

    /**
     * Reached from avatarNext; opens the check-online profile screen.
     */
    private fun openPhotoPicker() {
        findNavController().navigate(
            AvatarNavDirections.toCheckOnlineProfileFragment()
        )
    }

    /**
     * Dismisses any existing dialog first, so only one dialog is tracked at a time.
     */
    private fun createLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = DialogBuilder(requireContext(), this).show {
            title(text = context.getString(R.string.download))
            message(text = "Подождите, загружаем изображение...")
            cancelable(false)
        }
    }

    /**
     * Example: a photoUrl with status 2 loads the image and shows the button in the replace style.
     * A null photoUrl with status 1 shows the placeholder and hides the button.
     */
    private fun observeState() {
        avatarViewModel.observeState(viewLifecycleOwner) { state ->
            if (state.photoUrl != null) {
                loadAvatarImage(state.photoUrl)
            } else {
                showAvatarView()
            }

            // The take-photo button is only offered for statuses 0 and 2
            binding.avatarTakePhoto.isVisible =
                state.checkOnlineStatus == 0 || state.checkOnlineStatus == 2

            setTakePhotoButtonState(state.photoUrl != null)
        }
    }

    /**
     * Each error branch dismisses the current dialog and stores the new one, so the next handler
     * can close it. SuccessEvent reloads the avatar, and the new state then arrives through
     * observeState.
     */
    private fun observeEvents() {
        avatarViewModel.eventFlow.onEach { event ->
            when (event) {
                is OnlineAvatarEvent.LoadingEvent -> {
                    resetApplication()
                    startCameraCapture()
                }
                is OnlineAvatarEvent.ErrorEvent -> {
                    loadingDialog?.dismiss()
                    loadingDialog = DialogBuilder(requireContext(), this).show {
                        title(text = context.getString(R.string.error))
                        message(text = event.messageError)
                        positiveButton(text = context.getString(R.string.close))
                    }
                }
                is OnlineAvatarEvent.FatalErrorEvent -> {
                    loadingDialog?.dismiss()
                    loadingDialog = DialogBuilder(requireContext(), this).show {
                        title(text = context.getString(R.string.error))
                        message(text = context.getString(R.string.error_load_data))
                        positiveButton(text = context.getString(R.string.close))
                    }
                }
                is OnlineAvatarEvent.NoConnectionEvent -> {
                    loadingDialog?.dismiss()
                    loadingDialog = DialogBuilder(requireContext(), this).show {
                        title(text = context.getString(R.string.error))
                        message(text = context.getString(R.string.error_no_internet_connection))
                        positiveButton(text = context.getString(R.string.close))
                    }
                }
                is OnlineAvatarEvent.SuccessEvent -> {
                    loadingDialog?.dismiss()
                    avatarViewModel.loadAvatar()
                }
            }
        }.observeInLifecycle(viewLifecycleOwner)
    }

    /**
     * A blank message shows a generic toast instead of the dialog; ShowMessage opens the update
     * dialog; other events are ignored.
     */
    private fun observeErrors() {
        avatarViewModel.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Error -> {
                    if (!event.message.isBlank()) {
                        mainActivity.showErrorDialog(event.message)
                    } else {
                        showToast("Произошла непредвиденная ошибка")
                    }
                }
                is ViewEvent.ShowMessage -> mainActivity.showUpdateDialog(event.message)
                else -> {}
            }
        }
    }

    /**
     * Runs just before camera capture on LoadingEvent; does nothing if the application is not
     * MyApplication.
     */
    private fun resetApplication() {
        val app = requireActivity().application
        if (app is MyApplication) {
            app.clearGlideCache()
        }
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
