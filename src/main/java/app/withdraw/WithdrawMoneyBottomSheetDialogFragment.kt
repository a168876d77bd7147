/*
 * Shows the user's cards and available sum in a bottom sheet and sends a withdrawal request for
 * the typed sum to the selected card. The balance string from the arguments goes into both
 * getCards and selectCard. The state flow fills the card list, while the event flow either shows
 * an error under the input or, on Idle, tells the balance screen through a fragment result and
 * closes the sheet.
 */
package app.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.cards2.chosenCardAdapterDelegate
import app.list.DelegatingDiffAdapter
import app.ui.binding.BottomSheetExitBalanceBinding
import app.ui.extensions.showToast
import app.util.observeInLifecycle
import app.viewmodel2.ViewModelFactory
import app.withdraw.state.WithdrawOutcome
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.balance.main.NewBalanceFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * A withdrawal request: the sum and the card it goes to. The request lowers the balance at once
 * and stays in the history, where it can be cancelled while it waits.
 */
class WithdrawMoneyBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: BottomSheetExitBalanceBinding
    private lateinit var viewModel: WithdrawMoneyViewModel

    /**
     * A getter, so the arguments are read on each use rather than at construction; an absent
     * balance becomes an empty string.
     */
    private val balance get() = requireArguments().getString(NewBalanceFragment.ARG_BALANCE).orEmpty()

    /**
     * The click lambda reads viewModel only when a card is tapped, which is after onViewCreated
     * has assigned it.
     */
    private val adapter = DelegatingDiffAdapter(chosenCardAdapterDelegate { viewModel.selectCard(it.cardId, balance) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetExitBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity?.application as MyApplication).appComponent.inject(this)
        // viewModelFactory is injected on the line above; using it before that would throw
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, viewModelFactory)[WithdrawMoneyViewModel::class.java]
        binding.cardList.adapter = adapter
        // Only the exact string "1" counts as a courier; any other value, or no value, shows the
        // client text.
        val courier = requireArguments().getString(NewBalanceFragment.ARG_USER_TYPE) == "1"
        binding.courierBalanceText.isVisible = courier
        binding.clientBalanceText.isVisible = !courier
        binding.payButton.setOnClickListener {
            // Hides the last error before a new attempt, so an old message does not stay up while
            // the request runs.
            binding.balanceErrorText.isVisible = false
            // The selection is read from the state's current value; with cards not loaded or none
            // selected, an empty card id is sent.
            val card = viewModel.state.value.cards?.firstOrNull { it.selected }
            // The sum goes to the view model as typed, with no parsing here.
            viewModel.cashOut(binding.sumInput.text.toString(), "card", card?.cardId?.toString().orEmpty())
        }

        viewModel.state.onEach { state ->
            // Null cards: not loaded yet.
            val cards = state.cards ?: return@onEach
            binding.topLayout.isVisible = cards.isNotEmpty()
            binding.emptyLayout.isVisible = cards.isEmpty()
            binding.balanceText.text = getString(R.string.withdraw_available, state.availableMoney)
            adapter.items = cards
        }.observeInLifecycle(viewLifecycleOwner)

        viewModel.eventFlow.onEach { event ->
            when (event) {
                is WithdrawOutcome.Error -> {
                    binding.balanceErrorText.text = event.message
                    binding.balanceErrorText.isVisible = true
                }
                // Idle follows an accepted request.
                WithdrawOutcome.Idle -> {
                    showToast(getString(R.string.withdraw_request_sent))
                    // The bundle is empty; only the key matters to whoever listens for it.
                    setFragmentResult(NewBalanceFragment.KEY_BALANCE_CHANGED, bundleOf())
                    dismiss()
                }
            }
        }.observeInLifecycle(viewLifecycleOwner)

        // On a recreated fragment the view model kept by ViewModelProvider still holds the cards,
        // so they are loaded only on first creation.
        if (savedInstanceState == null) viewModel.getCards(balance)
    }

    companion object {
        const val TAG = "WithdrawMoneyBottomSheetDialogFragment"
    }
}
