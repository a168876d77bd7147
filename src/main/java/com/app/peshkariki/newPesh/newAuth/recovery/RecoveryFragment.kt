/*
 * Shows a password-recovery screen where the user enters a masked phone number or an e-mail, feeds
 * each edit into RecoveryViewModel and reacts to its RecoveryEvent values by switching layouts,
 * showing errors or navigating. The activity-scoped CaptchaViewModel carries the login and the
 * phone/e-mail choice across the captcha screen. When the fragment resumes, onResume reads that
 * shared state to send the code or report the result. Injection must run before the view model is
 * created, and the view model must exist before any listener fires.
 */
package com.app.peshkariki.newPesh.newAuth.recovery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.RecoveryFragmentArgs
import app.ui.BindingFragment
import app.binding.captcha.CaptchaViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.ui.binding.RecoveryBinding
import app.factory.ViewModelFactory
import app.ui.extensions.showToast
import javax.inject.Inject

class RecoveryFragment : BindingFragment<RecoveryBinding>(RecoveryBinding::inflate) {

    /**
     * Scoped to this fragment and created in onViewCreated, so it is ready before onResume and
     * before any listener or observer uses it.
     */
    private lateinit var viewModel: RecoveryViewModel
    @Inject
    lateinit var factory: ViewModelFactory

    // Shared with the captcha screen through the activity scope
    private val authViewModel: CaptchaViewModel by activityViewModels()

    /**
     * Supplies the phone number that pre-fills the phone field.
     */
    private val argsViewModel: RecoveryFragmentArgs by navArgs()

