/*
 * Drives a registration screen. onViewCreated injects dependencies, builds the
 * RegistrationViewModel, seeds it with a stored install key and the navigation user type, then
 * wires the text fields, the clicks and one LiveData observer. Input flows one way into the view
 * model through text watchers and click handlers. The view model answers with ApiResult states,
 * which the observer turns into dialogs, field animations, submit-button changes or navigation.
 * onResume works with a CaptchaViewModel shared at activity scope: it either consumes a pending
 * result once or refreshes the submit button from form validity.
 */
package com.app.peshkariki.newPesh.newAuth.registration

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import app.ui.BindingFragment
import app.binding.captcha.CaptchaViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentRegistrationBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.ui.extensions.showToast
import app.factory.ViewModelFactory
import registration.RegistrationFragmentArgs
import app.registration.RegistrationViewModel
import state.ApiResult

class RegistrationFragment : BindingFragment<FragmentRegistrationBinding>(FragmentRegistrationBinding::inflate) {

    /**
     * Filled by appComponent.inject in onViewCreated; reading it before that throws, because it is
     * lateinit.
     */
    lateinit var factory: ViewModelFactory
    private lateinit var viewModel: RegistrationViewModel
    private val navArgs by navArgs<RegistrationFragmentArgs>()
    /**
     * Scoped to the activity rather than this fragment, so its index and hint values outlive
     * navigating away and back; onResume reads them.
     */
    private val counterViewModel by activityViewModels<CaptchaViewModel>()
    /**
     * Lazy because getString needs an attached context; it is first resolved in onViewCreated.
     */
    private val installKey by lazy { getString(R.string.key_response_install) }
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Shown for the FavoriteAdded state. The positive button carries login on to password
     * recovery, and cancelable(false) leaves the two buttons as the only way to close it. Nothing
     * is shown when the fragment is detached and context is null.
     */
    private fun showRecoverDialog(message: String, login: String) {
        context?.let {
            MaterialDialog(it).apply {
                title(text = getString(R.string.error))
                message(text = message)
                positiveButton(R.string.recover_password) {
                    findNavController()
                        .navigate(RegistrationDirections.toPasswordRecoveryFragment(login))
                }
                negativeButton(R.string.close)
                cancelable(false)
                lifecycleOwner(this@RegistrationFragment)
                show()
            }
        }
    }

