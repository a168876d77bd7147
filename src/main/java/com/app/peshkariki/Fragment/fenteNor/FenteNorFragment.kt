/*
 * Lets the user take or pick a photo, preview it, and upload it with the device's coordinates. The
 * camera button checks the camera permission and then navigates to a camera screen. That screen's
 * photo path comes back as a navigation argument, which onResume reads. EasyImage picker results
 * arrive through onActivityResult. Upload asks LocationHelper for a position, compresses the file
 * and hands it to the activity-scoped view model, whose state LiveData drives the loading, success
 * and error feedback. onAttach must set mainActivity before onViewCreated, which uses it for
 * EasyImage setup and later for settings and dialogs.
 */
package com.app.peshkariki.Fragment.fenteNor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.bumptech.glide.Glide
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import app.location.LocationHelper
import app.fentenor.FenteNorFragmentArgs
import app.fentenor.FenteNorViewModelFactory
import java.io.File
import javax.inject.Inject
import app.ui.BindingFragment
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import com.afollestad.materialdialogs.MaterialDialog
import pl.tajchert.nammu.Nammu
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.DialogBuilder
import app.ui.binding.FragmentFenteNorBinding
import app.ui.extensions.showToast
import app.util2.Utils

class FenteNorFragment :
    BindingFragment<FragmentFenteNorBinding>(FragmentFenteNorBinding::inflate) {
    /**
     * Assigned in onViewCreated with requireActivity() as owner, so the view model and its state
     * outlive this fragment's view.
     */
    private lateinit var viewModel: FenteNorFragmentViewModel
    private val args by navArgs<FenteNorFragmentArgs>()
    /**
     * Set only in onAttach and only when the host is MainActivity; under any other host, every
     * later use throws UninitializedPropertyAccessException.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Replaced with a fresh helper on each upload click.
     */
    private var locationHelper: LocationHelper? = null

    /**
     * Filled from the navigation argument in onResume or from a picker result; while null, upload
     * shows an error toast instead of starting.
     */
    private var photoFile: File? = null
    /**
     * Each Loading state assigns a new dialog here; every result state dismisses whichever one was
     * stored last.
     */
    private var loadingDialog: MaterialDialog? = null

    /**
     * Injected at the start of onViewCreated, before ViewModelProvider reads it.
     */
    @Inject
    lateinit var factory: FenteNorViewModelFactory

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.btnPhoto.setOnClickListener { onCameraClick(it) }
        binding.btnSendPhoto.setOnClickListener { onUploadClick(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Also forwards the result to Nammu, so permission requests made through that library get
        // their callbacks.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is started. A denied permission does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestPermission()) { isGranted ->
            if (isGranted) {
                findNavController().navigate(
                    FenteNorFragmentDirections.actionFenteNorFragmentToCameraFragment(5)
                )
            }
        }

    private fun onCameraClick(
        view: View
    ) {
        openCameraOrRequestPermission()
    }

    private fun hasCameraPermission(): Boolean {
        // True only when every entry in the array is granted; the array currently holds just
        // CAMERA.
        return CAMERA_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun openCameraOrRequestPermission() {
        if (hasCameraPermission()) {
            findNavController().navigate(
                FenteNorFragmentDirections.actionFenteNorFragmentToCameraFragment(5)
            )
        } else {
            // Requests CAMERA alone, which matches CAMERA_PERMISSIONS because that array has one
            // element.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startLocationAndUpload(photo: File) {
        locationHelper =
            LocationHelper(mainActivity, true, true, object : LocationHelper.Listener {
                override fun onLocationReceived(location: Location) {
                    // Any exception from compression or submission is swallowed, so a failure here
                    // gives the user no feedback. That includes requireContext() throwing after
                    // detach.
                    try {
                        // Stored as strings so onLocationFailed can reuse them as a fallback on a
                        // later upload.
                        mainActivity.settings.latitude = location.latitude.toString()
                        mainActivity.settings.longitude = location.longitude.toString()

                        val compressedFile = Utils.compressImage(requireContext(), photo)

                        submitPhoto(
                            compressedFile,
                            latitude = location.latitude.toString(),
                            longitude = location.longitude.toString()
                        )
                    } catch (_: Exception) {
                    }
                }

                override fun onLocationFailed(locationFailedEnum: LocationHelper.FailedReason) {
                    // Guards requireContext() and getString(), which throw once the fragment is
                    // detached.
                    if (!isAdded) return
                    // Fall back to the last coordinates stored in the settings
                    if (mainActivity.settings.latitude != "" && mainActivity.settings.longitude != "") {
                        val compressedFile = Utils.compressImage(requireContext(), photo)

                        submitPhoto(
                            compressedFile,
                            latitude = mainActivity.settings.latitude,
                            longitude = mainActivity.settings.longitude
                        )
                    } else {
                        // Reached when no fix was obtained and no coordinates were saved earlier,
                        // so nothing is uploaded.
                        showToast(getString(R.string.location_error))
                    }
                }
            })
    }

    private fun submitPhoto(photo: File, latitude: String, longitude: String) {
        // The outcome arrives through viewModel.state, handled in observeViewModel.
        viewModel.uploadJacketSelfie(photo, latitude, longitude)
    }

    private fun onUploadClick(view: View) {
        // Local copy so the mutable property can be smart-cast to non-null.
        val photoFile = photoFile
        if (photoFile != null) {
            startLocationAndUpload(photoFile)
        } else {
            showToast(getString(R.string.error_photo_selected))
        }
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a returned photo path is re-applied to photoFile and the
        // preview each time the screen comes back.
        if (args.photo != null) {

            // The argument is parsed as a URI and only its path is used; the !! throws if that URI
            // has no path component.
            val photoUri = args.photo!!.toUri()

            photoFile = File(photoUri.path!!)

            binding.btnPhoto.text = getString(R.string.replace_photo)

            binding.btnSendPhoto.visibility = View.VISIBLE

            Glide.with(this).load(photoFile).into(binding.ivMetro)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)

        // Scoped to the activity, so state set before leaving the screen is still there when it
        // comes back.
        viewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(FenteNorFragmentViewModel::class.java)

        bindClickListeners()
        // Uses mainActivity, which relies on onAttach having run first.
        EasyImage.configuration(mainActivity)
            .setImagesFolderName("Peshkariki")
            .setCopyTakenPhotosToPublicGalleryAppFolder(true)
            .setCopyPickedImagesToPublicGalleryAppFolder(true)
            .setAllowMultiplePickInGallery(false)
        // Must follow the viewModel assignment, since the observer reads viewModel.state.
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        EasyImage.handleActivityResult(requestCode, resultCode, data, mainActivity, object : DefaultCallback() {
            override fun onImagesPicked(imageFiles: MutableList<File>, type: EasyImage.ImageSource?, index: Int) {

                // Only the first file is used, and multiple pick is disabled above. An empty list
                // would throw here.
                photoFile = imageFiles[0]

                binding.btnPhoto.text = getString(R.string.replace_photo)

                binding.btnSendPhoto.visibility = View.VISIBLE

                Glide.with(this@FenteNorFragment).load(photoFile).into(binding.ivMetro)

            }

            override fun onImagePickerError(e: Exception, type: EasyImage.ImageSource?, index: Int) {
                e.printStackTrace()
            }

            override fun onCanceled(type: EasyImage.ImageSource?, index: Int) {
                super.onCanceled(type, index)
                if (type == EasyImage.ImageSource.CAMERA_IMAGE) {
                    // A cancelled camera capture may leave its file behind, so that file is
                    // deleted.
                    context?.let { EasyImage.lastlyTakenButCanceledPhoto(it)?.delete() }
                }
            }
        }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainActivity) mainActivity = context

    }


    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so a recreated view gets the current value replayed at once.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {

                is FenteNorState.Idle -> {}

                is FenteNorState.Loading -> {
                    loadingDialog = context?.let { it1 ->
                        DialogBuilder(it1, this)
                            .show {
                                title(text = context.getString(R.string.download))
                                message(text = getString(R.string.wait_loading_image))

                                // The user cannot close this dialog; only a Success, Error,
                                // NoConnection or FatalError state dismisses it.
                                cancelable(false)
                            }
                    }
                }

                is FenteNorState.Success -> {
                    loadingDialog?.dismiss()

                    context?.let { context ->
                        DialogBuilder(context, this).show {
                            title(text = getString(R.string.information))
                            message(text = getString(R.string.photo_uploaded_successfully))

                            // Closing the success dialog also leaves this screen.
                            positiveButton(text = this.context.getString(R.string.close)) {
                                dismiss()
                                this@FenteNorFragment.findNavController().navigateUp()
                            }
                        }
                    }
                    // Shown once: the activity-scoped state goes back to Idle, so the screen's next view shows no old success.
                    viewModel.state.value = FenteNorState.Idle
                }

                is FenteNorState.Error -> {
                    loadingDialog?.dismiss()
                    // The server message is shown through the activity's shared error dialog.
                    mainActivity.showErrorDialog(it.messageError)
                }

                is FenteNorState.NoConnection -> {
                    loadingDialog?.dismiss()
                    showToast(getString(R.string.no_internet_connection))
                }

                is FenteNorState.FatalError -> {
                    // Like the other result branches, this dismisses the loading dialog first so
                    // it never stays on screen after a result.
                    loadingDialog?.dismiss()
                    showToast(getString(R.string.error))
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    companion object {
        /**
         * Checked as a whole by hasCameraPermission.
         */
        private val CAMERA_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
        )
    }
}
