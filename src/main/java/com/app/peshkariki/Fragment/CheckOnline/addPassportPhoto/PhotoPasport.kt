/*
 * Runs a three-step passport photo screen: for the current step (1, 2, then 3 for a selfie) it
 * shows the step's text and either the taken photo or a default picture. The camera screen is
 * opened through navigation with the current step and citizenship, after a camera permission
 * request if needed. On view creation the factory is injected, the view model is obtained, state
 * and events are observed, and then the photo from the arguments is passed on or the stored photos
 * are loaded. Going back from step 1 or forward from step 3 writes "isPhotoLoaded" = true to the
 * previous back stack entry and navigates up.
 */
package com.app.peshkariki.Fragment.CheckOnline.addPassportPhoto

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.bumptech.glide.Glide
import app.profile.Citizenship
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import kotlinx.coroutines.flow.onEach
import app.ui.input.Validatable
import java.io.File
import javax.inject.Inject
import androidx.navigation.NavArgsLazy
import app.ui.BindingFragment
import androidx.navigation.fragment.findNavController
import app.dialog.DialogBuilder
import app.profile.viewmodel.ProfileViewModelFactory
import app.util.FlowObserver
import app.ui.binding.OnlinePhotoBinding
import com.bumptech.glide.signature.ObjectKey
import dorneren.PhotoPasportArgs
import passport.PhotoPassportState

class PhotoPasport : BindingFragment<OnlinePhotoBinding>(OnlinePhotoBinding::inflate), Validatable {

    @Inject
    lateinit var factory: ProfileViewModelFactory

    private lateinit var photoPassportViewModel: PhotoPassportViewModel

    /**
     * Arguments are read lazily on first access, and an IllegalStateException is thrown if the
     * fragment has none.
     */
    private val navArgs by NavArgsLazy(PhotoPasportArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment starts; the granted flag goes to onPermissionResult.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        RequestPermission()
    ) { onPermissionResult(it) }

    private companion object {
        private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    }

