/*
 * Confirms a phone number with a one-time code: the fragment reads its navigation arguments,
 * starts confirmation on a view model, and turns each effect that view model posts into a UI
 * change, dialog or navigation. An activity-scoped captcha view model carries the captcha outcome
 * back to this screen after navigating away and returning. The factory must be injected before the
 * view model is created, and the view model must exist before any effect arrives, so all setup
 * happens in onViewCreated.
 */
package com.app.peshkariki.newPesh.newAuth.confirm

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.confirm.args.ConfirmFragmentArgs
import app.ui.BindingFragment
import app.binding.captcha.CaptchaViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentConfirmCodeBinding
import app.ui.extensions.showToast
import app.logging.ErrorLogger
import app.util2.Utils
import app.factory.ViewModelFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

class ConfirmFragment :
    BindingFragment<FragmentConfirmCodeBinding>(
        FragmentConfirmCodeBinding::inflate
    ) {
    /**
     * Filled by appComponent.inject in onViewCreated; creating the view model before that fails on
     * the uninitialized property.
     */
    lateinit var factory: ViewModelFactory
    private lateinit var viewModel: ConfirmViewModel
    private val args: ConfirmFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so values set on the captcha screen are still here when this
     * fragment's view is recreated.
     */
    private val captchaViewModel: CaptchaViewModel by activityViewModels()

    private fun handleEffect(effect: ConfirmEmailEffect) {
        when (effect) {
            is ConfirmEmailEffect.ColorButtonEffect -> {
                // A true red flag gives the login drawable; false greys the button out.
                val id = if (effect.red) R.drawable.button_login else R.drawable.button_gray
                binding.confirmButton.setBackgroundResource(id)
            }

            is ConfirmEmailEffect.TextEffect -> {
                // The phone flag picks the auto-call wording over the SMS wording; both take the
                // same remaining time.
                if (effect.phone) {
                    showAutoCallHint(effect.timer)
                } else {
                    showSmsHint(effect.timer)
                }
            }

            is ConfirmEmailEffect.LoadFragmentEffect ->
                try {
                    // navigate throws if the action does not belong to the current destination,
                    // for example after a double trigger; the error is logged and the screen
                    // stays.
                    findNavController()
                        .navigate(
                            ConfirmationFragmentDirections
                                .actionToRecoveryNewPassword(effect.name, effect.code)
                        )
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                }


            is ConfirmEmailEffect.ErrorDialogEffect ->
                showErrorDialog(effect.message)

            is ConfirmEmailEffect.SuccessDialogEffect ->
                showSuccessDialog(effect.a)

            is ConfirmEmailEffect.ToastEffect ->
                if (context != null) showToast(getString(R.string.bad_internet))

            // The observer receives the current state again when this view is recreated, so a
            // navigate effect left in place could fire once more on return from the captcha.
            ConfirmEmailEffect.NavigateToCaptcha -> {
                viewModel.clearState()
                navigateToCaptcha()
            }

            ConfirmEmailEffect.UnitEffect -> {}
        }
    }

    /**
     * Seconds are truncated and padded to two digits: 45000 ms gives "45 сек.", 5000 gives "05
     * сек.", 1999 gives "01 сек.".
     */
    private fun formatTimer(millis: Long): String =
        "%02d сек.".format(
            Locale.getDefault(),
            TimeUnit.MILLISECONDS.toSeconds(millis)
        )

    private fun showErrorDialog(message: String) {
        // A blank message shows a generic toast rather than an empty dialog.
        if (message.isBlank()) {
            showToast(getString(R.string.unexpected_error))
            return
        }
        val sheet = MaterialDialog(requireContext()).apply {
            title(R.string.error)
            message(text = message)
            positiveButton(R.string.close)
        }
        // Binds the dialog to this fragment's lifecycle so it is dismissed with it.
        sheet.lifecycleOwner(this)
        sheet.show()
    }

    private fun showSuccessDialog(email: String?) {
        context?.let {
            MaterialDialog(it).apply {
                title(R.string.successful_signup)
                message(R.string.nice_to_meet_you)
                // Because the dialog is not cancelable, Ok is the only way out, and it always
                // leads on to the next screen.
                positiveButton(text = "Ok") { navigateToHelloClient(email) }
                cancelable(false)
            }.also { sheet ->
                sheet.lifecycleOwner(this)
                sheet.show()
            }
        }
    }

    private fun logoutUser() {
        try {
            // requireActivity throws when detached; that case is logged like any logout failure.
            Utils.logoutUser(requireActivity())
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun navigateToCaptcha() {
        try {
            findNavController()
                .navigate(ConfirmationFragmentDirections.actionToCaptcha())
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showAutoCallHint(timer: Long) {
        context?.let { ctx ->
            binding.confirmTextOne.setText(R.string.auto_call_explanation)
            binding.confirmTextTwo.setText(R.string.last_four_numbers_explanation)

            // A non-zero timer shows the countdown and hides the resend label; at zero the label,
            // whose click asks the view model about a captcha, replaces it.
            if (timer != 0L) {
                binding.sendLabel.visibility = View.GONE
                binding.timerText.visibility = View.VISIBLE
                binding.timerText.text = "Отправить SMS через ${formatTimer(timer)}"
            } else {
                val ss2 = SpannableString("Звонок не поступил? Подтвердить по SMS.")
                // Span offsets are tied to this literal text: 0..19 covers the question, 20 onward
                // the action, so changing the wording means recounting both ranges.
                ss2.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorTextBlack)),
                    0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss2.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorTextRed)),
                    20, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.sendLabel.text = ss2
                binding.timerText.visibility = View.GONE
                binding.sendLabel.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSmsHint(timer: Long) {
        context?.let { ctx ->
            binding.confirmTextOne.text =
                "На указанный Вами номер телефона была отправлена SMS."
            binding.confirmTextTwo.text = "Введите код из SMS ниже."

            // Same countdown-or-resend switch as the auto-call hint, with SMS wording.
            if (timer != 0L) {
                binding.sendLabel.visibility = View.GONE
                binding.timerText.visibility = View.VISIBLE
                binding.timerText.text = "Отправить еще раз через ${formatTimer(timer)}"
            } else {
                val ss2 = SpannableString("SMS не пришла? Отправить еще раз.")
                // Offsets 0..14 cover the question and 15..33 the whole action sentence; they must
                // be recounted if the text changes.
                ss2.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorTextBlack)),
                    0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss2.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorTextRed)),
                    15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.sendLabel.text = ss2
                binding.timerText.visibility = View.GONE
                binding.sendLabel.visibility = View.VISIBLE
            }
        }
    }

    private fun showKeyboard(view: View) {
        // Focus comes first, because the input method only opens for a focused view.
        view.requestFocus()
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // An account without an e-mail is asked for one first; that screen goes on to the hello pages.
    private fun navigateToHelloClient(email: String?) {
        try {
            findNavController()
                .navigate(
                    if (email.isNullOrEmpty()) ConfirmationFragmentDirections.actionToAddEmail(args.type)
                    else ConfirmationFragmentDirections.actionToHelloClient(
                        args.type
                    )
                )
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory)[ConfirmViewModel::class.java]
        val approve = args.approval
        val type = args.typeNotice
        val username = args.username
        // Confirmation starts only when both the notice type and the username arguments are
        // present.
        if (type != null && username != null) {
            viewModel.startConfirmation(type, args.typeConfirmCode, username, args.type)
        }
        // Bound to viewLifecycleOwner, so back logs the user out instead of popping this screen
        // and the callback goes away with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            logoutUser()
        }
        viewModel.getState().observe(viewLifecycleOwner) { handleEffect(it) }

        // Posted so the OTP view is attached to the window before the keyboard is requested.
        binding.otpView.post {
            showKeyboard(binding.otpView)
        }
        // The listener runs once all code digits are entered, not on each keystroke.
        binding.otpView.setOtpCompletionListener { code ->
            viewModel.onCodeChanged(code)
        }
        binding.sendLabel.setOnClickListener { viewModel.checkIfCaptchaAvailable() }
        binding.confirmButton.setOnClickListener { viewModel.submitCode() }
        binding.backArrow.setOnClickListener { logoutUser() }

        // Without an approval, captcha index 1 resends the code with the hint and resets the index
        // to 0, so a later view recreation does not resend; index 2 only shows the failed-check
        // toast.
        if (approve == null && captchaViewModel.index == 1) {
            viewModel.sendConfirmNumber(captchaViewModel.hint)
            captchaViewModel.index = 0
        } else if (captchaViewModel.index == 2) {
            showToast("Вы не прошли проверку на бота")
        }
        // With an approval argument and a passed captcha, the result goes to the view model;
        // confirmation was started once above.
        if (approve != null && captchaViewModel.index == 1) {
            viewModel.onCaptchaResult(approve, captchaViewModel.hint)
        }
    }
}
