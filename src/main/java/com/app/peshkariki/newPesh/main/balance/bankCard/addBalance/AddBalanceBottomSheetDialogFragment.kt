/*
 * Takes a top-up sum and an optional card in a bottom sheet, then hands the payment URL that
 * AddBalanceViewModel emits to the parent NewBalanceFragment and closes. The view model's state
 * fills the card list, its events redirect or show a toast, and card clicks report the chosen card
 * id back to it.
 */
package com.app.peshkariki.newPesh.main.balance.bankCard.addBalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.balance.bankcard.AddBalanceViewModel
import app.bankcards2.createCardDelegate
import app.list.DelegatingDiffAdapter
import app.state.balance.PaymentResult
import app.ui.binding.AddBalanceSheetBinding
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
 * Top-up of the balance: a sum and the card that pays (none picked: the payment page asks for a
 * card). The payment itself happens on the payment page, which the balance screen opens.
 */
class AddBalanceBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: AddBalanceSheetBinding
    private lateinit var viewModel: AddBalanceViewModel

    /**
     * The click lambda reads viewModel only when a card is tapped, by which time onViewCreated has
     * assigned it.
     */
    private val adapter = DelegatingDiffAdapter(createCardDelegate { viewModel.selectCard(it.cardId) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddBalanceSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[AddBalanceViewModel::class.java]
        binding.recyclerViewCard.adapter = adapter
        binding.buttonPay.setOnClickListener { viewModel.sendPayment(binding.sumText.text.toString()) }

        viewModel.state.onEach { state ->
            binding.selectCardText.isVisible = state.cards.isNotEmpty()
            adapter.items = state.cards
        }.observeInLifecycle(viewLifecycleOwner)

        // Redirect assumes the sheet was shown on NewBalanceFragment's child fragment manager;
        // from anywhere else the cast fails. Type 0 opens the page as a top-up.
        viewModel.eventFlow.onEach { event ->
            when (event) {
                is PaymentResult.Redirect -> {
                    (parentFragment as NewBalanceFragment).openPayment(event.url, 0)
                    dismiss()
                }
                is PaymentResult.Failure -> showToast(event.message)
            }
        }.observeInLifecycle(viewLifecycleOwner)

        // Cards are fetched only on first creation; after recreation the view model kept by the
        // provider already holds its state.
        if (savedInstanceState == null) viewModel.loadCards()
    }

    companion object {
        const val TAG = "AddBalanceBottomSheetDialogFragment"
    }
}
