/*
 * Shows the confirmation-code screen and turns the view model's state into UI actions. On view
 * creation it injects dependencies, builds the view model, passes it the navigation arguments,
 * wires the click and code-entry listeners, and then observes the state. Code entry and confirm
 * clicks go to the view model. Each state it emits updates the button background, opens or closes
 * dialogs, shows a toast or navigates onward.
 */
package com.app.peshkariki.newPesh.newAuth.confirm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BindingFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.ConfirmCodeBinding
import app.ui.extensions.showToast
import javax.inject.Inject
import app.confirm.args.ConfirmEmailFragmentArgs
import app.factory.ViewModelFactory

class ConfirmEmailFragment : BindingFragment<ConfirmCodeBinding>(ConfirmCodeBinding::inflate) {
    private val args: ConfirmEmailFragmentArgs by navArgs()
    @Inject
    lateinit var factory: ViewModelFactory

    private var dialog: MaterialDialog? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        val viewModel = ViewModelProvider(this,
            factory)[ConfirmEmailViewModel::class.java]
        // Runs on every view creation, so a recreated view sends the same username and notice type
        // again.
        viewModel.onUsernameChanged(args.username, args.typeNotice)
        binding.sendLayout.setOnClickListener(::onSendLayoutClick)
        binding.backArrowImage.setOnClickListener(::onBackArrowClick)
        binding.otpView.setOtpCompletionListener { code ->
            onCodeEntered(viewModel, code)
        }
        binding.confirmButton.setOnClickListener { view ->
            onConfirmClick(
                viewModel,
                view
            )

        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // can never touch a stale binding.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ConfirmState.visibleSend -> setButtonBackground(state.visible)
                is ConfirmState.setColorButton -> setButtonBackground(state.red)

                is ConfirmState.loadingDialog -> {
                    if (state.visible) {
                        // Kept so a later loadingDialog with visible false can dismiss it; null
                        // when detached, making that dismiss a no-op.
                        dialog = showLoadingDialog()
                    } else {
                        dialog?.dismiss()
                    }
                }

                is ConfirmState.loadFragment -> {
                    navigateToNext(
                        state.code,
                        state.username
                    )
                }

                is ConfirmState.showErrorDialog -> {
                    showErrorDialog(state.message)
                }
                is ConfirmState.showToast -> {
                    // getString needs an attached fragment. The state's contents are ignored, and
                    // the same connection message is always shown.
                    if(context!=null){
                        showToast(getString(R.string.bad_internet))
                    }
                }
            }
        }
    }

    /**
     * Returns null when the fragment has no context, and then no dialog is created.
     */
    private fun showLoadingDialog()=
        context?.let {
            MaterialDialog(it).apply {
                title(text = getString(R.string.loading))
                message(text = getString(R.string.error_check_code))
                // Back and outside taps cannot close it; only a hiding loadingDialog or the
                // fragment's lifecycle ends it.
                cancelable(false)
                // The lifecycle extension ties the dialog to this fragment, so it is dismissed
                // when the fragment is destroyed.
                lifecycleOwner(this@ConfirmEmailFragment)
                show()
            }
        }
        private fun showErrorDialog(message:String){
        context?.let {
            MaterialDialog(it).apply {
                title(text = getString(R.string.error))
                message(text = message)
                positiveButton(R.string.close)
                cancelable(false)
                lifecycleOwner(this@ConfirmEmailFragment)
                show()
            }
        }
    }

    private fun navigateToNext(code: String, username: String) {
        // The generated action takes the username first and the code second.
        val action = ConfirmFragmentDirections.actionRecoveryNewPassword(
            username, code
        )
        findNavController().navigate(action)
    }

    private fun onSendLayoutClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onBackArrowClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onCodeEntered(viewModel: ConfirmEmailViewModel, code: String) {
        viewModel.onCodeChanged(code)
    }

    /**
     * The clicked view is ignored, and the code is submitted whatever colour the button shows.
     */
    private fun onConfirmClick(viewModel: ConfirmEmailViewModel, view: View) {
        viewModel.submitCode()
    }

    private fun setButtonBackground(enabled: Boolean) {
        // For example, true gives button_login and false gives button_gray. Only the background
        // changes; the button stays clickable.
        val bg = if (enabled)
            R.drawable.button_login
        else
            R.drawable.button_gray
        binding.confirmButton.setBackgroundResource(bg)
    }
}
