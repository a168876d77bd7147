/*
 * Takes the new password twice, forwards every edit to RecoveryNewPassViewModel and renders each
 * RecoveryState it publishes. SmsSent makes render call login, and LoginSuccess opens the main
 * activity.
 */
package com.app.peshkariki.newPesh.newAuth.recoveryNewPass

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.factory.ViewModelFactory
import app.recovery.state.RecoveryState
import app.recovery.viewmodel.RecoveryNewPassViewModel
import app.ui.BindingFragment
import app.ui.binding.RecoveryNewPasswordBinding
import app.ui.extensions.showToast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import javax.inject.Inject

/**
 * The last step of password recovery: the new password twice, then the user is signed in with it.
 * Arguments: "username" (the account) and "code" (the confirmed recovery code).
 */
class RecoveryNewPassFragment :
    BindingFragment<RecoveryNewPasswordBinding>(RecoveryNewPasswordBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: RecoveryNewPassViewModel

    /**
     * Holds the dialog opened by Loading so HideLoading can dismiss it; the error dialog is not
     * kept.
     */
    private var loadingDialog: MaterialDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[RecoveryNewPassViewModel::class.java]

        // The account field is display-only; CodeReceived fills it from the state.
        binding.tlUsername.isEnabled = false
        binding.tlPassword.editText?.doAfterTextChanged { viewModel.setPassword(it) }
        binding.tlPasswordTwo.editText?.doAfterTextChanged { viewModel.setRepeatPassword(it) }
        binding.buttonSave.setOnClickListener { viewModel.submit() }
        binding.backArrow.setOnClickListener { findNavController().popBackStack() }

        viewModel.getState().observe(viewLifecycleOwner) { render(it) }
        // The "username" argument goes to setCode and "code" to setSmsCode; a missing argument is
        // passed on as null.
        viewModel.setCode(arguments?.getString("username"))
        viewModel.setSmsCode(arguments?.getString("code"))
    }

    private fun render(state: RecoveryState) {
        when (state) {
            is RecoveryState.CodeReceived -> binding.tlUsername.editText?.setText(state.code)
            RecoveryState.Typing -> {
                binding.tlPassword.error = null
                binding.tlPasswordTwo.error = null
            }
            // The save button's background only reflects validity; the click calls submit in every
            // case.
            RecoveryState.PasswordValid -> binding.buttonSave.setBackgroundResource(R.drawable.button_login)
            RecoveryState.PasswordInvalid -> binding.buttonSave.setBackgroundResource(R.drawable.button_gray)
            // Both messages are in Russian: this one says the password must be at least 6
            // characters long, the next that the passwords do not match.
            RecoveryState.FieldsEmpty -> binding.tlPassword.error = "Пароль должен быть не короче 6 символов"
            RecoveryState.PasswordMismatch -> binding.tlPasswordTwo.error = "Пароли не совпадают"
            // The loading dialog cannot be cancelled by the user, so only HideLoading or the
            // view's destruction closes it.
            RecoveryState.Loading -> loadingDialog = showDialog("Пожалуйста, подождите", cancelable = false)
            RecoveryState.HideLoading -> loadingDialog?.dismiss()
            // The new password is set: sign in with it.
            RecoveryState.SmsSent -> viewModel.login()
            RecoveryState.LoginSuccess -> {
                findNavController().navigate(RecoveryNewPassDirections.toMainActivity())
                // Finishing the current activity keeps the back button from returning to recovery.
                requireActivity().finish()
            }
            RecoveryState.Error -> showDialog(viewModel.getErrorMessage(), cancelable = true)
            RecoveryState.NoConnection -> showToast(getString(R.string.bad_internet))
        }
    }

    /**
     * A cancelable dialog is an error with a close button; a non-cancelable one is titled as
     * loading and has no button. lifecycleOwner dismisses it when the view is destroyed.
     */
    private fun showDialog(message: String, cancelable: Boolean): MaterialDialog =
        MaterialDialog(requireContext()).apply {
            title(text = getString(if (cancelable) R.string.error else R.string.loading))
            message(text = message)
            if (cancelable) positiveButton(R.string.close)
            cancelable(cancelable)
            lifecycleOwner(viewLifecycleOwner)
            show()
        }
}
