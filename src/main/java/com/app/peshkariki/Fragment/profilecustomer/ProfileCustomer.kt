/*
 * Runs the customer profile screen: it asks ProfileCustomerViewModel for a fresh user and renders
 * each emitted state into the header, the progress overlay, the notification badge and
 * MainActivity.settings. Menu rows navigate through the activity's root_container graph. An avatar
 * change first requests the camera permission, then offers gallery or camera; a gallery pick is
 * compressed and passed to saveAvatar at once, while a camera shot comes back later as a path in
 * AvatarUploadViewModel.photoUrl. Upload and logout each hold a non-cancelable dialog that a later
 * state closes. Injection happens in onViewCreated, so the injected factories and both view models
 * are unusable before it.
 */
package com.app.peshkariki.Fragment.profilecustomer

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.api.ApiService
import app.avatar.AvatarUploadViewModel
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.profile.viewmodel.ProfileViewModelFactory
import app.ui.BindingFragment
import app.ui.binding.CustomPhotoBinding
import app.ui.binding.ProfileCustomerBinding
import app.ui.extensions.hasPermissions
import app.util.UriFileUtils
import app.util2.Utils
import app.viewmodel3.ViewModelFactory2
import com.app.peshkariki.MyApplication
import com.app.peshkariki.Model.User
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.app.peshkariki.mainactivity.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

class ProfileCustomer : BindingFragment<ProfileCustomerBinding>(ProfileCustomerBinding::inflate) {

    @Inject
    lateinit var factory: ProfileViewModelFactory

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var factoryProfileCustomer: ViewModelFactory2

    /**
     * Shown by startLogout and closed only by the LogoutSuccess and LogoutError states; kept
     * separate from uploadDialog so the two flows never close each other's dialog.
     */
    private var loadingDialog: com.afollestad.materialdialogs.MaterialDialog? = null
    private var uploadDialog: com.afollestad.materialdialogs.MaterialDialog? = null

    /**
     * Set only when the hosting context is MainActivity; under any other host it stays
     * uninitialized, and the first read of settings throws UninitializedPropertyAccessException.
     */
    private lateinit var mainActivity: MainActivity
    lateinit var viewModel: AvatarUploadViewModel // ViewModel для загрузки аватара

    // Coroutine scope для управления жизненным циклом
    private val job = SupervisorJob()
    /**
     * The coroutines default to IO, and SupervisorJob keeps one failed child from cancelling the
     * rest; the scope lives until onDestroy, not until the view is destroyed.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Lazy because factoryProfileCustomer is injected only in onViewCreated; touching this
     * property earlier fails on the uninitialized lateinit factory.
     */
    private val profileViewModel: ProfileCustomerViewModel by lazy {
        ViewModelProvider(this, factoryProfileCustomer)[ProfileCustomerViewModel::class.java]
    }

