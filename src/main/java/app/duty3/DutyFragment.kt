/*
 * Shows the user's scheduled duties in a list and lets them cancel one after a confirmation
 * dialog. In onViewCreated the code injects the factory, gets the view model and sets up the
 * adapter, whose click callback opens the dialog. It then subscribes to state and events. Each
 * onResume asks for a fresh load. State toggles the loading indicator, error label and list, and
 * events show a toast and copy the text into the label.
 */
package app.duty3

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.dialog.DialogBuilder
import app.duty.DutyViewModelFactory
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import app.ui.binding.DutyPageBinding

class DutyFragment : BindingFragment<DutyPageBinding>(DutyPageBinding::inflate) {

    /**
     * Assigned by appComponent.inject in onViewCreated; reading it before then throws.
     */
    lateinit var factory: DutyViewModelFactory

    private lateinit var viewModel: ScheduleDutyViewModel

    private lateinit var adapter: DutyAdapter

    override fun onResume() {
        super.onResume()
        // onViewCreated always runs before onResume, so viewModel is already initialized here.
        viewModel.getMyDuties()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel =
            ViewModelProvider(this, factory).get(ScheduleDutyViewModel::class.java)
        adapter = DutyAdapter { duty ->
            DialogBuilder(requireActivity(), this).show  {
                title(text = duty.cancelModal.title)
                message(text = duty.cancelModal.body)
                // The cancel runs only from the positive button; a successful cancel makes the
                // view model reload the list.
                positiveButton(text = "Да, отменить") {
                    dismiss()
                    viewModel.cancelDuty(duty.id)
                }
                negativeButton(text = "Нет")
            }
        }
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        binding.dutyList.adapter = adapter
        binding.dutyList.addItemDecoration(dividerItemDecoration)
        // Called after the adapter is attached, since the state observer submits lists to it.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.observeState(viewLifecycleOwner) { state ->
            if (state is DutyState.LoadingState) {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.errorLabel.visibility = View.GONE
                binding.dutyList.visibility = View.GONE
            } else if (state is DutyState.Success) {
                binding.loadingIndicator.visibility = View.GONE
                if (state.duties.isEmpty()) {
                    binding.errorLabel.visibility = View.VISIBLE
                    binding.errorLabel.text = "У вас нет запланированных дежурств"
                    binding.dutyList.visibility = View.GONE
                } else {
                    binding.errorLabel.visibility = View.GONE
                    binding.dutyList.visibility = View.VISIBLE
                }
                // Submitted even when empty, so itemCount drops to 0 and a later failure shows the
                // load error.
                adapter.submitList(state.duties)
            } else {
                // Reached for ErrorState and NoConnectionState.
                binding.loadingIndicator.visibility = View.GONE
                // A failed cancel keeps the loaded list; only a failed load shows the error.
                if (adapter.itemCount == 0) {
                    binding.errorLabel.visibility = View.VISIBLE
                    binding.errorLabel.text = "Не удалось загрузить дежурства"
                    binding.dutyList.visibility = View.GONE
                }
            }
        }

        viewModel.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Message -> {
                    showToast(event.message)
                    // The label text changes but the label shows only if a state branch made it
                    // visible.
                    binding.errorLabel.text = event.message
                    }
                }
        }
    }
}
