/*
 * Loads the page given by the blogPath navigation argument into a WebView and ties the WebView's
 * visibility to the notification permission on Android 13 and later. The permission is requested
 * once the view exists. A grant reveals the WebView. A denial opens either a rationale dialog or a
 * dialog that sends the user to system settings. A flag set before leaving for settings makes
 * onResume repeat the request on return. The back arrow, the dialogs' close buttons and isValid
 * all navigate to the start screen.
 */
package com.app.peshkariki.Fragment.blogPage

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BaseBindingFragment
import app.blog.BlogPageFragmentArgs
import app.blog.BlogPageViewModel
import app.blog.BlogPageViewModelFactory
import com.app.peshkariki.MyApplication
import app.ui.binding.BlogPageBinding
import app.dialog.DialogBuilder
import javax.inject.Inject
import app.ui.input.Validatable

class BlogPageFragment : BaseBindingFragment<BlogPageBinding>(), Validatable {

    /**
     * Filled by appComponent.inject in onViewCreated, so the field must not be read before that
     * call.
     */
    @Inject
    lateinit var factory: BlogPageViewModelFactory

    private lateinit var viewModel: BlogPageViewModel

    private val args: BlogPageFragmentArgs by navArgs()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            binding.webView.visibility = View.VISIBLE
        } else {
            // Below Android 13 a denial changes nothing. On 13 and later, the rationale dialog
            // appears if the system still allows explaining; otherwise, for example after a
            // permanent denial, the settings dialog appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        showPermissionRationale()
                    } else {
                        showPermissionSettingsDialog()
                    }
            }
        }
    }

    // Set when the user is sent to the system settings, so the request is repeated on return
    private var awaitingSettingsReturn = false

    override fun onResume() {
        super.onResume()
        // The permission is re-checked on every resume, so a grant made in system settings shows
        // the WebView when the user returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            binding.webView.isVisible = granted

            if (!granted && awaitingSettingsReturn) {
                // The flag is cleared before launching, so each trip to settings triggers at most
                // one new request.
                awaitingSettingsReturn = false
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // Older versions have no runtime notification permission, so the WebView is always
            // shown.
            binding.webView.isVisible = true
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BlogPageBinding.inflate(inflater, container, false)

    /**
     * Validation has a side effect: it always navigates to the start screen and then reports
     * success.
     */
    override fun isValid(): Boolean {
        navigateToStart()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)
        // The factory is usable here only because injection ran on the line above.
        viewModel = ViewModelProvider(this, factory).get(BlogPageViewModel::class.java)

        // An empty path leaves the WebView blank.
        if (args.blogPath.isNotEmpty()) {
            binding.webView.loadUrl(args.blogPath)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This request runs on every view creation, and the launcher callback sets the
            // WebView's visibility from the result.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        with(binding.webView.settings) {
            javaScriptEnabled = true
        }
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.backArrow.setOnClickListener {
            navigateToStart()
        }
    }

    private fun navigateToStart() {
        findNavController().navigate(BlogPageDirections.toStartScreen())
    }

    private fun showPermissionRationale() {
        DialogBuilder(requireActivity(), this).show {
            title(text = "Разрешение на уведомления")
            message(text = "Требуется разрешение на получение уведомлений")
            // The positive button asks again through the same launcher. The negative button leaves
            // for the start screen.
            positiveButton(text = "Предоставить") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            negativeButton(text = "Закрыть") {
                this@BlogPageFragment.findNavController()
                    .navigate(BlogPageDirections.toStartScreen())
            }
        }
    }

    private fun showPermissionSettingsDialog() {
        DialogBuilder(requireActivity(), this).show {
            title(text = "Разрешение на уведомления")
            message(text = "Требуется разрешение на получение уведомлений")
            positiveButton(text = "Предоставить") {
                // Opens this app's notification settings screen. The package extra is only added
                // on Android O and later.
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                    }
                }
                // The flag is set before leaving, so the onResume that runs on return sees it and
                // re-requests if the permission is still missing.
                awaitingSettingsReturn = true
                startActivity(intent)
            }
            negativeButton(text = "Закрыть") {
                this@BlogPageFragment.findNavController()
                    .navigate(BlogPageDirections.toStartScreen())
            }
        }
    }
}
