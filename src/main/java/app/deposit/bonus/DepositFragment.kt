/*
 * Shows a paged list of deposit log entries and lets the user cancel a withdrawal request after a
 * yes/no confirmation. onAttach stores the host activity first. onViewCreated then injects the
 * factory, gets an activity-scoped view model, wires the list, adapter and paginator, requests
 * page 1 and starts observing. Fetches and cancels go through the view model, and its state stream
 * alone drives the progress bar, list, empty text, toasts and the activity's error dialog.
 */
package app.deposit.bonus

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.deposits.CancelClickListener
import app.deposits.DepositsAdapter
import app.deposits.DepositsViewModelFactory
import app.dialog.DialogBuilder
import app.dialog.DialogSheet
import app.dialog.setTitle
import app.dialog.setMessage
import app.dialog.setPositiveButton
import app.dialog.setNegativeButton
import app.list.PageScrollListener
import app.ui.binding.FragmentDepositRubBinding
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import javax.inject.Inject
import app.ui.BindingFragment

class DepositFragment : BindingFragment<FragmentDepositRubBinding>(
    FragmentDepositRubBinding::inflate
) {

    /**
     * Set in onAttach; onViewCreated and the observer read it, so they rely on onAttach having run
     * with a MainActivity context.
     */
    private lateinit var mainActivity: MainActivity
    private lateinit var depositsAdapter: DepositsAdapter
    private lateinit var viewModel: BonusFragmentViewModel
    private var dialog: DialogSheet? = null

    @Inject
    lateinit var factory: DepositsViewModelFactory
    /**
     * Given getDeposits as its callback in onViewCreated; its currentPage is set from each page
     * that comes back with entries.
     */
    private val paginator: PageScrollListener = PageScrollListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity?.application as MyApplication).appComponent.inject(this)
        // Scoped to the activity, so the same view model and its state are shared with the
        // activity and outlive this fragment's view.
        viewModel =
            ViewModelProvider(requireActivity(), factory)[BonusFragmentViewModel::class.java]
        binding.recyclerViewBalance.layoutManager = LinearLayoutManager(mainActivity)
        binding.recyclerViewBalance.addItemDecoration(
            DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL)
        )
        // Each cancel tap opens a confirmation sheet; only the positive button calls
        // cancelWithdrawal with that row's id, and the negative one runs an empty action.
        depositsAdapter = DepositsAdapter(object : CancelClickListener {
            override fun onCancel(id: Int) {
                dialog = DialogBuilder(requireContext(), this@DepositFragment)
                    .show {
                        setTitle(text = getString(R.string.request_withdrawal_funds))
                        setMessage(text = getString(R.string.want_cancel_your_withdrawal_request))
                        setNegativeButton(text = getString(R.string.no)) {}
                        setPositiveButton(text = getString(R.string.yes)) {
                            cancelWithdrawal(id)
                        }
                    }

            }

        })
        binding.recyclerViewBalance.adapter = depositsAdapter
        // The paginator calls getDeposits with a page number, while the explicit call below loads
        // page 1 through the default argument.
        paginator.attachTo(binding.recyclerViewBalance, ::getDeposits)
        getDeposits()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            mainActivity = context as MainActivity
        }
    }

    private fun getDeposits(page: Int = 1) {
        viewModel.fetchDeposits(page)
    }

    private fun cancelWithdrawal(id: Int) {
        viewModel.removeCashOut(id)
    }

    private fun observeViewModel() {
        val lifecycleOwner = viewLifecycleOwner
        // Observing with the view lifecycle owner stops callbacks once the view is destroyed, so
        // binding is not touched after that. Loading has no branch, so it leaves the views as they
        // are.
        viewModel.state.observe(lifecycleOwner) { state ->
            if (state is DepositState.WithdrawalCanceled) {
                showToast(getString(R.string.withdrawal_request_successfully_canceled))
                // Reloads the list from page 1 after a successful cancel.
                getDeposits()
            } else if (state is DepositState.Error) {
                mainActivity.showErrorDialog(state.messageError)
            } else if (state is DepositState.NoInternet) {
                // Unlike the other states, this one shows the big progress bar instead of hiding
                // it, and leaves the list and empty text unchanged.
                binding.progressBarBig.visibility = View.VISIBLE
                showToast(getString(R.string.no_internet_connection))
            } else if (state is DepositState.GeneralError) {
                showToast(getString(R.string.error))
                binding.recyclerViewBalance.visibility = View.GONE
                binding.progressBarBig.visibility = View.GONE
                binding.textViewEmpty.visibility = View.VISIBLE
                binding.textViewEmpty.text = getString(R.string.failed_load_data)
            } else if (state is DepositState.DepositsIsNotNull) {
                binding.progressBarBig.visibility = View.GONE
                // Recording the returned page, for example 3 after page 3 arrives, keeps the
                // paginator in step with what has loaded.
                paginator.currentPage = state.page
                binding.progressBarBig.visibility = View.GONE
                depositsAdapter.setDeposits(state.deposits)
                binding.recyclerViewBalance.visibility = View.VISIBLE
            } else if (state is DepositState.DepositsIsNull) {
                binding.progressBarBig.visibility = View.GONE
                // Only the first page (1) swaps the list for the empty text, so an empty later
                // page leaves rows already shown.
                if (state.page == 1) {
                    binding.recyclerViewBalance.visibility = View.GONE
                    binding.progressBarBig.visibility = View.GONE
                    binding.textViewEmpty.visibility = View.VISIBLE
                    binding.textViewEmpty.text = getString(R.string.no_operations)
                }
            } else if (state is DepositState.ErrorGetDeposits) {
                // Handled like an empty first page: the list is hidden and the no-operations text
                // is shown, along with a toast carrying the state's message.
                binding.progressBarBig.visibility = View.GONE
                showToast(state.messageError)
                binding.recyclerViewBalance.visibility = View.GONE
                binding.progressBarBig.visibility = View.GONE
                binding.textViewEmpty.visibility = View.VISIBLE
                binding.textViewEmpty.text = getString(R.string.no_operations)
            }
        }
    }
}