    /**
     * Formats the phone field as the user types; each [000] or [00] group in the mask takes digits
     * only. The ValueListener ignores the extracted value, so the field's text reaches the view
     * model through the separate TextWatcher added in onViewCreated.
     */
    private fun setupPhoneMask() {
        val watcher = MaskedTextChangedListener(
            "+7 ([000]) [000]-[00]-[00]",
            true,
            binding.regPhone,
            null,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    complete: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) { }
            }
        )
        // The listener is registered for both edits and focus; the focus setter replaces any focus
        // listener the field had before.
        binding.regPhone.addTextChangedListener(watcher)
        binding.regPhone.onFocusChangeListener = watcher
        binding.regPhone.hint = "+7 (___) ___-__-__"
    }

    /**
     * Lists city names with the current choice preselected from getCityIndex. A pick is forwarded
     * with both its name and its position, and an index of -1 is ignored. CheckResult is
     * suppressed because the builder calls' return values go unused.
     */
    @SuppressLint("CheckResult")
    private fun showCityDialog(values: List<String>) {
        MaterialDialog(requireContext()).apply {
            title(text = "Город")

            listItemsSingleChoice(
                items = values,
                initialSelection = viewModel.getCityIndex()
            ) { _, index, text ->
                if (index != -1) {
                    viewModel.selectCity(text.toString(), index)
                }
            }

            lifecycleOwner(this@RegistrationFragment)
            show()
        }
    }

    /**
     * Changes only the look and clickability; the RatingError and OrderError states toggle
     * isEnabled separately.
     */
    private fun disableSubmitButton() {
        binding.buttonReg.setBackgroundResource(R.drawable.button_gray)
        binding.buttonReg.isClickable = false
    }

    private fun enableSubmitButton() {
        binding.buttonReg.setBackgroundResource(R.drawable.button_login)
        binding.buttonReg.isClickable = true
    }

    /**
     * Plays a one-second bounce on the given view; the observer uses it to point at one input
     * field.
     */
    private fun animateBounce(editText: View) {
        YoYo.with(Techniques.Bounce)
            .duration(1000)
            .playOn(editText)
    }

    /**
     * Works like showRecoverDialog but has only a close button; the OrderCancelled state opens it
     * with the view model's errorMessage.
     */
    private fun showErrorDialog(message: String) {
        context?.let {
            MaterialDialog(it).apply {
                title(text = getString(R.string.error))
                message(text = message)
                positiveButton(R.string.close)
                cancelable(false)
                lifecycleOwner(this@RegistrationFragment)
                show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must run first, because factory is read two steps below; the cast expects the
        // application to be MyApplication.
        val appComponent = (activity?.application as MyApplication).appComponent
        appComponent.inject(this)

        // The spinner starts hidden, and only the CourierFined state can show it again.
        binding.progressBar.visibility = View.GONE

        viewModel =
            ViewModelProvider(this, factory).get(RegistrationViewModel::class.java)

        binding.backArrow.setOnClickListener { onBackClick(it) }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing entry yields null, which is handed to setCaptchaToken unchanged.
        val key = sharedPreferences.getString(installKey, null)

        viewModel.setCaptchaToken(key)
        viewModel.setUserType(navArgs.userType)

        // The full name field is hidden for user type "1"
        binding.fio.visibility = if (navArgs.userType != "1") View.VISIBLE else View.GONE
        // Makes the links in the policy text clickable.
        binding.privatePolicy.movementMethod = LinkMovementMethod.getInstance()
        setupPhoneMask()

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The
        // equality branches match single state objects, while the is branches match types that
        // carry data such as isLoading, message and login. A state not listed here does nothing.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when {
                // BlacklistRemoved opens the city picker, and OrderLoaded writes the chosen
                // cityName back into the city field.
                state == ApiResult.BlacklistRemoved -> {
                    showCityDialog(viewModel.getCityNames())
                }
                state == ApiResult.OrderLoaded -> {
                    binding.editTextCity.setText(viewModel.cityName)
                }
                // Each of these five states bounces one field to draw attention to it: password,
                // phone, city, email and full name in turn.
                state == ApiResult.NoConnection -> {
                    animateBounce(binding.regPassword)
                }
                state == ApiResult.OrderNoConnection -> {
                    animateBounce(binding.regPhone)
                }
                state == ApiResult.OrderFatalError -> {
                    animateBounce(binding.editTextCity)
                }
                state == ApiResult.Loading -> {
                    animateBounce(binding.email)
                }
                state == ApiResult.Idle -> {
                    animateBounce(binding.fio)
                }
                // These four states switch the submit button: the first pair changes its
                // background and clickability, the second pair (RatingError, OrderError) changes
                // isEnabled.
                state == ApiResult.ApiResultFactory -> {
                    disableSubmitButton()
                }
                state == ApiResult.ErrorMessage -> {
                    enableSubmitButton()
                }
                state == ApiResult.TicketFound -> {
                    setupPhoneMask()
                }
                // RatingSent calls requestCaptcha, the same call a click on the city field makes.
                state == ApiResult.RatingSent -> {
                    viewModel.requestCaptcha()
                }
                // Moves to confirmation with the notice type and user type from the view model; 0
                // and the empty string are fixed arguments.
                state == ApiResult.BlacklistAdded -> {
                    findNavController().navigate(
                        RegistrationDirections.toConfirmationFragment(
                            viewModel.typeNotice,
                            0,
                            "",
                            viewModel.getUserType()
                        )
                    )
                }
                state == ApiResult.OrderCancelled -> {
                    showErrorDialog(viewModel.errorMessage)
                }
                state == ApiResult.CourierOnMap -> {
                    // The context check keeps getString and the toast from running after detach.
                    if (context != null) {
                        showToast(getString(R.string.bad_internet))
                    }
                }
                state == ApiResult.RatingError -> {
                    binding.buttonReg.isEnabled = true
                }
                state == ApiResult.OrderError -> {
                    binding.buttonReg.isEnabled = false
                }
                // Progress visibility follows isLoading of the carried state.
                state is ApiResult.CourierFined -> {
                    binding.progressBar.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
                }
                state is ApiResult.FavoriteAdded -> {
                    showRecoverDialog(state.message, state.login)
                }
                // FatalError navigates to the captcha screen with argument 0.
                state == ApiResult.FatalError -> {
                    findNavController().navigate(RegistrationDirections.toCaptchaFragment(0))
                }
            }
        }

        // Clicking the city field calls requestCaptcha; the city dialog itself opens only from the
        // BlacklistRemoved state.
        binding.editTextCity.setOnClickListener { onSubmitClick(it) }
        binding.buttonReg.setOnClickListener { onActionClick(it) }
        binding.tvLogin.setOnClickListener { onNavigateClick(it) }

        // Each watcher forwards the whole Editable to the view model after every change and leaves
        // the other two hooks empty. The pairings are fio to setContactName, email to setPhone,
        // regPhone to setIdentificationNumber, and the password layout's inner EditText to
        // setPassword.
        binding.fio.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.setContactName(editable)
                }
            })

        binding.email.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.setPhone(editable)
                }
            })

        binding.regPhone.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.setIdentificationNumber(editable)
                }
            })

        // editText is nullable here, so no watcher is added if the layout has no inner field.
        binding.regPassword.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.setPassword(editable)
                }
            })
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onSubmitClick(view: View) {
        viewModel.requestCaptcha()
    }

    private fun onActionClick(view: View) {
        viewModel.checkCaptchaAvailability()
    }

    /**
     * Leaves for the start screen through a navigation action rather than by popping the back
     * stack.
     */
    private fun onNavigateClick(view: View) {
        findNavController()
            .navigate(RegistrationDirections.toStartScreenFragment())
    }

    override fun onResume() {
        super.onResume()
        // Writes the stored password back into the field on every resume; the password watcher
        // then passes the same text to setPassword again.
        binding.regPassword.editText?.setText(viewModel.password)
        // A pending captcha result from the shared view model is consumed once
        if (counterViewModel.index == 1) {
            // hint carries the result value to the view model, and setting index back to 0 keeps a
            // later resume from submitting it twice.
            viewModel.onCaptchaSubmitted(counterViewModel.hint)
            counterViewModel.index = 0
        } else {
            // Without a pending result the button follows isFormValid; a form left incomplete
            // resumes with a grey, unclickable button.
            if (viewModel.isFormValid) {
                enableSubmitButton()
            } else {
                disableSubmitButton()
            }
        }
    }
}
