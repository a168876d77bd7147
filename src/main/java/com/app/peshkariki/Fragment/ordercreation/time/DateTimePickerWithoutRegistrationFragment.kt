/*
 * Lets the user pick a day and a start and end time, keeping all state in OrderDateTimeViewModel
 * and using the views only to mirror it. onViewCreated registers observers, restores the dots and
 * address from the navigation arguments, wires listeners and attaches the day list adapter. User
 * actions go into the view model (selectDay, setStartTime, setEndTime, toggleExpanded,
 * confirmDateTime). LiveData updates come back to set visibility, dropdown contents and
 * selections. When the save flag turns true, the result is posted under a fixed request key and
 * the picker pops itself off the back stack.
 */
package com.app.peshkariki.Fragment.ordercreation.time

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.BindingFragment
import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot
import com.app.peshkariki.Fragment.ordercreation.entities.StrZoneTime
import com.app.peshkariki.R
import app.ui.binding.FrTimeDatePickerBinding
import app.ui.datetime.DateTimePickerFragmentArgs
import app.ui.datetime.OrderDateTimeViewModel
import app.order.datetime.DateTimeAdapter
import app.ui.extensions.setOnClickAction
import app.ui.extensions.showToast
import androidx.navigation.fragment.NavHostFragment
import app.ordertime.TimeSlotArrayAdapter
import app.ordertime.TimeSlotSelectionListener