    /**
     * The array holds only CAMERA, so this is true exactly when the camera permission is granted.
     */
    private fun hasCameraPermission() = CAMERA_PERMISSIONS.all { permission ->
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun handleBackPress() {
        // The !! throws a NullPointerException if the state has no value yet; this runs from the
        // back image and from isValid.
        val currentStep = photoPassportViewModel.state.value?.currentStep!!
            if (currentStep <= 1) {
               val navController = findNavController()
                // Tells the previous screen that the photos are done
                val previousFragmentState = navController.previousBackStackEntry
                    // The flag is set before navigateUp, so the previous screen's savedStateHandle
                    // already holds it when that screen becomes current.
                    previousFragmentState?.savedStateHandle?.set("isPhotoLoaded", true)
                navController.navigateUp()

            } else {
                // From a later step this moves one page back, e.g. from step 3 to step 2.
                photoPassportViewModel.decrementPage()

            }

    }

    private fun observeEvents() {
        FlowObserver(viewLifecycleOwner, photoPassportViewModel.events.onEach { event ->
            when (event) {
                is PhotoPassportEvent.Message -> {
                    DialogBuilder(requireContext(), this)
                        .show {
                            title(text = context.getString(R.string.error))
                            message(text = event.text)
                            positiveButton(text = context.getString(R.string.close))
                        }
                }
                PhotoPassportEvent.UploadSuccess -> {

                    // After an upload succeeds, photos are reloaded so the state reflects the new
                    // one.
                    photoPassportViewModel.loadPhoto()
                }
                PhotoPassportEvent.LoadingFinished -> {
                    // Loading and LoadingFinished swap between the photo and the progress bar.
                    binding.photo.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                PhotoPassportEvent.Loading->{
                    binding.photo.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }) {}
    }

    private fun onNextClick(view: View) {
        val currentStep = photoPassportViewModel.state.value?.currentStep!!
            // Step 3 is the last one, so moving forward from it leaves the screen the same way as
            // going back from step 1.
            if (currentStep >= 3) {

                val navController = findNavController()
                val previousFragmentState = navController.previousBackStackEntry
                previousFragmentState?.savedStateHandle?.set("isPhotoLoaded", true)
                navController.navigateUp()

            } else {
                photoPassportViewModel.incrementPage()

            }

    }

    private fun openCamera() {
        if (hasCameraPermission()) {
            // Defaults to step 1 when the state has no value, unlike the back and next handlers,
            // which throw.
            val currentStep = photoPassportViewModel.state.value?.currentStep ?: 1

            val action = PhotoPasportDirections.createAction(
                step = currentStep,
                citizenship = navArgs.citizenshipId
            )

            findNavController().navigate(action)
        } else {
            // If the permission is granted, onPermissionResult repeats the same navigation; a
            // denial does nothing.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            val currentStep = photoPassportViewModel.state.value?.currentStep ?: 1

            val action = PhotoPasportDirections.createAction(
                step = currentStep,
                citizenship = navArgs.citizenshipId
            )

            findNavController().navigate(action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        photoPassportViewModel = ViewModelProvider(this, factory)
            .get(PhotoPassportViewModel::class.java)
        observeState()



        observeEvents()
        val photo = navArgs.photo
        if (photo != null) {
            // The URI string is reduced to its path for a File; path!! throws if the URI has no
            // path part.
            photoPassportViewModel.onPhotoTaken(File(photo.toUri().path!!))
        } else {
            photoPassportViewModel.loadPhoto()
        }
        // Runs after the photo handling, using the step and citizenship from the arguments.
        photoPassportViewModel.updatePhotoHints(navArgs.citizenshipId, navArgs.step)
        binding.addButton.setOnClickListener(::onTakePhotoClick)
        // The back image shares handleBackPress with isValid.
        binding.backImage.setOnClickListener(::onContinueClick)
        binding.nextButton.setOnClickListener(::onNextClick)


    }

    private fun onTakePhotoClick(view: View) = openCamera()

    private fun onContinueClick(view: View) = handleBackPress()

    private fun observeState() = photoPassportViewModel.observeState(viewLifecycleOwner) { state ->
        renderState(state)
        // Any step other than 1 or 2 shows the selfie description.
        binding.descriptionText.text = when (state.currentStep) {
            1 -> getString(R.string.checkOnlinePhotoMainPage)
            2 -> getString(R.string.checkOnlinePhotoRegistration)
            else -> getString(R.string.checkOnlinePhotoSelfie)
        }
    }

    private fun renderState(state: PhotoPassportState) {
        // The "replace photo" style is applied first; if the current step has no photo,
        // loadImageResource then resets it to "make photo" and hides next.
        binding.addButton.visibility = View.VISIBLE
        binding.nextButton.visibility = View.VISIBLE
        context?.let {
            binding.addButton.apply {
                background = ContextCompat.getDrawable(it, R.drawable.btn_transparent)
                text = getString(R.string.replace_photo)
                setTextColor(ContextCompat.getColor(it, R.color.colorTextBlack))
            }

        }
        binding.stepText.text = when (state.currentStep) {
            1 ->
                if (state.citizenship == Citizenship.RUSSIA)
                    getString(R.string.passport_first_russian) //1 страница паспорта
                else
                    getString(R.string.passport_first_foreign)
            2 ->
                getString(R.string.pasport_5)
            else -> getString(R.string.selfi_pasport)
        }

        // Only the entry at index currentStep - 1 is drawn, e.g. step 2 uses index 1; if the list
        // is shorter, nothing is loaded, and defaultPhotos[index] throws if that list is shorter
        // than photo.
        state.photo.forEachIndexed { index, uri ->
            if (index + 1 == state.currentStep) {
                if (uri.isNotEmpty()) {
                    loadImageFile(uri)
                } else {
                    val defaultPhoto = state.defaultPhotos[index]
                    loadImageResource(defaultPhoto)
                }

            }
        }

    }

    private fun loadImageFile(uri: String) {
        // The time-based signature gives each call a new cache key, so a file rewritten under the
        // same URI is fetched again instead of taken from Glide's cache.
        Glide.with(this)
            .load(Uri.parse(uri))
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .placeholder(R.drawable.pasportone)
            .override(400, 600)
            .into(binding.photo)
    }

    private fun loadImageResource(resId: Int) {
        // A default picture means the step has no photo yet, so next stays hidden until one is
        // taken.
        binding.nextButton.visibility=View.GONE
        resetButton()
        Glide
            .with(this)
            .load(resId)
            .override(400,600)
            .into(binding.photo)
    }



    private fun resetButton() {
        context?.let {
            binding.addButton.apply {
                background = ContextCompat.getDrawable(it, R.drawable.button_login)
                setText(R.string.make_photo)
                setTextColor(ContextCompat.getColor(it, R.color.colorTextWhite))
            }

        }
        binding.nextButton.visibility = View.GONE
    }

    /**
     * Always reports valid and, as a side effect, performs the same back step as the back image.
     */
    override fun isValid() = true.also { handleBackPress() }
}
