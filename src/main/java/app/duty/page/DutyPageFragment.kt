/*
 * Shows the tariffs for one date in a list and opens a detail screen when one is tapped. The date
 * comes from the argument bundle built by newInstance, or from saved state, and is read in
 * onViewCreated. onStart then asks DutyPageViewModel to load tariffs for that date as a yyyy-MM-dd
 * string, so the list reloads each time the fragment starts. The view model's state stream decides
 * which of the loading indicator, error label and list is visible, and its event stream shows
 * toasts or a blocking dialog.
 */
package app.duty.page

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.dialog.DialogBuilder
import app.duty.DutyViewModelFactory
import app.logging.ErrorLogger
import app.ui.extensions.formatDate
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import app.ui.binding.DutyPageBinding
import java.util.Date
import javax.inject.Inject

class DutyPageFragment :
    BindingFragment<DutyPageBinding>(
        DutyPageBinding::inflate
    ) {
    @Inject lateinit var factory : DutyViewModelFactory
    private lateinit var viewModel: DutyPageViewModel
    private lateinit var adapter : TariffAdapter
    /**
     * Set in onViewCreated and then read by onStart and the tap handler, so onViewCreated must
     * assign it before either of them runs.
     */
    private lateinit var date : Date

    companion object {
        private const val ARG_DATE = "arg_date_for_fragment"

        fun newInstance(date: Date): DutyPageFragment {
            val args = bundleOf(ARG_DATE to date)
            val fragment = DutyPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadTariffs(date.formatDate("yyyy-MM-dd"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved before onViewCreated has assigned date, so the write is skipped in
        // that case instead of throwing.
        if(this::date.isInitialized)
        outState.putSerializable(ARG_DATE, date)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory)[DutyPageViewModel::class.java]

        // Arguments take priority over saved state, and a missing or non-Date value under ARG_DATE
        // fails at once with IllegalStateException.
        if(arguments != null) {
            date = requireArguments().getSerializable(ARG_DATE) as? Date
                ?: throw IllegalStateException("No date passed for DutyPageFragment")
        } else if(savedInstanceState != null) {
            date = savedInstanceState.getSerializable(ARG_DATE) as? Date
                ?: throw IllegalStateException("No date saved at configuration change for DutyPageFragment")
        }

        // Each tap sends the tapped tariff and this page's date to the detail destination on the
        // activity-level navigation host; any exception from navigate is logged instead of
        // crashing the page.
        adapter = TariffAdapter {
           val args = RootFragmentDirections.toDutyDetailFragment(item = it, date = date)
            try {
                Navigation.findNavController(requireActivity(), R.id.root_container).navigate(args)
            } catch (e: Exception) {
               ErrorLogger.logException(e)
            }

        }
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.dutyList.adapter = adapter
        binding.dutyList.addItemDecoration(divider)

        observeViewModel()
    }
    
    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * never write to a binding that is gone.
     */
    private fun observeViewModel(){
        viewModel.observeState(viewLifecycleOwner) { state ->
            when(state) {
                is DutyPageState.Success -> {
                    binding.loadingIndicator.visibility = View.GONE
                    if (state.tariffs.isEmpty()) {
                       binding.errorLabel.visibility = View.VISIBLE
                        binding.errorLabel.text = "Список дежурств пуст"
                        binding.dutyList.visibility = View.GONE
                    } else {
                        binding.errorLabel.visibility = View.GONE
                        binding.dutyList.visibility = View.VISIBLE
                    }
                    // The list is submitted even when it is empty, so the adapter also drops the
                    // items from the previous load.
                    adapter.submitList(state.tariffs)
                }
                is DutyPageState.Loading -> {
                    binding.loadingIndicator.visibility = View.VISIBLE
                    binding.errorLabel.visibility = View.GONE
                    binding.dutyList.visibility = View.GONE
                }
                is DutyPageState.Error, is DutyPageState.NoConnection -> {
                    binding.loadingIndicator.visibility = View.GONE
                    binding.errorLabel.visibility = View.VISIBLE
                    binding.errorLabel.text = "Не удалось загрузить дежурства"
                    binding.dutyList.visibility = View.GONE
                }
                else -> {}
            }
        }

        viewModel.observeEvents(viewLifecycleOwner) { event ->
            when(event) {
                is ViewEvent.ShowToast -> {
                    showToast(event.message)
                }
                is ViewEvent.ShowErrorDialog -> {
                    // The dialog can only be closed with its button, because cancelable is false.
                    DialogBuilder(context = requireContext(), lifecycleOwner = this)
                        .show {
                            title(text = event.title)
                            message(text = event.message)
                            positiveButton(text = "Хорошо") { dismiss() }
                            cancelable(false)
                        }

                }
                else -> {}
            }
        }
    }


}