class DateTimePickerWithoutRegistrationFragment :
    BindingFragment<FrTimeDatePickerBinding>(FrTimeDatePickerBinding::inflate) {

    private val viewModel: OrderDateTimeViewModel by viewModels()
    private val navArgs: DateTimePickerFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated after the observers are registered. This works because LiveData
     * only delivers values once the view lifecycle reaches STARTED, so the adapter exists before
     * observeAvailableDates first runs.
     */
    private lateinit var dayAdapter: DateTimeAdapter

    /**
     * Time labels and dropdowns are shown or hidden as one group, and GONE also frees their layout
     * space.
     */
    private fun setControlsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.timeFromLabel.visibility = visibility
        binding.timeToLabel.visibility = visibility
        binding.startTimeDropdown.visibility = visibility
        binding.endTimeDropdown.visibility = visibility
    }

    private fun applyInitialSelection() {
        // The navArgs delegate throws when the fragment has no arguments bundle, so the restore is
        // skipped in that case.
        if (arguments != null) {
            viewModel.restore(navArgs.dateTimeDots.toList(), navArgs.address)
        }
    }

    private fun setupListeners() {
        binding.selectDayTitle.setOnClickListener(this::onBackClicked)
        binding.expandDayListIcon.setOnClickListener(this::onCancelClicked)
        // Dropdown choices are forwarded to the view model, which then echoes them back through
        // startTime and endTime.
        binding.startTimeDropdown.onItemSelectedListener =
            TimeSlotSelectionListener(viewModel::setStartTime)
        binding.endTimeDropdown.onItemSelectedListener =
            TimeSlotSelectionListener(viewModel::setEndTime)
        binding.closeIcon.setOnClickAction { NavHostFragment.findNavController(this).popBackStack() }
        binding.applyButton.setOnClickListener(this::onConfirmClicked)
    }

    private fun observeViewModel() {
        viewModel.expanded.observe(viewLifecycleOwner, ::observeExpandedState)
        viewModel.dateTimeDots.observe(viewLifecycleOwner, ::observeAvailableDates)
        viewModel.saveCompleted.observe(viewLifecycleOwner, ::observeSubmitted)
        viewModel.selectedDay.observe(viewLifecycleOwner, ::observeSelectedDot)
        viewModel.availableStartTimes.observe(viewLifecycleOwner, ::observeStartTimes)
        viewModel.availableEndTimes.observe(viewLifecycleOwner, ::observeEndTimes)
        viewModel.startTime.observe(viewLifecycleOwner, ::observeStartSelection)
        viewModel.endTime.observe(viewLifecycleOwner, ::observeEndSelection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        applyInitialSelection()
        setupListeners()
        dayAdapter = DateTimeAdapter { dot -> viewModel.selectDay(dot) }
        binding.dayList.adapter = dayAdapter
    }

    /**
     * The title and the expand icon both toggle the same flag, so tapping either one opens or
     * closes the day list.
     */
    private fun onBackClicked(view: View) {
        viewModel.toggleExpanded()
    }

    private fun onCancelClicked(view: View) {
        viewModel.toggleExpanded()
    }

    private fun onConfirmClicked(view: View) {
        viewModel.confirmDateTime()
    }

    // Hands the chosen address and time back to the caller, then closes the picker.
    private fun observeSubmitted(value: Boolean?) {
        // Only an explicit true triggers the result; false and null are ignored.
        if (value == true) {
            setFragmentResult(
                "ru.peshkariki.DateTimePickerFragment",
                bundleOf("key_address_datetime" to viewModel.itemAddress)
            )
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    private fun observeSelectedDot(dot: DateTimeDot?) {
        // With no day chosen, the time controls are hidden and apply is disabled, so confirm
        // cannot be tapped before a day is picked.
        setControlsVisible(dot != null)
        binding.applyButton.isEnabled = dot != null
    }

    private fun observeStartTimes(times: List<StrZoneTime>?) {
        if (times != null) {
            // Replacing the adapter resets the spinner, so the old choice is read first and found
            // again by equality. For example, with 10:00 selected and a new list [09:00, 10:00,
            // 11:00], index 1 is restored. If 10:00 is absent, indexOf gives -1 and the default
            // position stays.
            val currentSelection = binding.startTimeDropdown.selectedItem as? StrZoneTime
            binding.startTimeDropdown.adapter = TimeSlotArrayAdapter(requireActivity(), times)
            val index = times.indexOf(currentSelection)
            if (index != -1) binding.startTimeDropdown.setSelection(index)
        }
    }

    private fun observeEndTimes(times: List<StrZoneTime>?) {
        if (times != null) {
            val currentSelection = binding.endTimeDropdown.selectedItem as? StrZoneTime
            binding.endTimeDropdown.adapter = TimeSlotArrayAdapter(requireActivity(), times)
            val index = times.indexOf(currentSelection)
            if (index != -1) binding.endTimeDropdown.setSelection(index)
        }
    }

    private fun observeStartSelection(selection: StrZoneTime?) {
        // Nothing happens until a times list has installed a TimeSlotArrayAdapter.
        val adapter = binding.startTimeDropdown.adapter as? TimeSlotArrayAdapter
        val items = adapter?.list ?: return
        val position = items.indexOf(selection)
        // An unknown or null start time falls back to the first slot, while the end time below
        // falls back to the last slot.
        binding.startTimeDropdown.setSelection(if (position < 0) 0 else position)
    }

    private fun observeEndSelection(selection: StrZoneTime?) {
        val adapter = binding.endTimeDropdown.adapter as? TimeSlotArrayAdapter
        val items = adapter?.list ?: return
        val position = items.indexOf(selection)
        binding.endTimeDropdown.setSelection(if (position < 0) items.lastIndex else position)
    }

    private fun observeExpandedState(isExpanded: Boolean?) {
        // The expanded value must never be null, or this throws. A rotation of 180 flips the arrow
        // while the list is open.
        val expanded = isExpanded!!
        binding.expandDayListIcon.rotation = if (expanded) 180f else 0f
        binding.dayList.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    private fun observeAvailableDates(list: List<DateTimeDot>?) {
        // On a null or empty list, only a toast is shown and the adapter keeps whatever list it
        // already had.
        if (list.isNullOrEmpty()) {
            showToast(getString(R.string.no_time_available))
        } else {
            dayAdapter.submitList(list)
        }
    }

    companion object
}
