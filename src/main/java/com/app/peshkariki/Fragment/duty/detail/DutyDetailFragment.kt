/*
 * Lets the user pick a metro station for a duty slot and sign up for it. The slot's tariff and
 * date come from the navigation args. Text typed in the search field goes to DutyDetailViewModel,
 * and the fragment draws that view model's filtered stations, selected station, loading state and
 * events. Picking a station fills the field and shows the apply button. Confirming in a dialog
 * calls signUpForDuty, and a dialog event from the view model sets the shared DutyViewModel to
 * DUTY mode and navigates back. The Dagger injection and view model creation in onViewCreated must
 * run before onResume calls loadMetros.
 */
package com.app.peshkariki.Fragment.duty.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.peshkariki.Model.DutyMetro
import com.app.peshkariki.Model.Tariff
import com.app.peshkariki.MyApplication
import java.util.Date
import javax.inject.Inject
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.duty.DutyViewModelFactory
import app.dialog.DialogBuilder
import app.ui.binding.DutyPageBinding2
import app.duty2.DutyDetailFragmentArgs
import app.duty2.DutyDetailViewModel
import app.duty2.DutyMetroAdapter
import app.duty2.DutyResult
import app.duty2.OnDutyMetroClickListener
import app.ui.extensions.formatDate
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showToast
import app.ui.extensions.toggleKeyboard
import app.duty.ui.DutyMode
import app.duty.ui.DutyViewModel

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION", "UNUSED")
@SuppressLint("SetTextI18n")
class DutyDetailFragment :
    BindingFragment<DutyPageBinding2>(DutyPageBinding2::inflate) {

    /**
     * Set by appComponent.inject in onViewCreated, just before ViewModelProvider needs it.
     */
    @Inject
    lateinit var factory: DutyViewModelFactory

    /**
     * Scoped to the activity, so the mode written here outlives this screen.
     */
    private val dutyViewModel: DutyViewModel by activityViewModels()

    private val args: DutyDetailFragmentArgs by navArgs()
    private lateinit var viewModel: DutyDetailViewModel

    private lateinit var subwayListAdapter: DutyMetroAdapter

    /**
     * Copied from the navigation args in bindHeader; onConfirmClick does nothing while this or
     * date is null.
     */
    private var tariff : Tariff? = null
    private var date: Date? = null

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the station list is reloaded each time the screen comes back
        // into view.
        viewModel.loadMetros()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(
            this,
            factory
        )[DutyDetailViewModel::class.java]

        subwayListAdapter = DutyMetroAdapter(object : OnDutyMetroClickListener {
            override fun onItemClick(item: DutyMetro) {
                viewModel.selectMetro(item)
            }
        })

        binding.applyButton.setOnClickListener(::onConfirmClick)
        binding.backIcon.setOnClickListener(::onBackClick)

        binding.subwayField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val selectedMetro = viewModel.selectedMetro.value
                // Editing away from the chosen name drops the selection, which hides the apply
                // button. Example: with "Arbat" selected, deleting one letter gives "Arba", which
                // no longer matches, so selectMetro(null) runs.
                if (selectedMetro != null && selectedMetro.shortName != text?.toString()) {
                    viewModel.selectMetro(null)
                }
                // Compared with the selection read before the reset above. When the selection
                // observer writes the station's own name into the field, the text matches and the
                // search text is left alone.
                if (text.toString() != selectedMetro?.shortName) {
                    viewModel.setSearchText(text.toString())
                }
                // An empty field takes focus back, which also makes the station list visible
                // through onSearchFocusChanged.
                if (text == null || text.isBlank()) {
                    val editText = binding.subwayField.editText
                    if (editText != null) {
                        if (!editText.hasFocus()) {
                            editText.requestFocus()
                            requireContext().toggleKeyboard()
                        }
                    }
                }
                if (text != null && !text.isBlank()) {
                    // Nothing in this fragment turns the hint back on once text is entered.
                    binding.subwayField.isHintEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.subwayField.editText?.setOnFocusChangeListener(::onSearchFocusChanged)

        binding.subwayList.adapter = subwayListAdapter
        observeViewModel()
        bindHeader()
    }

    private fun bindHeader() {
        if (arguments != null) {
            tariff = args.item
            date = args.date
            // The pattern gives the day number and the full month name.
            date?.let { binding.dateText.text = it.formatDate("dd MMMM") }
            tariff?.let {
                val start = it.hoursStart
                val end = it.hoursEnd
                // Shows whole hours only. For example, hoursStart 9 and hoursEnd 18 give "c 9:00
                // до 18:00".
                binding.timeText.text = "c $start:00 до $end:00"
            }
        }
    }

    private fun observeViewModel() {
        viewModel.observeState(viewLifecycleOwner) { result ->
            binding.loadingIndicator.visibility = if (result is DutyResult.Loading) View.VISIBLE else View.GONE
        }

        viewModel.filteredMetros.observe(viewLifecycleOwner) { filteredMetros ->
            subwayListAdapter.submitList(filteredMetros)
        }

        viewModel.selectedMetro.observe(viewLifecycleOwner) { metro ->
            if (metro == null) {
                binding.subwayIcon.visibility = View.INVISIBLE
                binding.applyButton.visibility = View.GONE
            } else {
                // This fires the text watcher, but the text equals shortName, so the selection
                // stays.
                binding.subwayField.editText?.setText(metro.shortName)
                // Puts the cursor at the end of the new text; if editText is null, the length
                // falls back to 0.
                binding.subwayField.editText?.setSelection(binding.subwayField.editText?.length() ?: 0)
                binding.subwayField.editText?.clearFocus()
                requireContext().hideKeyboard(binding.root)
                // Color.parseColor reads the station's color string, for example in "#RRGGBB"
                // form.
                binding.subwayIcon.setColorFilter(Color.parseColor(metro.color))
                binding.subwayIcon.visibility = View.VISIBLE
                binding.applyButton.visibility = View.VISIBLE
            }
        }

        viewModel.isSearchVisible().observe(viewLifecycleOwner) { visible ->
            binding.subwayList.visibility = if (visible) View.VISIBLE else View.GONE
        }

        viewModel.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Toast -> {
                    showToast(event.message)
                }
                is ViewEvent.ShowDialog -> {
                    context?.let {
                        // The dialog cannot be cancelled, so the only way out is the button that
                        // switches mode and leaves the screen.
                        DialogBuilder(it, this).show {
                            title(text = event.title)
                            message(text = event.message)
                            positiveButton(text = "Хорошо") {
                                dismiss()
                                dutyViewModel.mode = DutyMode.DUTY
                                this@DutyDetailFragment.findNavController().navigateUp()
                            }
                            cancelable(false)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun onConfirmClick(view: View){
        val tariff = tariff
        val date = date
        val context = context
        if (tariff != null && date != null && context != null) {
            val formattedDate = date.formatDate("yyyy-MM-dd")
            // Becomes the dialog title, for example "9:00 - 18:00".
            val dateTitle = "${tariff.hoursStart}:00 - ${tariff.hoursEnd}:00"
            DialogBuilder(context, this).show {
                title(text = dateTitle)
                message(text = "Вы соглашаетесь дежурить в это время и выполнять все назначенные на вас заказы. Мы гарантируем вам заработок от ${tariff.courierPay} руб.")
                positiveButton(text = "Подтвердить") {
                    dismiss()
                    // The date is sent as year-month-day together with the id of the tariff held
                    // in the field.
                    viewModel.signUpForDuty(formattedDate, this@DutyDetailFragment.tariff!!.id)
                }
                negativeButton(text = "Отмена")
                cancelable(false)
            }
        }
    }

    private fun onBackClick(view: View){
        requireContext().hideKeyboard(binding.root)
        findNavController().navigateUp()
    }

    /**
     * Losing focus does not hide the list here; hiding it is left to the view model.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean){
        if (hasFocus) {
            viewModel.setSearchVisible(true)
        }
    }
}
