/*
 * Shows a bottom sheet where the user picks a price for an order from a loaded list, or types a
 * custom amount, and sends the choice. The fragment reads the order id from navigation args and
 * asks the view model for the price list. It then follows that view model's state through a
 * progress dialog, error dialogs, filling the list, and a success step. The view model is obtained
 * with the activity as its owner, so its state outlives this sheet. showEmptyState and showResults
 * switch between list mode and manual-entry mode. On update success, the sheet writes a boolean
 * into the previous back stack entry's saved state and closes.
 */
package com.app.peshkariki.Fragment.bottomSheetFastSearchFargment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.Model.PriceSearch
import com.app.peshkariki.mainactivity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import app.ui.binding.FragmentBottomSheetFastSearchBinding
import app.dialog.DialogSheet
import app.ui.extensions.showToast
import app.fastsearch.BottomSheetFastSearchFragmentArgs
import app.fastsearch.BottomSheetFastSearchViewModelFactory
import javax.inject.Inject
import pricesearch.PriceSearchAdapter
import pricesearch.PriceSearchListener

class BottomSheetFastSearchFragment : BottomSheetDialogFragment() {

    private lateinit var mainActivity: MainActivity
    private lateinit var binding: FragmentBottomSheetFastSearchBinding
    /**
     * Created in onViewCreated from the activity's ViewModelProvider, so its state is shared
     * beyond this sheet's lifetime.
     */
    private lateinit var viewModel: AdditionOrderPriceViewModel
    @Inject
    lateinit var factory: BottomSheetFastSearchViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentBottomSheetFastSearchBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * price and priceSearchId hold the last checked list item; both stay 0 until one is checked,
     * so the fast-search button then sends "0" and "0".
     */
    private var price: Int = 0
    private var priceSearchId: Int = 0
    private var dialog: DialogSheet? = null
    /**
     * Assigned only when SuccessGetAdditionOrderPrice arrives; selectPriceSearch reads it, and
     * lateinit access before assignment throws.
     */
    private lateinit var listPriceSearch: List<PriceSearch>
    private lateinit var adapter: PriceSearchAdapter

    private val args: BottomSheetFastSearchFragmentArgs by navArgs()

    /**
     * Taken from args.oid; the click handlers dereference it with !!, so they assume it was
     * non-null.
     */
    private var query: String? = null

