/*
 * Shows a paged list of ruble deposit operations and lets the user cancel a withdrawal request.
 * onViewCreated injects the factory, gets an activity-scoped RublesViewModel, wires the list and
 * scroll paging, then asks for page 1. State updates drive the list, spinner, empty text and the
 * scroll listener's page. One-shot events drive toasts, the host's error dialog and reloads. A
 * cancel goes from an item tap, through a confirmation dialog, to the view model.
 */
package app.deposit.rubles

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.deposits.DepositsViewModelFactory
import app.list.DelegatingDiffAdapter
import app.list.PageScrollListener
import app.ui.BaseBindingFragment
import app.ui.binding.FragmentDepositRubBinding
import app.ui.deposit.createDepositsAdapterDelegate
import app.dialog.DialogBuilder
import app.ui.extensions.showToast
import com.afollestad.materialdialogs.MaterialDialog
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.util.observeInLifecycle
import com.app.peshkariki.mainactivity.MainActivity
import kotlinx.coroutines.flow.onEach

class RublesFragment : BaseBindingFragment<FragmentDepositRubBinding>() {

    private lateinit var mainActivity: MainActivity

    private lateinit var viewModel: RublesViewModel

    private var dialog: MaterialDialog? = null

    /**
     * Set by the app component's inject call in onViewCreated; because it is lateinit, reading it
     * before that throws.
     */
    lateinit var factory: DepositsViewModelFactory

    /**
     * Each deposit row's cancel action reaches showCancelCashOutRequest with that row's request
     * id.
     */
    private val adapter = DelegatingDiffAdapter(
        createDepositsAdapterDelegate(::showCancelCashOutRequest)
    )

    private val scrollListener = PageScrollListener()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDepositRubBinding.inflate(inflater, container, false)

    /**
     * Injection has to come first, because the factory used just below is only assigned by it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity?.application as MyApplication)
            .appComponent
            .inject(this)

        // The view model is scoped to the activity, so it and its state outlive this fragment's
        // view and are shared with anything else that asks the same activity.
        viewModel = ViewModelProvider(requireActivity(), factory)
            .get(RublesViewModel::class.java)

        binding.recyclerViewBalance.apply {
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL
                )
            )
            binding.recyclerViewBalance.setAdapter(this@RublesFragment.adapter )
            // The listener is handed getDeposits to request further pages, and observeState keeps
            // its currentPage in step with state.
            scrollListener.attachTo(this, ::getDeposits)
        }

        observeEvents()
        observeState()
        getDeposits()
    }

    /**
     * The host must be MainActivity: any other Activity fails the cast, and the Error event
     * handler reads mainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            mainActivity = context as MainActivity
        }
    }

    /**
     * Page 1 is the default and means a fresh load, as after a cancel. Other pages only forward
     * the request to the view model and leave the views as they are.
     */
    private fun getDeposits(page: Int = 1) {
        // The first page is a fresh load: show the big spinner and hide the empty text
        if (page == 1) {
            binding.progressBarBig.isVisible = true
            binding.textViewEmpty.isVisible = false
        }
        viewModel.loadDeposits(page)
    }

    private fun cancelWithdrawal(requestId: Int) {
        viewModel.removeCashOut(requestId)
    }

    /**
     * The dialog is kept in a field. No does nothing further, and Yes sends the cancel for this
     * request id.
     */
    private fun showCancelCashOutRequest(requestId: Int) {
        dialog = DialogBuilder(requireContext(),this).show {
            title(text = getString(R.string.request_withdrawal_funds))
            message(text = getString(R.string.want_cancel_your_withdrawal_request))

            negativeButton(text = getString(R.string.no)) {}

            positiveButton(text = getString(R.string.yes)) {
                cancelWithdrawal(requestId)
            }
        }
    }

    private fun observeEvents() {
        viewModel.getEvents().onEach {
            when (it) {

                is RublesEvent.CancelSuccessEvent -> {
                    showToast(
                        getString(R.string.withdrawal_request_successfully_canceled),
                    )

                    // Reloads from page 1, so the list is fetched again from the start with the
                    // spinner shown.
                    getDeposits()
                }

                is RublesEvent.ErrorGetDeposits -> {
                    // Hides the list and spinner and sets the no-operations text; whether that
                    // text is visible is left to observeState.
                    binding.progressBarBig.isVisible = false
                    showToast(it.messageError)
                    with(binding) {
                        recyclerViewBalance.isVisible = false
                        progressBarBig.isVisible = false
                        textViewEmpty.text = getString(R.string.no_operations)
                    }
                }

                is RublesEvent.Error -> {
                    // Shown through the host activity's dialog rather than as a toast.
                    mainActivity.showErrorDialog(it.messageError)
                }

                is RublesEvent.NoInternetEvent -> {
                    // Leaves the big spinner visible while telling the user there is no
                    // connection.
                    binding.progressBarBig.isVisible = true
                    showToast(getString(R.string.no_internet_connection))
                }

                is RublesEvent.LoadingEvent -> {
                    // LoadingEvent is handled as a load failure: an error toast, the list and
                    // spinner hidden, and the failure text set.
                    showToast(getString(R.string.error))
                    with(binding) {
                        recyclerViewBalance.isVisible = false
                        progressBarBig.isVisible = false
                        textViewEmpty.text = getString(R.string.failed_load_data)
                    }
                }
            }
        }.observeInLifecycle(viewLifecycleOwner)
    }

    private fun observeState() {
        // The view model is activity-scoped and may hold state from an earlier view, so its state
        // is reset before subscribing.
        viewModel.clearState()
        viewModel.observeState(viewLifecycleOwner) { fragmentState ->
            adapter.setItems(fragmentState.historyItems)
            binding.progressBarBig.isVisible =
                fragmentState.isLoading
            // The empty text appears only when there are no rows and nothing is loading. For
            // example, an empty list with isLoading true shows the spinner alone.
            if (fragmentState.historyItems.isEmpty() && !fragmentState.isLoading) {
                binding.textViewEmpty.isVisible = true
                binding.textViewEmpty.text = getString(R.string.no_operations)
            } else {
                binding.textViewEmpty.isVisible = false
            }

            // Passes the state's page to the scroll listener, so paging carries on from the page
            // the state holds.
            scrollListener.currentPage = fragmentState.currentPage
        }
    }
}
