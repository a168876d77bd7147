/*
 * Presents an editable passport and identity form for online verification and submits it through
 * OnlineProfileViewModel. onViewCreated injects the factory, obtains the view model, starts
 * observing events and state, and asks for loadCheckOnline only when the state has no status yet.
 * Each state emission passes through observeState, which refreshes the photo list, field text and
 * errors, editability, date picker, document fields and submit button in that order. Edits flow
 * the other way: text watchers, the citizenship spinner and the date picker call updateTextField,
 * setCountry and updateBirthDate, and the new state returns through the same observer. One-shot
 * events become toasts or dialogs, and the info dialogs navigate away when confirmed.
 */
package com.app.peshkariki.Fragment.CheckOnline.onlineprofile

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.util.observeInLifecycle
import app.ui.extensions.setTextIfChanged
import app.ui.binding.OnlineProfileBinding
import app.ui.BindingFragment
import app.dialog.DialogSheet
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.profile.viewmodel.ProfileViewModelFactory
import datepicker.DatePickerDialog
import app.ui.extensions.showToast
import kotlinx.coroutines.flow.onEach
import app.list.DelegatingDiffAdapter
import app.photo.createPhotoDelegate
import app.profile.Citizenship
import app.profile.ProfileField
import app.profile.OnlineProfileState
import validation.isProfileValid
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class OnlineProfile :
    BindingFragment<OnlineProfileBinding>(OnlineProfileBinding::inflate) {

    /**
     * Filled by the application component's inject call in onViewCreated, which must run before
     * ViewModelProvider reads it.
     */
    @Inject
    lateinit var factory: ProfileViewModelFactory

    private lateinit var viewModel: OnlineProfileViewModel

    /**
     * Rebuilt on every state emission by showDatePicker and only shown by onBirthDateClick.
     */
    private lateinit var dateDialog: DatePickerDialog

    /**
     * Per-view flag: onDestroyView resets it so the next view's fresh edit texts receive their
     * watchers.
     */
    private var watchersAdded = false

    // Maps a citizenship code to its position in the citizenship spinner.
    private fun setCitizenshipSelection(code: Int) {
        // Example: code 4 selects position 1. A null citizenship arrives as 0 and, like any
        // unlisted code, selects position 0. The spinner listener in onViewCreated repeats this
        // table, so both must change together.
        val pos = when (code) {
            1 -> 0
            4 -> 1
            3 -> 2
            else -> 0
        }
        // Re-selecting only on a real difference keeps repeated emissions from touching the
        // spinner.
        if (binding.spinnerCitizenship.selectedItemPosition != pos) {
            binding.spinnerCitizenship.setSelection(pos)
        }
    }

    /**
     * Status codes 0 and 2 make the form editable. Any other code, and a null status, disables it.
     * Code 2 also shows the admin public comment when it is non-empty and hides the photo
     * description.
     */
    private fun updateVerification(st: OnlineProfileState) {
        when (st.status?.code) {
            0 -> {
                setFieldsEnabled(true)
                // Called on every state emission while the code is 0 or 2; the watchers are
                // attached only once per view, so a keystroke sends a single update.
                addFieldWatchers()
            }
            2 -> {
                setFieldsEnabled(true)
                addFieldWatchers()
                if(st.adminPublicComment.isNotEmpty()) {
                    if (binding.textViewAdminComment.text != st.adminPublicComment) {
                    binding.textViewAdminComment.text = st.adminPublicComment
                    }
                    binding.textViewAdminComment.visibility = View.VISIBLE
                } else {
                    binding.textViewAdminComment.visibility = View.GONE
                }
                binding.photoDescription.visibility = View.GONE
            }
            else -> {
                setFieldsEnabled(false)
            }
        }

        // The formatted status string is compared first so unchanged text is not rewritten on each
        // emission.
        if (binding.textViewStatus.text != getString(R.string.status, st.statusText)) {
            binding.textViewStatus.text = getString(R.string.status, st.statusText)
        }
        // A null citizenship passes 0, which lands on spinner position 0.
        setCitizenshipSelection(st.citizenship?.code ?: 0)
    }

    /**
     * Every edit text carries a watcher from addFieldWatchers that forwards each change to the
     * view model, so any text written here re-enters the view model as an update. Errors are set
     * for invalid fields and cleared otherwise.
     */
    private fun showFieldErrors(st: OnlineProfileState) {
        binding.tlComment.editText?.setTextIfChanged(st.userComment)
        binding.tlSeries.editText?.setTextIfChanged(st.passportSeries.value)
        binding.tlNumber.editText?.setTextIfChanged(st.passportNumber.value)
        binding.passportNumberNotRussian.editText?.setTextIfChanged(st.foreignPassportNumber.value)
        binding.tlFIO.editText?.setTextIfChanged(st.name.value)
        binding.tlDate.editText?.setTextIfChanged(st.dateOfBirth.value)

        if (!st.passportSeries.valid) binding.tlSeries.error =
            getString(R.string.provide_series)
        else binding.tlSeries.isErrorEnabled = false

        if (!st.passportNumber.valid) binding.tlNumber.error =
            getString(R.string.provide_passport_number)
        else binding.tlNumber.isErrorEnabled = false

        if (!st.foreignPassportNumber.valid) binding.passportNumberNotRussian.error =
            getString(R.string.provide_passport_number)
        else binding.passportNumberNotRussian.isErrorEnabled = false

        if (!st.name.valid) binding.tlFIO.error =
            getString(R.string.provide_full_name)
        else binding.tlFIO.isErrorEnabled = false

        // Any invalid birth date shows the age message, whatever made it invalid.
        if (!st.dateOfBirth.valid) binding.tlDate.error =
            getString(R.string.no_18_years_old)
        else binding.tlDate.isErrorEnabled = false

        // An empty photo list, or photos whose photo value is empty, keeps the "make photo" label.
        val hasPhotos = st.photos.any { it.photo.isNotEmpty() }
        if (!hasPhotos) binding.buttonPhoto.text =
            getString(R.string.make_photo)
        else binding.buttonPhoto.text =
            getString(R.string.change_photo)
    }

    /**
     * Each watcher sends the whole field text with its ProfileField to updateTextField, so the
     * view model always receives complete values rather than deltas.
     */
    private fun addFieldWatchers() {
        if (watchersAdded) return
        watchersAdded = true
        binding.tlSeries.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateTextField(s.toString(), ProfileField.PASSPORT_SERIES)
                // The check is for exactly four characters, so focus moves on the fourth typed
                // character but not when longer text is pasted in one step.
                if (s?.length == 4) binding.tlNumber.editText?.requestFocus()
            }
        })

        binding.tlNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateTextField(s.toString(), ProfileField.PASSPORT_NUMBER)
            }
        })

        binding.passportNumberNotRussian.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateTextField(s.toString(), ProfileField.FOREIGN_PASSPORT_NUMBER)
            }
        })

        binding.tlFIO.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateTextField(s.toString(), ProfileField.NAME)
            }
        })

        binding.tlDate.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateTextField(s.toString(), ProfileField.BIRTH_DATE)
                // Any non-empty value moves focus to the name field, including a date written from
                // state by showFieldErrors or chosen in the picker.
                if (!s.isNullOrEmpty()) binding.tlFIO.editText?.requestFocus()
            }
        })

        binding.tlComment.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateTextField(s.toString(), ProfileField.USER_COMMENT)
            }
        })

        // The birth date is picked from the dialog on click; onBirthDateClick shows the dialog
        // built by the latest state emission.
        binding.tlDate.editText?.setOnClickListener {
            onBirthDateClick()
        }

        binding.buttonPhoto.visibility = View.VISIBLE
    }

    /**
     * Russian citizenship needs valid name, birth date, series and number. Every other
     * citizenship, including null, needs valid name, birth date and foreign passport number. The
     * Boolean result reports whether the button was enabled; observeState does not use it.
     */
    private fun updateSubmitButton(st: OnlineProfileState): Boolean {
        when (st.citizenship) {
            Citizenship.RUSSIA -> {
                if (st.name.valid && st.dateOfBirth.valid && st.passportNumber.valid && st.passportSeries.valid) {
                    binding.buttonFinish.setBackgroundResource(R.drawable.button_login)
                    binding.buttonFinish.isEnabled = true
                    return true
                } else {
                    binding.buttonFinish.setBackgroundResource(R.drawable.button_gray)
                    binding.buttonFinish.isEnabled = false
                }
            }
            else -> {
                if (st.name.valid && st.dateOfBirth.valid && st.foreignPassportNumber.valid) {
                    binding.buttonFinish.setBackgroundResource(R.drawable.button_login)
                    binding.buttonFinish.isEnabled = true
                    return true
                } else {
                    binding.buttonFinish.setBackgroundResource(R.drawable.button_gray)
                    binding.buttonFinish.isEnabled = false
                }
            }
        }
        // Reached only from the two disabled branches.
        return false
    }

    /**
     * Series and number are switched on their inner edit texts, while the other fields are
     * switched on their layouts.
     */
    private fun setFieldsEnabled(enabled: Boolean) {
        binding.tlSeries.editText?.isEnabled = enabled
        binding.tlNumber.editText?.isEnabled = enabled
        binding.passportNumberNotRussian.isEnabled = enabled
        binding.tlFIO.isEnabled = enabled
        binding.tlDate.isEnabled = enabled
        binding.tlComment.isEnabled = enabled
        binding.spinnerCitizenship.isEnabled = enabled
        binding.buttonPhoto.visibility = if (enabled) View.VISIBLE else View.GONE

        // Reset on each emission. updateSubmitButton runs later in the same emission and replaces
        // this with the enabled or gray drawable.
        binding.buttonFinish.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_login)
        binding.spinnerCitizenship.background = ContextCompat.getDrawable(
            requireContext(),
            if (enabled) R.drawable.spinner_border else R.drawable.spinner_border_disabled
        )
    }

    /**
     * Builds the picker without showing it. A stored date seeds the picker. An empty value seeds
     * the current date.
     */
    private fun showDatePicker(st: OnlineProfileState) {
        val currentDate = if (st.dateOfBirth.value.isNotEmpty()) {
            // The stored value is read as day/month/year, for example 15/03/1990. onDatePicked
            // sends a different pattern, so what this parses depends on what updateBirthDate
            // stores.
            SimpleDateFormat("dd/MM/yyyy", Locale.UK).parse(st.dateOfBirth.value)
        } else {
            Date()
        }

        dateDialog = DatePickerDialog.Builder(context)
            .setBottomSheet()
            .setDate(currentDate)
            .setCancelable(false)
            .setOutsideTouchable(false)
            .setTouchable(false)
            .setShowDays(true)
            .setRange(true)
            .setShowYears(true)
            .setColor(Color.parseColor("#F13329"))
            .setTextColor(Color.WHITE)
            .setTitle(getString(R.string.date_birth))
            .setListener { date -> onDatePicked(date) }
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        // Injection on the line above must come first because factory is a lateinit field.
        viewModel = ViewModelProvider(this, factory)[OnlineProfileViewModel::class.java]

        // Both observers are attached before any load is requested, so the load's state and events
        // reach this view.
        observeEvents()
        observeState()

        // A view model kept across view recreation still holds its status and is not loaded again.
        if(viewModel.state.value?.status == null)
            viewModel.loadCheckOnline()

        binding.frOnlineProfileImageViewBack.setOnClickListener { onBackClick(view) }
        // The adapter is a fragment field, so a recreated view reuses it along with its current
        // items.
        binding.passportPhotoRecycler.adapter = adapter
        binding.spinnerCitizenship.adapter = ArrayAdapter(
            requireContext(), R.layout.layout_spinner,
            resources.getStringArray(R.array.spinner_citizenship)
        )
        binding.spinnerCitizenship.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Converts the current state to a spinner position with the same table as
                    // setCitizenshipSelection. setCountry runs only for a user choice that
                    // differs, so setCitizenshipSelection echoing the state does not call back
                    // into the view model.
                    val st = viewModel.state.value
                    val currentPosition = when (st?.citizenship?.code) {
                        1 -> 0
                        4 -> 1
                        3 -> 2
                        else -> 0
                    }
                    if (currentPosition != position) {
                        // Passes the spinner position, not a citizenship code.
                        viewModel.setCountry(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        binding.buttonPhoto.setOnClickListener { onPhotoClick(it, view) }

        binding.buttonFinish.setOnClickListener {
            val status = viewModel.state.value?.status
            // Codes 0 and 2 submit after validation. Code 4 gets the rejection message. Any other
            // code, or a null status, gets the pending-request message. Both info dialogs lead to
            // the delivery methods screen.
            when (status?.code) {
                0, 2 -> {
                    // The !! holds here because a non-null status was just read from this same
                    // state.
                    if (isProfileValid(viewModel.state.value!!)) {
                        viewModel.checkOnlineSend()
                    } else {
                        showToast(getString(R.string.check_correctness_data))
                    }
                }
                4 -> showInfoDialog(R.string.information, R.string.rejected_online_verification, false)
                else -> showInfoDialog(R.string.information, R.string.request_online_verification, false)
            }
        }

        // Another destination can set isPhotoLoaded on this entry's saved state handle. A true
        // value reloads the photos when this screen observes it.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<Boolean>("isPhotoLoaded")?.observe(viewLifecycleOwner) { loaded ->
            if (loaded) {
                viewModel.loadPhotos()
            }
        }
    }

    private fun showDocumentFields(citizenship: Citizenship) {
        when (citizenship) {
            Citizenship.RUSSIA -> {
                binding.tlSeries.visibility = View.VISIBLE
                binding.tlNumber.visibility = View.VISIBLE
                binding.passportNumberNotRussian.visibility = View.GONE
            }
            else -> {
                binding.tlSeries.visibility = View.GONE
                binding.tlNumber.visibility = View.GONE
                binding.passportNumberNotRussian.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The keyboard is hidden with the root view's window token before leaving. A null citizenship
     * is sent as 1. Navigation exceptions are logged instead of propagating.
     */
    private fun onPhotoClick(current: View, view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        val st = viewModel.state.value
        val citizenshipId = st?.citizenship?.code ?: 1
        val action = CheckOnlineProfileFragmentDirections.toPassportPhotoAction(citizenshipId = citizenshipId)
        try {
            findNavController().navigate(action)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private val adapter = DelegatingDiffAdapter(createPhotoDelegate())

    private fun observeState() {
        viewModel.observeState(viewLifecycleOwner) { st ->
            if (adapter.items != st.shownPhotos)
                adapter.items = st.shownPhotos

            // Order matters: setFieldsEnabled inside updateVerification resets the finish button,
            // and updateSubmitButton must run after it to set the final appearance.
            showFieldErrors(st)
            updateVerification(st)
            // Runs on every emission, so dateDialog is rebuilt each time. It is assigned here, and
            // onBirthDateClick and onDestroyView read it; onDestroyView checks that it has been
            // assigned before reading it.
            showDatePicker(st)
            st.citizenship?.let { showDocumentFields(it) }
            updateSubmitButton(st)
        }
    }

    private fun observeEvents() {
        // The idle and empty events show short toasts. The error event shows the server message in
        // a dialog. The done event shows a dialog that returns to the root.
        viewModel.events.onEach { event ->
            when (event) {
                is OnlineProfileEvent.IdleState ->
                    showToast(getString(R.string.error))
                is OnlineProfileEvent.EmptyState ->
                    showToast(getString(R.string.no_internet_connection))
                is OnlineProfileEvent.ErrorState -> {
                    // Binding the dialog to this fragment's lifecycle lets the library dismiss it
                    // when the fragment is destroyed.
                    val dialog = MaterialDialog(requireContext()).lifecycleOwner(this)
                    dialog.title(text = dialog.context.getString(R.string.error))
                    dialog.message(text = event.messageError)
                    dialog.positiveButton(text = dialog.context.getString(R.string.close))
                    dialog.show()
                }
                is OnlineProfileEvent.DoneState ->
                    showInfoDialog(R.string.information, R.string.request_online_verification, true)
            }
        }.observeInLifecycle(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // The isInitialized check covers a view destroyed before the first state emission built a
        // picker.
        if (::dateDialog.isInitialized && dateDialog.isShowing) {
            dateDialog.dismiss()
        }
        watchersAdded = false
        super.onDestroyView()
    }

    private fun onDatePicked(date: Date) {
        // Example: 15 March 1990 at midnight is sent as 1990-03-15T00:00.
        val formatted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.UK).format(date)
        viewModel.updateBirthDate(formatted)
    }

    /**
     * close is true only for the done event, which returns to the root. The other callers pass
     * false and go to the delivery methods screen.
     */
    private fun showInfoDialog(titleRes: Int, messageRes: Int, close: Boolean) =
        DialogBuilder(requireContext(), this).show {
            title(text = getString(titleRes))
            message(text = getString(messageRes))
            positiveButton {
                dismiss()
                val action = if (close) {
                    CheckOnlineProfileFragmentDirections.toRootAction()
                } else {
                    CheckOnlineProfileFragmentDirections.toDeliveryMethodsAction()
                }
                try {
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }

    private fun onBirthDateClick() {
        // Guarding on isShowing stops repeated taps from showing the same dialog twice.
        if (!dateDialog.isShowing) {
            dateDialog.show()
        }
    }

    /**
     * Returns popBackStack's result, which the click listener discards.
     */
    private fun onBackClick(view: View) =
        findNavController().popBackStack()
}
