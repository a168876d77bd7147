/*
 * Shows the user's bank cards in a bottom sheet backed by BankCardBottomSheetDialogViewModel.
 * onViewCreated first injects the factory, then builds the view model, wires the adapter,
 * left-swipe removal and the add button, and observes uiState for the list and events for toasts
 * for as long as the view lives. Cards are requested only when there is no saved state, so a
 * recreated sheet keeps what the view model already holds. The user type argument decides whether
 * the header block is shown.
 */
package app.bankcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.bankcard2.CardInput
import app.bankcards2.CardItem
import app.bankcards2.createCardDelegate
import app.dialog.DialogBuilder
import app.list.DelegatingDiffAdapter
import app.list.Identifiable
import app.list.adapterDelegate
import app.ui.binding.BankCardListBottomSheetBinding
import app.ui.binding.ChosenCardElementBinding
import app.ui.extensions.showToast
import app.util.observeInLifecycle
import app.viewmodel2.ViewModelFactory
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.balance.main.NewBalanceFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * The user's bank cards. A courier marks the card that tops the balance up automatically; a card
 * is removed by swiping it left; "add a card" binds a new one on the payment page.
 */
class BankCardBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: BankCardListBottomSheetBinding
    private lateinit var viewModel: BankCardBottomSheetDialogViewModel

    /**
     * Two row kinds share one diffing adapter. Tapping a row from createCardDelegate passes that
     * card's number to setRecurrentCard. The SimpleCardItem delegate shows only the number. The
     * lambda reads viewModel only on a tap, which comes after onViewCreated has assigned it.
     */
    private val adapter = DelegatingDiffAdapter(
        createCardDelegate { viewModel.setRecurrentCard(it.numberCard) },
        adapterDelegate<CardItem.SimpleCardItem, Identifiable, ChosenCardElementBinding>(ChosenCardElementBinding::inflate) {
            bind {
                // Simple rows carry no choice, so their radio button is hidden.
                binding.cardRadioButton.isVisible = false
                binding.cardText.text = item.numberCard
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the sheet takes
        // AppBottomSheetDialogTheme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BankCardListBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity?.application as MyApplication).appComponent.inject(this)
        // viewModelFactory is filled by the injection on the line above, so that call must come
        // first. The view model is scoped to this fragment and outlives a view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[BankCardBottomSheetDialogViewModel::class.java]
        binding.rvListBankCard.adapter = adapter
        // Drag flags are 0 and onMove returns false, so rows can only be swiped left and never
        // reordered.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // bindingAdapterPosition indexes the adapter's current items. The row stays swiped
                // out until the dialog is answered.
                confirmRemoval(adapter.items!![viewHolder.bindingAdapterPosition] as CardItem)
            }
        }).attachToRecyclerView(binding.rvListBankCard)
        binding.addCard.setOnClickListener {
            (parentFragment as NewBalanceFragment).addNewCard()
            dismiss()
        }

        val userType = requireArguments().getString(NewBalanceFragment.ARG_USER_TYPE).orEmpty()
        // Only user type "1" shows llTv. A missing argument becomes an empty string, which hides
        // it.
        binding.llTv.isVisible = userType == "1"
        viewModel.uiState.onEach { state ->
            binding.tvCardNum.text = if (state.cards.isEmpty()) getString(R.string.no_cards) else ""
            adapter.items = state.cards
        }.observeInLifecycle(viewLifecycleOwner)
        // Only a CardInput.Value with a non-null value shows a toast; every other event is
        // ignored.
        viewModel.events.onEach { event ->
            if (event is CardInput.Value) event.value?.let { showToast(it) }
        }.observeInLifecycle(viewLifecycleOwner)

        // Skipped when savedInstanceState is non-null, so a recreated view does not request the
        // cards again. setCardType runs before getCards.
        if (savedInstanceState == null) {
            viewModel.setCardType(userType)
            viewModel.getCards("rec_pay")
        }
    }

    private fun confirmRemoval(card: CardItem) {
        // Any card kind other than the two matched here returns without a dialog.
        val (id, number, system) = when (card) {
            is CardItem.CommonBankCardItem -> Triple(card.cardId, card.numberCard, card.paySystemCard)
            is CardItem.SimpleCardItem -> Triple(card.cardId, card.numberCard, card.paySystemCard)
            else -> return
        }
        DialogBuilder(requireContext(), viewLifecycleOwner).show {
            title(text = getString(R.string.remove_card_question, number))
            // The dialog cannot be cancelled, so the user must pick a button. "No" redraws the
            // list, which brings the swiped row back.
            cancelable(false)
            negativeButton(text = getString(R.string.no)) { adapter.notifyDataSetChanged() }
            positiveButton(text = getString(R.string.remove)) { viewModel.removeBankCard(id, system) }
        }
    }

    companion object {
        const val TAG = "BankCardBottomSheetDialogFragment"
    }
}