    /**
     * Clears every checked flag and then sets the chosen one, so at most one item is checked; the
     * same list instance is resubmitted and notifyDataSetChanged redraws the mutated rows.
     */
    fun selectPriceSearch(priceSearch: PriceSearch) {
        for (item in listPriceSearch) {
            if (item.isChecked) {
                item.isChecked = false
            }
        }
        priceSearch.isChecked = true
        adapter.submitList(listPriceSearch)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(requireActivity(), factory)[AdditionOrderPriceViewModel::class.java]
        query = args.oid
        // Starts in list mode; the price list is requested only when a non-empty order id was
        // passed.
        showEmptyState()
        if (!query.isNullOrEmpty()) {
            viewModel.getAdditionOrderPrice(query!!)
        }


        val listener = object : PriceSearchListener {
            override fun onPriceChecked(priceSearch: PriceSearch) {
                // Remembers the checked item for the fast-search button without leaving list mode.
                priceSearchId = priceSearch.id.toInt()
                price = priceSearch.price.toInt()
                selectPriceSearch(priceSearch)
            }

            // Switches to entry mode and prefills the field with the item's price, unless it
            // equals the zero string resource, in which case the field keeps its text.
            override fun onPriceClicked(priceSearch: PriceSearch) {
                showResults()
                if (priceSearch.price != getString(R.string.zero)) {
                    binding.textInput.setText(
                        Editable.Factory.getInstance().newEditable(priceSearch.price)
                    )
                }

            }
        }
        adapter = PriceSearchAdapter(listener)
        binding.rvPriceSearch.adapter = adapter
        setupClickListeners()

        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // setText("1000") fires afterTextChanged again, but 1000 is not above 1000, so the cap
            // does not loop; for example, typing "1500" becomes "1000". Empty or non-numeric text
            // makes toInt throw, and that exception is logged and swallowed.
            override fun afterTextChanged(editable: Editable?) {
                try{
                    // The entered amount is capped at 1000
                    if (editable.toString().toInt() > 1000) {
                        binding.textInput.setText(
                            Editable.Factory.getInstance().newEditable("1000")
                        )
                    }
                } catch (e: Exception){
                    ErrorLogger.logException(e)
                    e.printStackTrace()
                }

            }
        });
        observeState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    /**
     * The dialog cannot be cancelled by the user and does not auto-dismiss, so it stays until
     * observeState calls dismiss on a later state.
     */
    private fun createDialog(context: Context, title: Int, message: Int): DialogSheet {
        return DialogBuilder(context, this).show {
            this.title(text = this@BottomSheetFastSearchFragment.getString(title))
            this.message(text = this@BottomSheetFastSearchFragment.getString(message))
            this.cancelable(false)
            this.cancelOnTouchOutside(false)
            this.noAutoDismiss()
        }
    }

    /**
     * List mode: price list and fast-search button visible, manual input hidden.
     */
    private fun showEmptyState() {
        binding.cashInputField.visibility = View.GONE
        binding.buttonsInput.visibility = View.GONE
        binding.rvPriceSearch.visibility = View.VISIBLE
        binding.buttonFastSearch.visibility = View.VISIBLE
    }

    /**
     * Manual-entry mode: the input field and the send and cancel buttons are visible, and the list
     * is hidden.
     */
    private fun showResults() {
        binding.cashInputField.visibility = View.VISIBLE
        binding.buttonsInput.visibility = View.VISIBLE
        binding.rvPriceSearch.visibility = View.GONE
        binding.buttonFastSearch.visibility = View.GONE
    }

    private fun setupClickListeners() {

        // Sends the checked item's id and price as strings.
        binding.buttonFastSearch.setOnClickListener {
            search(query!!, priceSearchId.toString(), price.toString())
        }

        binding.buttonCancelInput.setOnClickListener {

            showEmptyState()
        }

        // Blank input sends the zero resource for both id and price; unparsable or 0 input only
        // returns to list mode. Otherwise the zero id is sent with the entered price, e.g. "250"
        // gives search(query, zero, "250").
        binding.buttonSendInput.setOnClickListener {
            if (binding.textInput.text.isNullOrBlank()) {
                showEmptyState()
                search(query!!, getString(R.string.zero), getString(R.string.zero))
            } else {
                val enteredPrice = binding.textInput.text.toString().toIntOrNull()
                if (enteredPrice == null || enteredPrice == 0) {
                    showEmptyState()
                } else {
                    showEmptyState()
                    price = enteredPrice
                    search(query!!, getString(R.string.zero), price.toString())
                }
            }
        }

    }

    /**
     * The outcome is not returned here; it arrives later through stateLiveData in observeState.
     */
    private fun search(orderId: String, searchId: String, priceText: String) {
        viewModel.setAdditionOrderPrice(orderId, searchId, priceText)
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                AdditionOrderPriceState.IdleState -> Unit

                is AdditionOrderPriceState.Loading -> {
                    // Keeps the new dialog so the following state can dismiss it; a null context
                    // leaves dialog null.
                    dialog = context?.let { createDialog(it, state.title, state.message) }
                }

                is AdditionOrderPriceState.Error -> {
                    dialog?.dismiss()
                    // mainActivity is set in onAttach only when the host is a MainActivity.
                    mainActivity.showErrorDialog(state.messageError)
                }

                is AdditionOrderPriceState.NoConnectionState -> {
                    dialog?.dismiss()
                    mainActivity.showErrorDialog(getString(R.string.internet_no_connection))
                }

                is AdditionOrderPriceState.FatalErrorState -> {
                    dialog?.dismiss()
                    mainActivity.showErrorDialog(getString(R.string.error))
                }

                is AdditionOrderPriceState.SuccessGetAdditionOrderPrice -> {
                    dialog?.dismiss()
                    // Stored so selectPriceSearch can clear and set checked flags on the same
                    // items the adapter shows.
                    listPriceSearch = state.listPriceSearchRemote
                    adapter.submitList(listPriceSearch)
                }

                is AdditionOrderPriceState.UpdateSuccessState -> {
                    dialog?.dismiss()
                    // Report the result to the previous destination before closing the sheet
                    findNavController()
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.set(
                            "RESULT_FROM_BOTTOM_SHEET_FRAGMENT",
                            true
                        )
                    // Closes the sheet after the result flag is set on the previous entry.
                    findNavController().navigateUp()
                    // Handled once: the activity-scoped state goes back to Idle so the next sheet's observer does not close it.
                    viewModel.state.value = AdditionOrderPriceState.IdleState
                }
            }
        }
    }

    private var badInternetAction = Runnable {
        showToast(getString(R.string.bad_internet))
    }

}
