/*
 * onViewCreated picks the starting lens and the passport mask from the step, wires the buttons and
 * starts the camera. startCamera binds a preview and a capture use case to the view's lifecycle
 * once the provider is ready, and keeps the capture in imageCapture. takePhoto saves a JPEG into
 * the cache folder, and on success returnPhoto routes its file URI by className first, then by
 * step. Each failure is logged and shown as a toast, and a null imageCapture means no usable
 * camera.
 */
package com.app.peshkariki.Fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.avatar.AvatarUploadViewModel
import app.logging.ErrorLogger
import app.profile.viewmodel.ProfileViewModelFactory
import app.ui.BindingFragment
import app.ui.binding.FragmentCameraBinding
import app.ui.extensions.showToast
import com.app.peshkariki.Fragment.Ticket.MessageTicket
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import pricesearch.CameraFragmentArgs
import java.io.File
import javax.inject.Inject

/**
 * Takes one photo with CameraX and hands its file to the screen that asked for it. The step argument
 * says whose photo it is: 0 the online-check selfie, 1-3 the passport pages and the selfie with the
 * passport, 4 the profile avatar, 5 the jacket selfie; a className of MessageTicket sends it back to
 * the support chat. Selfies start on the front camera.
 */
open class CameraFragment : BindingFragment<FragmentCameraBinding>(FragmentCameraBinding::inflate) {

    /**
     * Injected in onViewCreated; avatarViewModel is a lazy delegate, so the factory is first read
     * only when step 4 returns a photo.
     */
    @Inject
    lateinit var viewModelFactory: ProfileViewModelFactory

    /**
     * Protected so CameraFragmentMessageTicket can read the ticket details.
     */
    protected val args by navArgs<CameraFragmentArgs>()

    /** The profile screens read the new avatar from here (scoped to the activity, as theirs is). */
    private val avatarViewModel: AvatarUploadViewModel by activityViewModels { viewModelFactory }

    /**
     * Null until a bind succeeds, and null again after any failure; takePhoto checks it before
     * each capture.
     */
    private var imageCapture: ImageCapture? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        // Step 3 is in both sets, so the selfie with the passport starts on the front lens with
        // the mask shown.
        if (args.step in SELFIE_STEPS) lensFacing = CameraSelector.LENS_FACING_FRONT
        binding.mask.isVisible = args.step in PASSPORT_STEPS

        binding.closeCamera.setOnClickListener { findNavController().popBackStack() }
        binding.toggleCamera.setOnClickListener {
            // Flips the lens and rebinds; startCamera first unbinds the previous lens's use cases.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            startCamera()
        }
        binding.cameraCaptureButton.setOnClickListener { takePhoto() }
        startCamera()
    }

    private fun startCamera() {
        val context = requireContext()
        val providerFuture = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: RuntimeException) {
            // No camera implementation could be set up on this device.
            onCameraUnavailable(e)
            return
        }
        providerFuture.addListener({
            // The listener runs later on the main thread; once the view is gone,
            // viewLifecycleOwner would throw, so nothing is bound.
            if (view == null) return@addListener
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                val capture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
                // Clears whatever an earlier call bound, so toggling the lens replaces the bound
                // use cases rather than adding to them.
                provider.unbindAll()
                // Tied to the view's lifecycle, so the camera is released when the view is
                // destroyed.
                provider.bindToLifecycle(viewLifecycleOwner, selector, preview, capture)
                // Set only after the bind succeeds; a failure leaves it null through
                // onCameraUnavailable.
                imageCapture = capture
            } catch (e: Exception) {
                onCameraUnavailable(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    private fun onCameraUnavailable(e: Exception) {
        ErrorLogger.log(e)
        imageCapture = null
        showToast(getString(R.string.camera_unavailable))
    }

    private fun takePhoto() {
        // With no bound camera the toast is shown and nothing is captured.
        val capture = imageCapture ?: return showToast(getString(R.string.camera_unavailable))
        // The timestamp gives each capture its own file in the cache folder.
        val file = File(requireContext().cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The save may finish after the user has left the screen; navigating without a
                    // view would fail.
                    if (view != null) returnPhoto(Uri.fromFile(file).toString())
                }

                override fun onError(exception: ImageCaptureException) {
                    ErrorLogger.log(exception)
                    if (view != null) showToast(getString(R.string.camera_capture_failed))
                }
            })
    }

    /** Hands the photo (a file URI) to the screen it was taken for. */
    protected open fun returnPhoto(photo: String) {
        val directions = when {
            // Compared with Class.toString(), which gives "class " followed by the full name, so
            // the caller must pass that exact form. This is checked before the step, so a ticket
            // photo wins whatever the step.
            args.className == MessageTicket::class.java.toString() -> CameraFragmentDirections.toMessageTicket(
                args.idTicketItems, args.orderId, args.ticketId, args.status, args.question, photo
            )
            args.step == 0 -> CameraFragmentDirections.toCheckOnlineAvatar(photo)
            args.step in PASSPORT_STEPS -> CameraFragmentDirections.toCheckOnlinePassportPhoto(photo, args.citizenship, args.step)
            // The avatar has no screen to go to: the new photo is set on the activity-scoped view
            // model, and the method returns before navigate.
            args.step == STEP_AVATAR -> {
                avatarViewModel.photoUrl.value = photo
                findNavController().popBackStack()
                return
            }
            // Any step outside 0 to 5 falls through to the last branch.
            args.step == STEP_JACKET -> CameraFragmentDirections.toFenteNor(photo)
            else -> CameraFragmentDirections.toTalbeNexOld(photo)
        }
        findNavController().navigate(directions)
    }

    private companion object {
        const val STEP_AVATAR = 4
        const val STEP_JACKET = 5
        val PASSPORT_STEPS = 1..3
        val SELFIE_STEPS = setOf(0, 3, STEP_AVATAR, STEP_JACKET)
    }
}
