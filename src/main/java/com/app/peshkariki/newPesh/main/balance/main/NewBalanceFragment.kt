package com.app.peshkariki.newPesh.main.balance.main

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.balance.BalanceViewModel
import app.balance2.BalanceMessage
import app.bankcard.BankCardBottomSheetDialogFragment
import app.ui.BindingFragment
import app.ui.binding.BalanceBinding
import app.ui.extensions.showToast
import app.util.observeInLifecycle
import app.viewmodel2.ViewModelFactory
import app.withdraw.WithdrawMoneyBottomSheetDialogFragment
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.balance.bankCard.addBalance.AddBalanceBottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * The balance: rubles and bonuses, top-up, withdrawal, the operations history and the bank cards.
 * The sheets it opens are its children; a sheet that changed the balance reports it with the
 * fragment result [KEY_BALANCE_CHANGED].
 */
class NewBalanceFragment : BindingFragment<BalanceBinding>(BalanceBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: BalanceViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[BalanceViewModel::class.java]

        binding.imageViewBack.setOnClickListener { findNavController().navigateUp() }
        binding.closeImage.setOnClickListener { binding.notificationRoot.isVisible = false }
        binding.llBalanceAdd.setOnClickListener {
            // The sheet is shown on childFragmentManager so that it reaches this fragment as its
            // parentFragment, and so that its KEY_BALANCE_CHANGED result lands on this fragment's
            // listener.
            AddBalanceBottomSheetDialogFragment().show(childFragmentManager, AddBalanceBottomSheetDialogFragment.TAG)
        }
        binding.llBalanceExit.setOnClickListener {
            WithdrawMoneyBottomSheetDialogFragment().apply {
                // The balance and type are read at click time. Before the balance has loaded, the
                // balance is still an empty string.
                arguments = bundleOf(
                    ARG_BALANCE to viewModel.state.value.balance,
                    ARG_USER_TYPE to viewModel.state.value.type
                )
            }.show(childFragmentManager, WithdrawMoneyBottomSheetDialogFragment.TAG)
        }
        binding.llBalanceHistory.setOnClickListener {
            findNavController().navigate(BalanceFragmentDirections.toTransactionList())
        }
        binding.llBalanceList.setOnClickListener {
            BankCardBottomSheetDialogFragment().apply {
                arguments = bundleOf(ARG_USER_TYPE to viewModel.state.value.type)
            }.show(childFragmentManager, BankCardBottomSheetDialogFragment.TAG)
        }
        // Results from the child sheets only trigger a refresh; the result bundle is not read. A
        // result set while the view is stopped is delivered once the view is started again.
        childFragmentManager.setFragmentResultListener(KEY_BALANCE_CHANGED, viewLifecycleOwner) { _, _ ->
            viewModel.updateDisplay()
        }

        viewModel.state.onEach { state ->
            // Until the balance has loaded its text is empty and the spinner shows.
            binding.progressBar.isVisible = state.balance.isEmpty()
            // INVISIBLE rather than GONE keeps the content's space, so the layout does not shift
            // when the balance arrives.
            binding.contentBalance.visibility = if (state.balance.isEmpty()) View.INVISIBLE else View.VISIBLE
            binding.tvBalance.text = getString(R.string.rubles, state.balance)
            binding.tvBonus.text = getString(R.string.balance_bonus, state.bonus_acc)
            binding.llBalanceAdd.isVisible = state.visibleBalanceAdd
            binding.llBalanceExit.isVisible = state.visibleBalanceExit
        }.observeInLifecycle(viewLifecycleOwner)

        viewModel.eventFlow.onEach { event ->
            when (event) {
                is BalanceMessage.Notification -> {
                    // An empty notification text hides the banner.
                    binding.notificationRoot.isVisible = event.text.isNotEmpty()
                    binding.balanceNewsText.text = event.text
                    binding.newsInfoEmoji.text = event.emoji
                }
                // A new card is bound on the payment page (type 2: a card of the balance screen).
                is BalanceMessage.Success -> openPayment(event.url, 2)
                is BalanceMessage.Error -> showToast(event.message)
                is BalanceMessage.Failure -> showToast(event.message)
            }
        }.observeInLifecycle(viewLifecycleOwner)

        // Back from the payment page or another screen the balance may have changed.
        if (savedInstanceState != null || viewModel.state.value.balance.isNotEmpty()) viewModel.updateDisplay()
        // The notification is requested again on every view creation.
        viewModel.getNotification()
    }

    /** Opens the payment page: type 0 tops the balance up, type 2 binds a card. */
    fun openPayment(url: String, type: Int) {
        findNavController().navigate(BalanceFragmentDirections.toWebPayment(url, type))
    }

    /** Asks the server for the page that binds a new card. */
    fun addNewCard() {
        viewModel.addNewCard()
    }

    companion object {
        /**
         * A child sheet sets this key after it has changed the balance.
         */
        const val KEY_BALANCE_CHANGED = "balance_changed"
        /**
         * These are the argument keys that this fragment puts into the withdraw and card sheets'
         * bundles.
         */
        const val ARG_BALANCE = "balance"
        const val ARG_USER_TYPE = "userType"
    }
}
