/*
 * Drives the login screen: every edit of the login or password field is pushed to
 * LoginTwoViewModel, and the enter button checks the phone-state permission before asking the view
 * model to authenticate. One state observer turns each LoginEvent into a UI effect, such as field
 * errors, dialogs, navigation or the server label, while a second stream of notifications is shown
 * as toasts. onViewCreated must inject the factory before creating the view model, and it
 * registers listeners and observers before calling getDev. Server domains are chosen in a
 * single-choice dialog whose positions match the indices from getDomainIndex.
 */
package com.app.peshkariki.newPesh.newTwoAuth.newLogin

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.dialog.DialogBuilder
import app.ui.binding.FrLoginBinding
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.BindingFragment
import app.navigation.NavigationHelper
import app.dialog.singleChoice
import app.factory.ViewModelFactory
import app.dialog.DialogSheet
import app.dialog.setTitle
import app.dialog.setMessage
import app.dialog.setButton
import javax.inject.Inject

class NewLoginTwoFragment :
    BindingFragment<FrLoginBinding>(FrLoginBinding::inflate) {

    /**
     * Assigned in onViewCreated; the listeners, observers and permission callbacks below all read
     * it.
     */
    private lateinit var viewModel: LoginTwoViewModel

    /**
     * Filled by the application component in onViewCreated and used only to build the view model.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Holds the non-cancelable wait dialog from showLoadingDialog so that a ClearFields event can
     * dismiss it; the domain picker is not stored here.
     */
    private var domainDialog: DialogSheet? = null

    /**
     * Labels for the domain picker. Each label's position equals the index getDomainIndex returns
     * for the matching url, and the tapped position is what setUrl receives.
     */
    private fun getDomainNames(): List<String> = listOf(
        "Боевой режим",
        "alt",
        "alt2",
        "alt3",
        "alt4",
        "alt5",
        "alt6",
        "alt7",
        "alt8",
        "alt9",
        "alt10",
        "test-api"
    )

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 205 is the request code used by requestPhonePermission; results for any other code are
        // ignored.
        if (requestCode == 205) {
            // Only the first entry is checked because only one permission is requested; an empty
            // result array, as after a cancelled prompt, falls to the error toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && permissions[0] == Manifest.permission.READ_PHONE_STATE
            ) {
                // On grant this goes back through the check, which now finds the permission held
                // and calls authenticate.
                checkPhonePermission()
            } else {
                showPhonePermissionError()
            }
        }
    }

    private fun checkPhonePermission() {
        // Authentication runs only once READ_PHONE_STATE is granted; otherwise the system prompt
        // is shown and the flow resumes in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            requestPhonePermission()
        else
            viewModel.authenticate()
    }

    private fun requestPhonePermission() {
        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 205)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)
        // Must come after injection, otherwise factory is still uninitialized.
        viewModel = ViewModelProvider(this, factory)[LoginTwoViewModel::class.java]

        binding.imageViewBack.setOnClickListener { onBackClick(it) }
        binding.btnRecoveryPassword.setOnClickListener { onRegisterClick(it) }

        binding.tlLogin.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onLoginChanged(s.toString())
            }
        })
        binding.tlPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPasswordChanged(s.toString())
            }
        })
        binding.tvLeft.setOnClickListener { onDomainOneClick(it) }
        binding.tvTitle.setOnClickListener { onDomainTwoClick(it) }
        binding.tvRight.setOnClickListener { onDomainThreeClick(it) }
        binding.btnEnter.setOnClickListener { onPermissionClick(it) }

        observeViewModel()
        // Called last, so the observers are already registered when the view model answers.
        viewModel.getDev()
    }

    // Position of the given API url in the domain list
    private fun getDomainIndex(url: String) = when (url) {
        "https://delivery.example/eApis/app/" -> 0
        "https://alt.delivery.example/eApis/app/" -> 1
        "https://alt2.delivery.example/eApis/app/" -> 2
        "https://alt3.delivery.example/eApis/app/" -> 3
        "https://alt4.delivery.example/eApis/app/" -> 4
        "https://alt5.delivery.example/eApis/app/" -> 5
        "https://alt6.delivery.example/eApis/app/" -> 6
        "https://alt7.delivery.example/eApis/app/" -> 7
        "https://alt8.delivery.example/eApis/app/" -> 8
        "https://alt9.delivery.example/eApis/app/" -> 9
        "https://alt10.delivery.example/eApis/app/" -> 10
        "https://test-api.delivery.example" -> 11
        else -> 10
    }

    private fun observeViewModel() {
        viewModel.observeState(viewLifecycleOwner) { event ->
            when (event) {
                is LoginEvent.ShowSnackbar -> {
                    // ShowSnackbar carries no data; the picker is opened for the view model's
                    // current url.
                    showDomainPicker(viewModel.url)
                }

                is LoginEvent.ShowDialog -> {
                    showMessageDialog(
                        title = event.title,
                        message = event.message,
                        isCancelable = event.isCancelable,
                        isButtonShow = event.isButtonShow
                    )
                }

                is LoginEvent.NavigateBack -> {
                    // NavigateBack moves forward to the confirmation screen with type "0" rather
                    // than popping the stack.
                    val action = LoginFragmentDirections
                        .actionLoginToConfirmation(type = "0")
                    NavigationHelper.from(this).navigate(action)
                }

                is LoginEvent.ShowLoading -> {
                    // ShowLoading opens the main activity and finishes the host activity, so
                    // pressing back does not return to login.
                    val action = LoginFragmentDirections.actionLoginToMainActivity()
                    NavigationHelper.from(this).navigate(action)
                    requireActivity().finish()
                }

                is LoginEvent.OpenForgotPassword -> {
                    // OpenForgotPassword and ShowToast set the empty-field errors on password and
                    // login; OpenRegistration and HideLoading clear them again.
                    binding.tlPassword.error = "Пароль не должен быть пустым"
                }

                is LoginEvent.ShowToast -> {
                    binding.tlLogin.error = "Логин не должен быть пустым"
                }

                is LoginEvent.ShowDevServer -> {
                    binding.tvServer.text = event.server
                }

                is LoginEvent.ShowError -> {
                    // ShowError opens the wait dialog that is stored in domainDialog and later
                    // closed by ClearFields.
                    showLoadingDialog()
                }

                is LoginEvent.ClearFields -> {
                    domainDialog?.dismiss()
                }

                is LoginEvent.HideLoading -> {
                    binding.tlLogin.error = null
                }

                is LoginEvent.OpenRegistration -> {
                    binding.tlPassword.error = null
                }

                is LoginEvent.Retry -> {}
            }
        }

        // Each notification becomes a toast only while the fragment still has a context.
        viewModel.observeEvents(viewLifecycleOwner) { notify ->
            if (context != null) showToast(notify.message)
        }
    }

    private fun showDomainPicker(url: String) {
        // An empty url means no picker is shown.
        if (url == "") return

        val domains = getDomainNames()
        // A url outside the known list falls to the else branch and preselects position 10, so an
        // unknown host shows the same checked item as the eleventh entry.
        val index = getDomainIndex(url)

        val context = context
        if (context != null) {
            DialogBuilder(context, viewLifecycleOwner).show {
                setTitle(text = "Домен")

                // Inside onSelect, index is the tapped position and shadows the preselected one;
                // it goes to setUrl together with its label before the dialog closes.
                singleChoice(
                    items = domains,
                    defaultSelectedIndex = index,
                    onSelect = { _, index, text ->
                        viewModel.setUrl(index, text)
                        dismiss()
                    }
                )
            }
        }
    }

    private fun showPhonePermissionError() {
        // Shown whenever the permission result is not a grant.
        showToast(getString(R.string.no_phone_permission))
    }

    private fun showMessageDialog(
        title: String,
        message: String,
        isCancelable: Boolean,
        isButtonShow: Boolean
    ) {
        val context = context
        if (context != null) {
            DialogBuilder(context, viewLifecycleOwner).show {
                setTitle(text = title)
                setMessage(text = message)
                setCancelable(isCancelable)
                // Without isButtonShow no button is added, so closing the dialog depends on
                // isCancelable alone.
                if (isButtonShow) setButton(text = getString(R.string.close))
            }
        }
    }

    private fun showLoadingDialog() {
        val context = context
        if (context != null) {
            // A later call replaces this reference, so ClearFields dismisses only the most recent
            // wait dialog.
            domainDialog = DialogBuilder(
                context,
                viewLifecycleOwner
            ).show {
                setTitle(text = "Авторизация")
                setMessage(text = "Пожалуйста, подождите")
                // Not cancelable by the user, so it stays open until ClearFields dismisses it.
                setCancelable(false)
            }
        }
    }

    private fun onBackClick(view: View) {
        // The back arrow pops the navigation stack instead of finishing the activity.
        NavigationHelper.from(this).navigateUp()
    }

    private fun onRegisterClick(view: View) {
        // Despite the listener's name, this button opens password recovery.
        val action = LoginFragmentDirections.actionLoginToPasswordRecovery()
        NavigationHelper.from(this).navigate(action)
    }

    private fun onDomainOneClick(view: View) {
        // Each of the three header views forwards its own fixed digit string; what the digits do
        // is handled in the view model.
        viewModel.appendDigit("1")
    }

    private fun onDomainTwoClick(view: View) {
        viewModel.appendDigit("2")
    }

    private fun onDomainThreeClick(view: View) {
        viewModel.appendDigit("3")
    }

    private fun onPermissionClick(view: View) {
        // Enter always goes through the permission check rather than calling authenticate
        // directly.
        checkPhonePermission()
    }

    companion object
}