    /**
     * An index of 1 restores the saved login and the phone flag, then sends the code with the
     * shared hint. The index is reset to 0 so a later resume does not send again. An index of 2
     * only shows a toast.
     */
    override fun onResume() {
        super.onResume()
        if (authViewModel.index == 1) {
            viewModel.onLoginChanged(authViewModel.captchaText)
            viewModel.phoneSelected = authViewModel.enabled
            viewModel.sendCode(authViewModel.hint)
            authViewModel.index = 0
        } else if (authViewModel.index == 2) {
            showToast("Вы не прошли проверку на бота")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication)
            .appComponent
            .inject(this)

        // Created only after inject(this), because ViewModelProvider needs the injected factory.
        viewModel =
            ViewModelProvider(this, factory)
                .get(RecoveryViewModel::class.java)

        binding.backImage.setOnClickListener {
            onBackClick(it)
        }

        val editTextMask1 = binding.phoneInput

        setupPhoneMask(editTextMask1)

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each e-mail edit updates the login, so clearing this field also sends an empty
            // login.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onLoginChanged(s)
            }

        })

        binding.loginText.setOnClickListener {
            onRetryClick(it)
        }

        binding.loginButton.setOnClickListener {
            onSendClick(it)
        }

        // Setting this text runs the mask listener, so a valid pre-filled number reaches the view
        // model as the login.
        binding.phoneInput.setText(
            argsViewModel.phone
        )

        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                // Clearing the e-mail field sends an empty login through its watcher before the
                // phone layout is shown.
                RecoveryViewModel.RecoveryEvent.SHOW_PHONE_TYPE -> {
                    binding.emailInput.text.clear()
                    binding.phoneInput.requestFocus()
                    binding.emailLayout.visibility = View.GONE
                    binding.phoneLayout.visibility = View.VISIBLE
                    binding.loginButton.text = "Позвонить"
                    binding.loginText.text = "Восстановить пароль через e-mail"
                }
                RecoveryViewModel.RecoveryEvent.SHOW_EMAIL_TYPE -> {
                    binding.phoneInput.text.clear()
                    binding.emailInput.requestFocus()
                    binding.phoneLayout.visibility = View.GONE
                    binding.emailLayout.visibility = View.VISIBLE
                    binding.loginButton.text = "Отправить"
                    binding.loginText.text = "Восстановить пароль по номеру телефона"
                }
                RecoveryViewModel.RecoveryEvent.SHOW_TOAST_MESSAGE -> {
                    showToast(viewModel.fieldError)
                }
                RecoveryViewModel.RecoveryEvent.SHOW_ERROR_MEASSAGE -> {
                    showErrorDialog(viewModel.serverError)
                }
                // Passes typeNotice, the literal 1 and the current login to the confirmation
                // screen.
                RecoveryViewModel.RecoveryEvent.LOAD_CONFIRM_CODE -> {
                    findNavController()
                        .navigate(
                            RecoveryFragmentDirections.actionToConfirmationFragment(
                                viewModel.typeNotice,
                                1,
                                viewModel.login
                            )
                        )
                }
                // For e-mail, an information dialog is shown first, and navigation happens only
                // from its button.
                RecoveryViewModel.RecoveryEvent.LOAD_CONFIRM_WITH_EMAIL -> {
                    showCodeDialog(viewModel.typeNotice, viewModel.login)
                }
                RecoveryViewModel.RecoveryEvent.ERROR_INTERNET -> {
                    showToast(viewModel.serverError)
                }
                RecoveryViewModel.RecoveryEvent.SHOW_ERROR_EMAIL -> {
                    binding.emailInput.error = "Укажите e-mail"
                }
                RecoveryViewModel.RecoveryEvent.SHOW_ERROR_PHONE -> {
                    binding.phoneInput.error = "Укажите телефон"
                }
                // Clickability and background change together, so the button looks disabled
                // whenever taps are ignored.
                RecoveryViewModel.RecoveryEvent.ENABLE_BUTTON_LOGIN -> {
                    binding.loginButton.setBackgroundResource(R.drawable.button_login)
                    binding.loginButton.isClickable = true
                }
                RecoveryViewModel.RecoveryEvent.DISABLE_BUTTON_LOGIN -> {
                    binding.loginButton.setBackgroundResource(R.drawable.button_gray)
                    binding.loginButton.isClickable = false
                }
                RecoveryViewModel.RecoveryEvent.SHOW_CAPTCHA -> {
                    findNavController().navigate(
                        RecoveryFragmentDirections.actionToCaptchaFragment(1)
                    )
                }
            }
        })
    }


    /**
     * The login and mode are stored in the shared model before the captcha check. If the captcha
     * screen opens, onResume can restore them when the user returns.
     */
    private fun onSendClick(v: View) {
        authViewModel.captchaText = viewModel.login
        authViewModel.enabled = viewModel.phoneSelected
        viewModel.checkIfCaptchaAvailable()
    }

    /**
     * Only a complete mask counts as valid. For example, typing 9991234567 gives "+7 (999)
     * 123-45-67", and that formatted string becomes the login. Any incomplete input sends an empty
     * login instead.
     */
    private fun setupPhoneMask(editText: EditText) {
        val phoneMask = "+7 ([000]) [000]-[00]-[00]"

        val matcher = MaskedTextChangedListener(phoneMask, true, editText, null,
            object : MaskedTextChangedListener.ValueListener {

                override fun onTextChanged(valid: Boolean, extractedValue: String, formattedValue: String) {
                    if (valid) {
                        val login = formattedValue
                        viewModel.onLoginChanged(login)
                    } else {
                        val login = ""
                        viewModel.onLoginChanged(login)
                    }
                }

            })

        // The same listener is both the text watcher and the focus listener, so formatting is kept
        // consistent on focus changes.
        editText.addTextChangedListener(matcher)
        editText.onFocusChangeListener = matcher
        editText.hint = "+7 (___) ___-__-__"
    }

    /**
     * The dialog cannot be cancelled, so its positive button is the only way out, and it navigates
     * to e-mail confirmation. This action takes the login first and the type second, the reverse
     * of the argument order used here.
     */
    private fun showCodeDialog(type: String, number: String) {
        context?.let {
            val dialog = MaterialDialog(it).apply {
                title(text = getString(R.string.information))
                message(text = "Код для восстановления пароля отправлен на Вашу почту. Введите его на следующем шаге.")
                positiveButton(
                    text = getString(R.string.clear)
                ) { _ ->
                    val action = RecoveryFragmentDirections.actionToEmailConfirmationFragment(
                        number, type)
                    this@RecoveryFragment.findNavController().navigate(action)
                }
                cancelable(false)
            }
            // Binds the dialog to the fragment's lifecycle so it is dismissed along with the
            // fragment.
            dialog.lifecycleOwner(this)
            dialog.show()
        }
    }

    /**
     * Does nothing when the fragment has no context, so the error is silently dropped if it is
     * detached.
     */
    private fun showErrorDialog(error: String) {
        context?.let {
            val dialog = MaterialDialog(it)
            dialog.title(text = it.getString(R.string.error))
            dialog.message(text = error)
            dialog.positiveButton(
                text = it.getString(R.string.close))
            dialog.lifecycleOwner(this)
            dialog.show()
        }
    }

    private fun onBackClick(v: View) {
        activity?.onBackPressed()
    }

    /**
     * Delegates switching between phone and e-mail to the view model, and the layout change then
     * arrives through the state observer's events.
     */
    private fun onRetryClick(v: View) {
        viewModel.switchLoginType()
    }
}