    /**
     * Used only by openCamera as a fallback when the permission has gone missing; the avatar tap
     * uses the multi-permission launcher below.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onCameraPermissionResult(isGranted)
    }

    // Регистрация ActivityResultLauncher для получения фото из галереи
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePicked(result)
        }

    /**
     * Requests CAMERA as an array, so the result is a map, and only a full grant opens the photo
     * source dialog.
     */
    private var cameraPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionsResult(permissions)
        }

    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The chosen content Uri is copied to a File, compressed, and then uploaded; a result
            // with RESULT_OK but no data throws on the non-null assertion.
            uploadAvatar(Utils.compressImage(requireContext(), UriFileUtils.getFileFromUri(requireContext(), result.data?.data!!)))

        }
    }

    /**
     * Builds a GET_CONTENT picker limited to openable content of the listed MIME types, with the
     * result handled by onImagePicked.
     */
    private fun openGallery() {
        val mimeTypes = arrayOf(
            "image/*",
        )
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val sb = StringBuilder()
        for (i in 0 until mimeTypes.size) {
            sb.append(mimeTypes[i]).append("|")
        }
        intent.type = sb.substring(0, sb.length - 1)
        imagePickerLauncher.launch(intent)


    }

    private fun startLogout(){
        // The dialog is non-cancelable and cannot be dismissed by touch, so it stays until
        // observeProfileState receives a logout state.
        loadingDialog = context?.let {  DialogBuilder(it, this)
                .show {
                    title(text = context.getString(R.string.download))
                    message(text = context.getString(R.string.wait))
                    cancelable(false)
                    cancelOnTouchOutside(false)
                    show()
                }

        }
        // The outcome comes back through profileViewModel.state as LogoutSuccess or LogoutError,
        // and both paths end in a local logout.
        profileViewModel.logout()
    }

    private fun onAvatarClick() {
        // Only asks for the permission; showPhotoDialog runs from onPermissionsResult once it is
        // granted.
        cameraPermissionsLauncher.launch(arrayOf(android.Manifest.permission.CAMERA))
    }

    private fun onSettingsClick() {
        val toProfileEditingFragment = RootFragmentDirections.toProfileEditingFragment()
        try {
            // Every navigation handler looks up the controller on the activity's root container
            // and logs any failure, such as a missing controller or an action not valid from the
            // current destination, rather than crashing.
            val navController = Navigation.findNavController(requireActivity(), R.id.root_container)
            navController.navigate(toProfileEditingFragment)
        } catch (e: Exception) {
            // Обработка ошибок навигации, если необходимо
            ErrorLogger.log(e)
        }
    }

    private fun onInfoClick() {
        val toLegalEntityInfoFragment = RootFragmentDirections.toLegalEntityInfoFragment()
        try {
            val navController = Navigation.findNavController(requireActivity(), R.id.root_container)
            navController.navigate(toLegalEntityInfoFragment)
        } catch (e: Exception) {
            // Обработка ошибок навигации, если необходимо
            ErrorLogger.log(e)
        }
    }

    private fun onNotificationClick() {
        // Opens the news screen with isInnerFragment set to false when it is reached from this
        // profile.
        val toNewsAndOffersFragment = RootFragmentDirections.toNewsAndOffersFragment(
            isInnerFragment = false,
        )

        try {
            val navController = Navigation.findNavController(requireActivity(), R.id.root_container)
            navController.navigate(toNewsAndOffersFragment)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun onReferralClick(){
        val toClientPromotionCodeFragment = RootFragmentDirections.toClientPromotionCodeFragment()
        try {
            val navController = Navigation.findNavController(requireActivity(), R.id.root_container)
            navController.navigate(toClientPromotionCodeFragment)
        } catch (e: Exception) {
            // Обработка ошибок навигации, если необходимо
            ErrorLogger.log(e)
        }
    }

    //Запуск камеры
    private fun openCamera() {
        // Checks again at the moment of use because the permission can be revoked after the dialog
        // opened; the argument 4 is passed to the camera destination unchanged.
        if (hasPermissions(android.Manifest.permission.CAMERA)) {
            val toCameraFragment =
                RootFragmentDirections.toCameraFragment(4)
            try {
                val navController =
                    Navigation.findNavController(requireActivity(), R.id.root_container)
                navController.navigate(toCameraFragment)
            } catch (e: Exception) {
                // Обработка ошибок навигации, если необходимо
                ErrorLogger.log(e)
            }
        } else {
            // Запрос разрешения на камеру
            cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    /**
     * A denial does nothing, so the user stays on the profile with no message.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Разрешение получено, открываем камеру
            val toCameraFragment =
                RootFragmentDirections.toCameraFragment(4)
            try {
                val navController =
                    Navigation.findNavController(requireActivity(), R.id.root_container)
                navController.navigate(toCameraFragment)
            } catch (e: Exception) {
                // Обработка ошибок навигации, если необходимо
                ErrorLogger.log(e)
            }
        }
    }

    override fun onDestroy() {
        // Cancels the IO scope, and with it any pending logout or cache-clearing work, when the
        // fragment itself is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the camera screen leaves a file URI in photoUrl; its path is compressed
        // and uploaded, and photoUrl is reset to null so the same photo is not sent again.
        if (viewModel.photoUrl.value != null) {
            val file = Uri.parse(viewModel.photoUrl.value!!).path?.let {
                File(
                    it
                )
            }
            uploadAvatar(Utils.compressImage(requireContext(), file!!))
            viewModel.photoUrl.value = null
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(this).load(Uri.parse(mainActivity.settings.avatar)).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        (activity?.application as MyApplication).appComponent.inject(this)

        viewModel = ViewModelProvider(this, factory).get(AvatarUploadViewModel::class.java)

        // Shows the avatar cached in settings right away; the fresh avatar from fetchUser is
        // written back to settings in setUserInfo.
        Glide.with(this).load(Uri.parse(mainActivity.settings.avatar))
            .into(binding.imageViewCooAvatar)

        binding.imageViewCooAvatar.setOnClickListener { onAvatarClick() }

        binding.llSettings.setOnClickListener { onSettingsClick() }

        // legalEntityType 1 is the only value that shows the info entry. The same rule is applied
        // again after each fetch in updateLegalEntityVisibility; the row answers a tap whenever it is shown.
        binding.llInfo.setOnClickListener { onInfoClick() }
        // Same rule as updateLegalEntityVisibility, applied here so the row is correct before the
        // first fetch returns.
        if (mainActivity.settings.legalEntityType == 1) {
            binding.llInfo.visibility = View.VISIBLE
        } else {
            binding.llInfo.visibility = View.GONE
        }

        binding.llNotification.setOnClickListener { onNotificationClick() }

        binding.llReferralProgram.setOnClickListener { onReferralClick() }

        binding.tvVersionApp.text = getVersionText()

        // Reacts while the view is alive to a photo path set by the camera flow; it reads the
        // current value rather than the lambda argument and clears it after the upload.
        viewModel.photoUrl.observe(viewLifecycleOwner) { photoUrl ->
            if (viewModel.photoUrl.value != null) {
                val url = Uri.parse(viewModel.photoUrl.value!!).path
                val file = Utils.compressImage(requireContext(), File(url!!))
                uploadAvatar(file)
                viewModel.photoUrl.value = null
            }
        }

        binding.buttonExit.setOnClickListener{
            startLogout()
        }
        // The fetch starts before the observer is attached, and the observer still receives the
        // latest state because LiveData replays it.
        profileViewModel.fetchUser()
        observeProfileState() // Подписка на изменения состояния

        // Another destination can set the "premiumKey" entry on this back-stack entry's
        // savedStateHandle; a true value triggers a new fetchUser when the user returns.
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("premiumKey")
            ?.observe(viewLifecycleOwner) { data ->
                if (data) profileViewModel.fetchUser()
            }

    }


    /**
     * Copies the fetched user into the shared settings, then reapplies the info-row rule and has
     * MainActivity refresh its own state from those settings.
     */
    private fun setUserInfo(user: User) {
        mainActivity.settings.apply {
            avatar = user.avatar
            fio = user.fio
            rating = user.rating
            city = user.city
            phone = user.phone
            // Any premium string other than "0" is stored as 1, so "0" becomes 0 and "2" becomes
            // 1.
            premium = if (user.premium != "0") 1 else 0
            city_string = user.city_string
            balance = user.balance
            bonus_acc = user.bonus_acc
            type = user.type
            legalEntityType = user.legal_entity_type
            onDuty = user.isOnDuty
            dutySoon = user.dutySoon
            dutyCanBeEnabled = user.dutyCanBeEnabled
        }
        updateLegalEntityVisibility()
        mainActivity.refreshSettingsState()
    }

    private fun updateNotificationIndicator(hasNew: Boolean) {
        // The plain icon and the indicator take turns: with hasNew true the indicator shows and
        // the icon is hidden, and with false the reverse.
        binding.imageNotification.visibility = if (hasNew) View.GONE else View.VISIBLE
        binding.notificationIndicator.visibility = if (hasNew) View.VISIBLE else View.GONE
    }

    @SuppressLint("InflateParams")
    private fun showPhotoDialog() {
        val bindingDialog = CustomPhotoBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(mainActivity)
            .setView(bindingDialog.root)
            .create()

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each option starts its flow and then dismisses the dialog, so the picker or camera
        // screen opens over a closed dialog.
        bindingDialog.galleryText.setOnClickListener {
            openGallery()
            alertDialog.dismiss()
        }

        bindingDialog.cameraText.setOnClickListener {
            openCamera()
            alertDialog.dismiss()
        }

        bindingDialog.closeButton.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    private fun uploadAvatar(file: File) {
        // Если уже открыт диалог загрузки, закрываем его
        uploadDialog?.dismiss()
        // The new dialog is cancelable, unlike the logout dialog, and it is closed by the
        // AvatarSaved, SaveAvatarError or SaveAvatarNoConnection states.
        uploadDialog =
            context?.let {
                DialogBuilder(it, this).show {
                    title(text = context.getString(R.string.download))
                    message(text = context.getString(R.string.wait_loading_image))
                    cancelable(false)
                }
            }

        // Отправляем аватар в ViewModel
        profileViewModel.saveAvatar(file)
    }


    // Функция для изменения видимости infoLayout в зависимости от условия
    private fun updateLegalEntityVisibility() {
        binding.llInfo.visibility = if (mainActivity.settings.legalEntityType == 1) View.VISIBLE else View.GONE
    }



    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // all returns true on an empty map, so a result with no entries would still open the
        // dialog.
        val allPermissionsGranted = permissions.values.all { it }
        if (allPermissionsGranted) {
            // Открыть диалог только после получения всех разрешений
            showPhotoDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Приведение типа context к MainActivity
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    private fun getVersionText(): String {
        // A fixed string shown as is in tvVersionApp; it is not read from the package info.
        return "Версия: 4.5.10"
    }

    private fun observeProfileState() {
        // Observed with viewLifecycleOwner, so the binding is live whenever a state arrives.
        profileViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProfileCustomerState.Initial -> Unit
                is ProfileCustomerState.Loading -> {
                    // Показ загрузки
                    binding.frProgressBarProfileCustomer.visibility = View.VISIBLE
                }
                is ProfileCustomerState.SuccessGetProfile -> {
                    // Успешная загрузка данных
                    binding.frProgressBarProfileCustomer.visibility = View.INVISIBLE
                    binding.textViewFIO.text = state.user.fio
                    binding.textViewId.text = "ID: ${state.user.id}"
                    setUserInfo(state.user)
                    // The badge is set only after a successful profile load, from the view model's
                    // isHasNewPush flag.
                    updateNotificationIndicator(profileViewModel.isHasNewPush)
                }
                is ProfileCustomerState.Unauthorized -> {
                    // Ошибка авторизации
                    binding.frProgressBarProfileCustomer.visibility = View.INVISIBLE
                    // On an authorization failure the view model's error message is passed to
                    // MainActivity's update dialog.
                    mainActivity.showUpdateDialog(desc = profileViewModel.errorMessage)
                }
                is ProfileCustomerState.ShowNewPush -> {
                    // The cache is cleared on IO; the picture is loaded into the view on the main thread.
                    scope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            Glide.get(mainActivity).clearDiskCache() // очищаем кэш на диске (в фоновом потоке)
                        }
                        try {
                            Glide.with(this@ProfileCustomer)
                                .load(Uri.parse(profileViewModel.avatar))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.imageViewCooAvatar)
                            // The flag is reset only after the image request is queued without an
                            // exception; if the load throws, it stays as it was.
                            profileViewModel.isAvatarSaved = false
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                            Utils.showToast("Error load glide in Profile Courier")
                        }
                    }
                }
                is ProfileCustomerState.SaveAvatarError -> {
                    // Closes the upload dialog before showing the error dialog, so the two are
                    // never stacked.
                    uploadDialog?.dismiss()
                    context?.let {
                        DialogBuilder(it, this)
                            .show {
                                title(text = context.getString(R.string.error))
                                positiveButton(text = context.getString(R.string.close))
                            }
                    }

                }
                is ProfileCustomerState.SaveAvatarNoConnection -> {
                    // With no connection the upload dialog is simply closed, with no dialog of its
                    // own.
                    uploadDialog?.dismiss()
                }
                is ProfileCustomerState.AvatarSaved -> {
                    // The success dialog is built with a close button only, and uploadDialog is
                    // dismissed both before and after it.
                    uploadDialog?.dismiss()
                    context?.let {
                        DialogBuilder(it, this)
                            .show {
                                title(text = context.getString(R.string.information))
                                message(text = context.getString(R.string.photo_uploaded_successfully))
                                positiveButton(text = context.getString(R.string.close))
                            }

                    }
                    uploadDialog?.dismiss()
                }
                is ProfileCustomerState.LogoutSuccess -> {
                    try {
                        loadingDialog?.dismiss()
                        // The local logout runs on IO after the loading dialog closes; an
                        // exception thrown inside the coroutine is not caught by this try block.
                        scope.launch (Dispatchers.IO) {
                            Utils.logoutUser(mainActivity)
                        }
                    }catch (ex: Exception) {
                        ErrorLogger.log(ex)
                    }



                }
                is ProfileCustomerState.LogoutError -> {
                    loadingDialog?.dismiss()
                    // A failed server logout still logs out locally, in the same way as
                    // LogoutSuccess.
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            Utils.logoutUser(mainActivity)
                        }
                    }
                }
            }
        }
    }
}
