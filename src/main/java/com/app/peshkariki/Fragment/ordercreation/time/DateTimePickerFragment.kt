/*
 * Lets the user pick a day and a start and end time for an order, with all state held in
 * OrderDateTimeViewModel. onViewCreated registers LiveData observers, restores the view model from
 * the navigation arguments, then wires click and dropdown listeners that pass user choices to the
 * view model. The view model's state comes back through the observers into the day list, the two
 * time dropdowns and the apply button. When saveCompleted becomes true, the fragment publishes
 * itemAddress as a fragment result and navigates back.
 */
package com.app.peshkariki.Fragment.ordercreation.time

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.BindingFragment
import com.app.peshkariki.Fragment.ordercreation.entities.StrZoneTime
import com.app.peshkariki.R
import app.ui.binding.FrTimeDatePickerBinding
import app.ui.datetime.DateTimePickerFragmentArgs
import app.ui.datetime.OrderDateTimeViewModel
import app.order.datetime.DateTimeAdapter
import app.ui.extensions.setOnClickAction
import app.ui.extensions.showToast
import app.navigation.NavigationHelper
import app.ordertime.TimeSlotArrayAdapter
import app.ordertime.TimeSlotSelectionListener

class DateTimePickerFragment :  BindingFragment<FrTimeDatePickerBinding>(FrTimeDatePickerBinding::inflate) {

    private val viewModel: OrderDateTimeViewModel by viewModels()
    private val args: DateTimePickerFragmentArgs by navArgs()
    /**
     * Assigned at the end of onViewCreated and read by the dateTimeDots observer to show the days.
     */
    private lateinit var dayAdapter: DateTimeAdapter

    /**
     * Shows or hides the four time controls together; GONE makes them take no layout space while
     * no day is selected.
     */
    private fun setControlsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.timeFromLabel.visibility = visibility
        binding.timeToLabel.visibility = visibility
        binding.startTimeDropdown.visibility = visibility
        binding.endTimeDropdown.visibility = visibility
    }

    // -------------------- Initialization --------------------

    private fun requestInitialData() {
        // Restoring runs only when an arguments bundle exists, since navArgs reads from it; the
        // dot array is turned into a list for the view model.
        arguments?.let {
            viewModel.restore(args.dateTimeDots.toList(), args.address)
        }
    }

    // -------------------- UI Events --------------------

    private fun setupListeners() {
        binding.selectDayTitle.setOnClickListener { onDateToggleClick(it) }
        binding.expandDayListIcon.setOnClickListener { onArrowClick(it) }
        // Each dropdown choice goes straight to the view model, which republishes the times the
        // observers below render.
        binding.startTimeDropdown.onItemSelectedListener = TimeSlotSelectionListener { time ->
            viewModel.setStartTime(time)
        }

        binding.endTimeDropdown.onItemSelectedListener = TimeSlotSelectionListener { time ->
            viewModel.setEndTime(time)
        }
        binding.closeIcon.setOnClickAction { NavigationHelper.navController(this).navigateBack() }
        binding.applyButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onDateToggleClick(view: View) =
        viewModel.toggleExpanded()

    private fun onArrowClick(view: View) =
        viewModel.toggleExpanded()

    private fun onConfirmClick(view: View) =
        viewModel.confirmDateTime()

    // -------------------- Observers & Bindings --------------------

    private fun observeViewModel() {

        // The arrow turns 180 degrees while the day list is shown and back to 0 when it is hidden.
        viewModel.expanded.observe(viewLifecycleOwner) { isExpanded ->
            binding.expandDayListIcon.rotation = if (isExpanded!!) 180f else 0f
            binding.dayList.visibility = if (isExpanded) View.VISIBLE else View.GONE
        }

        // A null or empty list leaves the adapter's previous contents in place and only shows a
        // toast.
        viewModel.dateTimeDots.observe(viewLifecycleOwner) { dayList ->
            if (!dayList.isNullOrEmpty()) {
                dayAdapter.submitList(dayList)
            } else {
                showToast(getString(R.string.no_time_available))
            }
        }

        viewModel.saveCompleted.observe(viewLifecycleOwner) { shouldClose ->
            if (shouldClose == true) {
                // The request key and the bundle key must match what the receiving listener
                // expects; the bundle carries itemAddress as it stands after confirmation.
                setFragmentResult(
                    "ru.peshkariki.DateTimePickerFragment",
                    bundleOf("key_address_datetime" to viewModel.itemAddress)
                )
                NavigationHelper.navController(this).navigateBack()
            }
        }

        // A null selection hides the time controls and disables apply, so confirming needs a
        // chosen day.
        viewModel.selectedDay.observe(viewLifecycleOwner) { selectedDay ->
            val showControls = selectedDay != null
            setControlsVisible(showControls)
            binding.applyButton.isEnabled = showControls
        }

        viewModel.availableStartTimes.observe(viewLifecycleOwner) { fromTimes ->
            fromTimes?.let {
                // A new list replaces the adapter, which resets the spinner; the previously
                // selected slot is looked up in the new list by equality and selected again if
                // present.
                val selectedItem = binding.startTimeDropdown.selectedItem as? StrZoneTime
                val adapter = TimeSlotArrayAdapter(requireActivity(), it)
                binding.startTimeDropdown.adapter = adapter
                val newIndex = it.indexOf(selectedItem)
                if (newIndex != -1) binding.startTimeDropdown.setSelection(newIndex)
            }
        }

        viewModel.availableEndTimes.observe(viewLifecycleOwner) { toTimes ->
            toTimes?.let {
                val selectedItem = binding.endTimeDropdown.selectedItem as? StrZoneTime
                val adapter = TimeSlotArrayAdapter(requireActivity(), it)
                binding.endTimeDropdown.adapter = adapter
                val newIndex = it.indexOf(selectedItem)
                if (newIndex != -1) binding.endTimeDropdown.setSelection(newIndex)
            }
        }

        viewModel.startTime.observe(viewLifecycleOwner) { selectedFrom ->
            val adapter = binding.startTimeDropdown.adapter as? TimeSlotArrayAdapter
            val fromList = adapter?.list ?: return@observe

            val indexFrom = fromList.indexOf(selectedFrom)
            // A start time not in the list gives indexOf -1, which maxOf turns into the first
            // slot, index 0.
            binding.startTimeDropdown.setSelection(maxOf(0, indexFrom))
        }

        viewModel.endTime.observe(viewLifecycleOwner) { selectedTo ->
            val adapter = binding.endTimeDropdown.adapter as? TimeSlotArrayAdapter
            val toList = adapter?.list ?: return@observe
            val indexTo = toList.indexOf(selectedTo)
            // An end time not in the list selects the last slot; with five slots and no match,
            // position 4 is selected.
            binding.endTimeDropdown.setSelection(if (indexTo < 0) toList.lastIndex else indexTo)
        }
    }

    // -------------------- Lifecycle --------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        requestInitialData()
        setupListeners()

        // Observers are registered before this, but LiveData delivers values only once the view
        // lifecycle is started, after onViewCreated returns, so dayAdapter is set before the
        // dateTimeDots observer first runs.
        dayAdapter = DateTimeAdapter { viewModel.selectDay(it) }
        binding.dayList.adapter = dayAdapter
    }

    companion object

}
