/*
 * Lets the user pick delivery methods with four checkboxes and save them through ViewModelFilter.
 * On view creation it injects the factory, obtains the view model, wires click handlers, then
 * passes every PremiumState from stateLiveData to StateObserver. Checkbox clicks toggle an option
 * index, and the ready button saves unless all four settings are zero. Each state either copies
 * filterSettings back into the checkboxes, shows a toast or error dialog, or, on Empty, navigates
 * to the root screen.
 */
package com.app.peshkariki.Fragment.choicedeliverymethods

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.ChoiceOfDeliveryMethodsBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.testFragmentFilter.ViewModelFilter
import com.app.peshkariki.newPesh.main.testFragmentFilter.PremiumState
import app.ui.extensions.showToast
import app.logging.ErrorLogger
import app.ui.BindingFragment
import app.viewmodel3.ViewModelFactory2

class ChoiceOfDeliveryMethodsFragment : BindingFragment<ChoiceOfDeliveryMethodsBinding>(
    BindingInflater
) {

    /**
     * Filled by the injection in onViewCreated, so it must not be read before that call.
     */
    lateinit var factory: ViewModelFactory2
    private lateinit var viewModel: ViewModelFilter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires an attached activity, because a null application fails the cast.
        val application = activity?.application as MyApplication
        // Must run before the next line, since reading the lateinit factory first would throw.
        application.getAppComponent().inject(this)
        viewModel = ViewModelProvider(this, factory).get(ViewModelFilter::class.java)
        bindClickListeners()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // observer's binding accesses only run while the view exists.
        val dispatch: (PremiumState) -> Unit = StateObserver()
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            dispatch(it)
        }
    }


    private fun bindClickListeners() {
        // Delivery type index: 0 - foot, 1 - car, 2 - middle car, 3 - big car
        binding.filterFootCheckBox.setOnClickListener {
            viewModel.toggleOption(0)
        }

        binding.smallCarCheckBox.setOnClickListener {
            viewModel.toggleOption(1)
        }

        binding.middleCarCheckBox.setOnClickListener {
            viewModel.toggleOption(2)
        }
        binding.largeCarCheckBox.setOnClickListener {
            viewModel.toggleOption(3)
        }

        binding.buttonReady.setOnClickListener {
            // If filterSettings holds null, each comparison is false, so the save runs instead of
            // the toast.
            if (viewModel.filterSettings.value?.foot == 0 && viewModel.filterSettings.value?.car == 0 && viewModel.filterSettings.value?.middleCar == 0 && viewModel.filterSettings.value?.bigCar == 0) {
                showToast("Необходимо выбрать минимум один метод доставки")
            } else {
                viewModel.onSaveSetting()
            }

        }
    }


    /**
     * An inner class, so it can reach the fragment's binding, viewModel and getString.
     */
    private inner class StateObserver : (PremiumState) -> Unit {
        override fun invoke(state: PremiumState) {
            onStateChanged(state)
        }

        private fun onStateChanged(state: PremiumState) {
            when (state) {
                PremiumState.Error -> showToast(getString(R.string.failed_to_save_settings))
                is PremiumState.Success -> {
                    // The checkbox values come from filterSettings, not from the state object; a
                    // null value leaves every box unchecked.
                    binding.filterFootCheckBox.isChecked = viewModel.filterSettings.value?.foot == 1
                    binding.smallCarCheckBox.isChecked = viewModel.filterSettings.value?.car == 1
                    binding.middleCarCheckBox.isChecked = viewModel.filterSettings.value?.middleCar == 1
                    binding.largeCarCheckBox.isChecked = viewModel.filterSettings.value?.bigCar == 1
                }
                // Empty is treated as a completed save: confirm it, then leave the screen.
                PremiumState.Empty -> {
                    showToast(getString(R.string.success_to_save_settings))
                    try {
                        // Any exception from lookup or navigation is logged rather than rethrown,
                        // so the screen stays open.
                        this@ChoiceOfDeliveryMethodsFragment.findNavController()
                            .navigate(
                                ChoiceOfDeliveryMethodsFragmentDirections.actionToRootFragment(
                                    3
                                )
                            )
                    } catch (ex: Exception) {
                        ErrorLogger.log(ex)
                    }
                }
                // These states are deliberately ignored here.
                PremiumState.Loading, PremiumState.Refreshing, PremiumState.Unknown, is PremiumState.SuccessChangePremium -> {
                }
                PremiumState.Idle -> {
                    showToast(getString(R.string.bad_internet))
                }
                PremiumState.Hidden -> {
                    // A non-empty message from the view model is shown in a dialog; otherwise a
                    // generic failure toast is shown.
                    if (viewModel.errorMessage != "") {
                        context?.let {
                            val dialg = MaterialDialog(it)
                            dialg.title(text = getString(R.string.error))
                            dialg.message(text = viewModel.errorMessage)
                            dialg.positiveButton(
                                text = getString(R.string.close)
                            ) { dialg.dismiss() }
                            // Binding to the fragment lifecycle lets the dialog library close the
                            // dialog when the fragment is destroyed.
                            dialg.lifecycleOwner(this@ChoiceOfDeliveryMethodsFragment).show()
                        }
                        // Cleared so that a later Hidden state without a new message falls back to
                        // the toast.
                        viewModel.errorMessage = ""
                    } else {
                        showToast(getString(R.string.failed_to_save_settings))
                    }
                }
            }
        }
    }

}
