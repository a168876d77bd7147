/*
 * Hosts the signed-in client's order form and mirrors an OrderCreationViewModel onto it. onAttach
 * injects the factory, builds the view model and seeds it with the form data argument.
 * onViewCreated then wires adapters and text watchers whose callbacks write each edit back to the
 * view model, plus observers that redraw the form from its LiveData. Child screens (date picker,
 * location change, weight choice) open through ClientNewOrderFormDirections and report back
 * through fragment results that replace the edited address or product. When the state sets
 * orderHasErrorsPrePrint, the payment choices are copied into the shared PaymentSelectionViewModel
 * before the form moves on to confirmation.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.car.CarAdapter
import app.bankcards.BankCardAdapter
import app.dialog.DialogBuilder
import app.dialog.message
import app.orderdetails.OrderDetailsAdapter
import app.ordercreation.OrderCreationArgs
import app.ordercreation.OrderCreationViewModel
import app.ordercreation.OrderDraft
import app.ordercreation.OrderFormState
import app.ordercreation.PaymentSelectionViewModel
import app.ordercreation.ViewModelFactory
import app.ordercreation2.OrderItemActionListener
import app.ordercreation2.OrderItemAdapter
import app.orderservice.OrderServiceAdapter
import app.payment.PaymentMethodAdapter
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.ui.binding.FragmentCreateOrderNewBinding
import app.ui.ewallet.EwalletAdapter
import app.ui.extensions.formatAmount
import app.ui.extensions.hideKeyboard
import app.ui.extensions.setOnClickAction
import app.ui.extensions.setTextIfChanged
import app.ui.extensions.toggleKeyboard
import app.ui.input.TextWatcherDefaults
import com.app.peshkariki.Fragment.ordercreation.entities.LocalMonetaryOperation
import com.app.peshkariki.Fragment.ordercreation.entities.LocationResponse
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Fragment.ordercreation.entities.remote.OrderDetailsItem
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.setFragmentResultListener
import java.util.UUID

/**
 * The order form of a signed-in client ("Новый заказ"): points with their shipments, dates and
 * addresses, the car, services, the payment method and bank cards, the promo code and the price
 * the server computes. The order is created at once ("Заказ создан"), then the extra services
 * follow; binding a new card goes through the web payment page.
 */
class OrderCreationFragment :
    BindingFragment<FragmentCreateOrderNewBinding>(OrderCreationFragmentInflater) {

    /**
     * Set by the app component's inject call in onAttach, which must run before the view model is
     * created from it.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: OrderCreationViewModel

    /**
     * Resolved through the store, factory and extras providers given here. It is the hand-off
     * point for the total shown in renderPrice and for the choices copied in
     * navigateToConfirmation.
     */
    private val sharedViewModel: PaymentSelectionViewModel by ViewModelLazy(
        PaymentSelectionViewModel::class,
        OrderCreationFragmentViewModelStoreProvider(this),
        OrderCreationFragmentViewModelFactoryProvider(this),
        OrderCreationFragmentCreationExtrasProvider(null, this)
    )

    /**
     * formData seeds the view model in onAttach and is sent again by the save button when an order
     * is edited.
     */
    private val args: OrderCreationArgs by NavArgsLazy(
        OrderCreationArgs::class,
        OrderCreationFragmentArgumentsProvider(this)
    )

    /**
     * All adapters are created in onViewCreated and its setup helpers; the observers registered
     * there feed them, so none may be used earlier.
     */
    private lateinit var adapterDeliveryMethod: CarAdapter
    private lateinit var adapterAddress: OrderItemAdapter
    private lateinit var importantServiceListAdapter: OrderServiceAdapter
    private lateinit var secondaryServiceListAdapter: OrderServiceAdapter
    private lateinit var cashReturnMethodAdapter: EwalletAdapter
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    private lateinit var bankCardAdapter: BankCardAdapter
    private lateinit var priceDetailAdapter: OrderDetailsAdapter

    /**
     * Index of the address whose contact button was tapped; onContactPicked writes the phone
     * number into that address, so it is set before either launcher starts.
     */
    private var selectedIndex = 0
    /**
     * Copied from each draft in renderDraft; until the first draft arrives, taps on an address's
     * location toggle do nothing.
     */
    private var location: LocationResponse? = null
    /**
     * The address and product whose weight dialog is open. It is cleared when the dialog's result
     * arrives, and a result that comes with no pair is dropped.
     */
    private var selectedPair: Pair<OrderItemAddress, OrderItemProduct>? = null
    /**
     * Kept only when the host is MainActivity; otherwise no user id is passed to the view model.
     */
    private var mainActivity: MainActivity? = null

    /**
     * Forwards each row callback of the address adapter to one view model call. The callback names
     * and the called methods often differ, so trace each pair before changing either side.
     */
    private val addressListener = object : OrderItemActionListener {
        override fun onOptionSelected(id: UUID, s: String?, index: Int) {
            selectedIndex = index
            // Without the permission, the request runs first and its callback opens the picker
            // once it is granted; with the permission, the picker opens directly.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            } else {
                contactLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
            }
        }

        override fun onAddressClicked(bind: OrderItemAddress) {
            // The last point gets the slots after the pickup time; the others those before the
            // earliest delivery.
            val intervals = if (viewModel.getOrderState().value?.addresses?.last() == bind)
                viewModel.getDateTimeDotsAfterStart() else viewModel.getDateTimeDotsBeforeEnd()
            findNavController().navigate(
                ClientNewOrderFormDirections.dateTimePickerAction(bind, intervals.toTypedArray())
            )
        }

        override fun onProductSelected(item: OrderItemAddress, product: OrderItemProduct) {
            selectedPair = Pair(item, product)
            openWeights(product)
        }

        override fun onSelectionToggled(item: OrderItemAddress, selected: Boolean) {
            // Without a location the tap is ignored rather than opening the screen with none.
            val loc = location ?: return
            findNavController().navigate(ClientNewOrderFormDirections.locationChangeAction(selected, loc, item))
        }

        override fun onNoteChanged(id: UUID, note: String?) = viewModel.setAddressPhone(id, note)

        override fun onFlagToggled(item: OrderItemAddress, id: UUID, flag: Boolean) =
            viewModel.setProductChecked(item, id, flag)

        override fun onQuantityChanged(item: OrderItemAddress, id: UUID, quantity: Int?) =
            viewModel.setProductPrice(item, id, quantity)

        override fun onItemRemoved(id: UUID) = viewModel.toggleAddressMonetaryOperation(id)

        override fun onTextChanged(item: OrderItemAddress, id: UUID, text: String?) =
            viewModel.setProductName(item, id, text)

        override fun onNumberChanged(item: OrderItemAddress, id: UUID, number: Int?) =
            viewModel.setProductWeight(item, id, number)

        override fun onAddressExpanded(item: OrderItemAddress) = viewModel.duplicateAddress(item)

        override fun onLabelChanged(id: UUID, label: String?) = viewModel.setAddressComment(id, label)

        override fun onPositionMoved(position: Int, index: Int) = viewModel.removeProduct(position, index)

        override fun onDescriptionChanged(id: UUID, description: String?) = viewModel.setAddressUser(id, description)

        override fun onAmountChanged(item: OrderItemAddress, id: UUID, amount: Int) =
            viewModel.setProductCount(item, id, amount)

        override fun onPageChanged(i: Int) = viewModel.removeAddress(i)

        override fun onAddressDeleted(item: OrderItemAddress) = viewModel.toggleOptionalVisibility(item)

        override fun onWeightChanged(id: UUID, weight: Int?) = viewModel.setAddressDeliveryPrice(id, weight)
    }

    /**
     * Registered as a field, so it exists before the fragment starts, as the Activity Result API
     * requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            contactLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
        } else {
            Toast.makeText(
                requireContext(),
                "Доступ запрещен, перейдите в настройки и разрешите доступ к контактам",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Registered under the same rule; the picked contact is read in onContactPicked.
     */
    private val contactLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onContactPicked(result) }

    /** The cash-return account: at most 60 characters. */
    private val accountWatcher = object : TextWatcherDefaults {
        // The initial value is replaced in setupPayment before the watcher is attached to the
        // field.
        var onChanged: (CharSequence?) -> Unit = OrderCreationFragmentTextListenerC

        override fun afterTextChanged(s: Editable?) {
            // The error appears past 60 characters, e.g. 61 characters show field_too_long
            // formatted with 60; the text is still passed on.
            binding.cashReturnDestinationField.error = limitError(s, 60, R.string.field_too_long)
            onChanged(s)
        }
    }

    /** The courier's extra pay, whole rubles up to the form's limit. */
    private val additionalPaymentWatcher = object : TextWatcherDefaults {
        var onChanged: (CharSequence?) -> Unit = OrderCreationFragmentTextListenerD
        // The starting limit, which render replaces with the view model's default price limit
        // whenever that value differs.
        var maxAmount = 1000

        override fun afterTextChanged(s: Editable?) {
            // Formatting runs first, and the check then reads the field's own text rather than s.
            s.formatAmount()
            setAdditionalPaymentError(maxAmount)
            onChanged(s)
        }
    }

    /**
     * Shop name field, with the same 60-character error rule and the same pass-on to onChanged.
     */
    private val companyNameWatcher = object : TextWatcherDefaults {
        var onChanged: (CharSequence?) -> Unit = OrderCreationFragmentTextListenerE

        override fun afterTextChanged(s: Editable?) {
            binding.companyNameField.error = limitError(s, 60, R.string.company_name_too_long)
            onChanged(s)
        }
    }

    /**
     * Internal order number field, with the same 60-character rule.
     */
    private val orderNumberWatcher = object : TextWatcherDefaults {
        var onChanged: (CharSequence?) -> Unit = OrderCreationFragmentTextListenerS

        override fun afterTextChanged(s: Editable?) {
            binding.innerOrderNumberField.error = limitError(s, 60, R.string.order_number_too_long)
            onChanged(s)
        }
    }

    /**
     * Null text counts as length 0; the limit also fills the message's format argument.
     */
    private fun limitError(s: CharSequence?, limit: Int, message: Int): String? =
        if ((s?.length ?: 0) > limit) getString(message, limit) else null

    private fun setAdditionalPaymentError(limit: Int) {
        // Empty or non-numeric text counts as 0 and never shows the error. For example, with limit
        // 1000, the text 1500 shows max_additional_payment formatted with 1000.
        val value = binding.additionalPaymentField.editText?.text?.toString()?.toIntOrNull() ?: 0
        binding.additionalPaymentField.error =
            if (value > limit) getString(R.string.max_additional_payment, limit) else null
    }

    override fun onAttach(context: Context) {
        // Injection and view model creation happen here, so viewModel is ready before
        // onViewCreated and its observers use it.
        super.onAttach(context)
        (requireActivity().application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[OrderCreationViewModel::class.java]
        // The form data argument reaches the view model before any observer is registered.
        viewModel.setFormData(args.formData)
        if (context is MainActivity) mainActivity = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This form always marks the client as authorized; the user id comes only from a
        // MainActivity host.
        viewModel.setAuthorized(true)
        mainActivity?.let { viewModel.setUserId(it.getUserData().id) }

        adapterDeliveryMethod = CarAdapter { car -> viewModel.selectCar(car) }
        binding.deliveryMethodList.adapter = adapterDeliveryMethod

        // The adapter takes the location and status at creation; submitAddresses passes fresh ones
        // on each update.
        adapterAddress = OrderItemAdapter(addressListener, viewModel.getLocation(), viewModel.status)
        binding.addressList.adapter = adapterAddress
        (binding.addressList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.addAddressButton.setOnClickListener {
            requireContext().hideKeyboard(it)
            viewModel.addAddress()
        }

        setupServices()
        setupPayment()
        setupPriceDetails()
        setupFormFields()
        observeViewModel()
        // Result listeners are keyed by the request key that each child screen must use when it
        // sets its result.
        registerResultListeners()

        // Any scroll folds the price details by clearing the editing flag that render reads.
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> viewModel.clearEditingFlag() }
        )
        binding.backIcon.setOnClickListener { requireActivity().onBackPressed() }
        // createOrder only starts the request; its outcome arrives through the state, event and
        // getOrderError observers.
        binding.orderButton.setOnClickAction { viewModel.createOrder() }
        // Saving needs the form data argument; without it the button does nothing.
        binding.saveOrderButton.setOnClickAction { args.formData?.let { viewModel.editOrder(it) } }
    }

    override fun onResume() {
        super.onResume()
        // A card bound on the payment page shows up when the form comes back.
        viewModel.getCards()
    }

    private fun setupServices() {
        // Both service lists share the same callbacks; the view model's two service LiveData
        // decide which services land in which list.
        importantServiceListAdapter = OrderServiceAdapter(::openServiceDetails) { viewModel.toggleService(it) }
        binding.basicServiceList.adapter = importantServiceListAdapter
        secondaryServiceListAdapter = OrderServiceAdapter(::openServiceDetails) { viewModel.toggleService(it) }
        binding.otherServiceList.adapter = secondaryServiceListAdapter
        // The title and the arrow both toggle the secondary list. render shows the list and turns
        // the arrow 180 degrees while mainOption is set.
        val toggleSecondary: (View) -> Unit = {
            requireContext().hideKeyboard(it)
            viewModel.toggleMainOption()
        }
        binding.optionalServiceListTitle.setOnClickListener(toggleSecondary)
        binding.expandOptionalListIcon.setOnClickListener(toggleSecondary)
        // Same pattern for the extra info block, driven by otherOption.
        val toggleInfo: (View) -> Unit = {
            requireContext().hideKeyboard(it)
            viewModel.toggleOtherOption()
        }
        binding.optionalInfoTitle.setOnClickListener(toggleInfo)
        binding.expandOptionalInfoIcon.setOnClickListener(toggleInfo)
    }

    private fun setupPayment() {
        paymentMethodAdapter = PaymentMethodAdapter { viewModel.selectPaymentMethod(it) }
        binding.paymentOptionList.adapter = paymentMethodAdapter
        (binding.paymentOptionList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        bankCardAdapter = BankCardAdapter { viewModel.selectCard(it) }
        binding.bankCardList.adapter = bankCardAdapter
        binding.addCardButton.setOnClickAction { viewModel.addBankCard() }
        cashReturnMethodAdapter = EwalletAdapter { viewModel.selectEwalletType(it) }
        binding.cashReturnMethodList.adapter = cashReturnMethodAdapter
        // The cash-return account text reaches the view model through setCashAmount.
        accountWatcher.onChanged = { viewModel.setCashAmount(it?.toString()) }
        binding.cashReturnDestinationField.editText?.addTextChangedListener(accountWatcher)

        // The stored promo code is filled in before the watcher is attached, so restoring it does
        // not call setSelectedPromo.
        binding.promoCodeField.editText?.setText(viewModel.promo.value)
        binding.promoCodeField.editText?.addTextChangedListener(object : TextWatcher {
            // Every edit is sent, including clearing the field; null text becomes an empty string.
            override fun afterTextChanged(s: Editable?) = viewModel.setSelectedPromo(s?.toString() ?: "")
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        val activeColor = ContextCompat.getColor(requireContext(), R.color.orderCreateAccentColor)
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.orderCreateInputTextColor)
        // Apply is enabled only on true; null or false disable it and give the stroke the inactive
        // colour.
        viewModel.hasInput.observe(viewLifecycleOwner) { enabled ->
            binding.applyPromoCodeButton.isEnabled = enabled == true
            binding.applyPromoCodeButton.strokeColor =
                ColorStateList.valueOf(if (enabled == true) activeColor else inactiveColor)
        }
        binding.applyPromoCodeButton.setOnClickListener {
            requireContext().hideKeyboard(it)
            viewModel.validatePromo()
        }
        viewModel.promoValidationLiveData.observe(viewLifecycleOwner) { valid ->
            binding.promoCodeField.error = when {
                valid != false -> null
                binding.promoCodeField.editText?.text.isNullOrEmpty() -> null
                else -> getString(R.string.promotion_code_error)
            }
            // A check icon marks a valid code; any other result removes the end icon.
            if (valid == true) binding.promoCodeField.setEndIconDrawable(R.drawable.ic_check)
            else binding.promoCodeField.endIconDrawable = null
        }
        viewModel.getPromoApplied().observe(viewLifecycleOwner) { applied ->
            if (applied == true) {
                Snackbar.make(binding.root, R.string.promotion_code_applied, Snackbar.LENGTH_SHORT).show()
                // Resetting after the snackbar keeps it from showing again when the same true
                // value is delivered once more.
                viewModel.resetPromoApplied()
            }
        }
    }

    private fun setupPriceDetails() {
        priceDetailAdapter = OrderDetailsAdapter()
        binding.priceDetailsList.adapter = priceDetailAdapter
        // With no animator, the price lines are swapped directly on every recalculation.
        binding.priceDetailsList.itemAnimator = null
        val toggleDetails: (View) -> Unit = {
            requireContext().hideKeyboard(it)
            viewModel.toggleSettingsFlag()
        }
        // The price and its icon both toggle the details block, which render shows while
        // state.editing is true.
        binding.price.setOnClickListener(toggleDetails)
        binding.priceDetailsIcon.setOnClickListener(toggleDetails)
    }

    private fun setupFormFields() {
        additionalPaymentWatcher.onChanged = { s ->
            if (s?.toString() != viewModel.getOrderState().value?.courierAddition?.toString()) {
                viewModel.setCourierAddition(s?.toString()?.toIntOrNull())
            }
        }
        binding.additionalPaymentField.editText?.addTextChangedListener(additionalPaymentWatcher)
        companyNameWatcher.onChanged = { s ->
            if (s?.toString() != viewModel.getOrderState().value?.shopName) viewModel.setShopName(s?.toString())
        }
        binding.companyNameField.editText?.addTextChangedListener(companyNameWatcher)
        orderNumberWatcher.onChanged = { s ->
            if (s?.toString() != viewModel.getOrderState().value?.shopInnerId) viewModel.setShopInnerId(s?.toString())
        }
        binding.innerOrderNumberField.editText?.addTextChangedListener(orderNumberWatcher)
    }

    private fun observeViewModel() {
        // State drives the layout flags, the draft drives the field contents, and separate
        // LiveData feed each list.
        viewModel.observeState(viewLifecycleOwner) { state -> render(state) }

        viewModel.getOrderState().observe(viewLifecycleOwner) { draft -> renderDraft(draft) }

        // Address rows depend on the money operation, so they are resubmitted; the cash-return
        // block shows only for GET_CASH.
        viewModel.getMonetaryOperation().observe(viewLifecycleOwner) { operation ->
            submitAddresses()
            binding.cashReturnBlock.visibility =
                if (operation == LocalMonetaryOperation.GET_CASH) View.VISIBLE else View.GONE
        }
        viewModel.getOrderStatus().observe(viewLifecycleOwner) { submitAddresses() }
        viewModel.getImportantServices().observe(viewLifecycleOwner) {
            importantServiceListAdapter.submitList(it ?: emptyList())
        }
        viewModel.getOptionalServices().observe(viewLifecycleOwner) {
            secondaryServiceListAdapter.submitList(it ?: emptyList())
        }
        viewModel.getVisiblePaymentMethods().observe(viewLifecycleOwner) {
            paymentMethodAdapter.submitList(it ?: emptyList())
        }
        viewModel.getBankCards().observe(viewLifecycleOwner) { bankCardAdapter.submitList(it) }
        viewModel.getEwalletTypesLive().observe(viewLifecycleOwner) { cashReturnMethodAdapter.submitList(it) }
        viewModel.getOrderDetails().observe(viewLifecycleOwner) { details -> renderPrice(details) }
        // Null counts as loading: the spinner shows and the price is hidden with INVISIBLE, which
        // keeps its space.
        viewModel.getLoading().observe(viewLifecycleOwner) { loading ->
            binding.priceProgressBar.visibility = if (loading == false) View.GONE else View.VISIBLE
            binding.price.visibility = if (loading == false) View.VISIBLE else View.INVISIBLE
        }
        viewModel.getHighDemand().observe(viewLifecycleOwner) {
            binding.highDemand.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // Dialog events build their dialog from the event itself, Alert shows its message, and
        // every other event becomes a short toast.
        viewModel.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Dialog ->
                    DialogBuilder(requireContext(), viewLifecycleOwner)
                        .create(OrderCreationFragmentDialogBuilder(event))
                is ViewEvent.Alert ->
                    DialogBuilder(requireContext(), viewLifecycleOwner).show { message(event.message) }
                else -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
        }

        // The order was created and the user read the server's answer: extra services follow.
        viewModel.getOrderError().observe(viewLifecycleOwner) { orderId ->
            orderId?.let {
                findNavController().navigate(ClientNewOrderFormDirections.additionalServicesAction(it))
                // Cleared after navigating, so a redelivered id does not open the screen a second
                // time.
                viewModel.clearOrderError()
            }
        }

        // A new card is bound on the payment page the server answers with.
        viewModel.getCardMessage().observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrBlank()) {
                // Null or blank URLs are ignored; the page and the value 2 go to the web payment
                // screen.
                findNavController().navigate(ClientNewOrderFormDirections.webPaymentAction(url, 2))
            }
        }
    }

    private fun render(state: OrderFormState) {
        // Checked first; navigateToConfirmation clears the flag itself, so the next render does
        // not navigate again.
        if (state.orderHasErrorsPrePrint) navigateToConfirmation()
        adapterDeliveryMethod.submitList(state.cars)
        // A null car list means the cars are still loading; an empty list hides the spinner.
        binding.deliveryMethodLoading.visibility = if (state.cars == null) View.VISIBLE else View.GONE
        binding.priceDetailsBlock.visibility = if (state.editing) View.VISIBLE else View.GONE
        binding.priceDetailsIcon.rotation = if (state.editing) 180f else 0f
        binding.otherServiceList.visibility = if (state.mainOption) View.VISIBLE else View.GONE
        binding.expandOptionalListIcon.rotation = if (state.mainOption) 180f else 0f
        binding.optionalInfoBlock.visibility = if (state.otherOption) View.VISIBLE else View.GONE
        binding.expandOptionalInfoIcon.rotation = if (state.otherOption) 180f else 0f
        val properties = state.formProperties?.formProperties
        binding.saveOrderButton.visibility = if (properties?.isEdit == true) View.VISIBLE else View.GONE
        val promoCode = properties?.promotionCode
        // The promo code from the form properties fills only an empty field, so a code the user
        // typed is not overwritten.
        if (!promoCode.isNullOrBlank() && binding.promoCodeField.editText?.text.isNullOrBlank()) {
            binding.promoCodeField.editText?.setText(promoCode)
        }
        val maxAmount = viewModel.getDefaultPriceLimit()
        // The limit and the shown error are updated only when the view model's limit changes; a
        // change from 1000 to 1500 rechecks the current value against 1500.
        if (maxAmount != additionalPaymentWatcher.maxAmount) {
            additionalPaymentWatcher.maxAmount = maxAmount
            setAdditionalPaymentError(maxAmount)
        }
    }

    private fun renderDraft(draft: OrderDraft) {
        // Addresses are resubmitted from the view model's current draft value, not from the draft
        // argument.
        submitAddresses()
        requireActivity().currentFocus?.clearFocus()
        location = draft.location
        binding.additionalPaymentField.editText?.setTextIfChanged(draft.courierAddition?.toString())
        binding.companyNameField.editText?.setTextIfChanged(draft.shopName)
        binding.innerOrderNumberField.editText?.setTextIfChanged(draft.shopInnerId)
    }

    private fun submitAddresses() {
        // Each call combines the draft's addresses (empty if none) with the location, status and
        // money operation, all read at call time.
        adapterAddress.submitItems(
            viewModel.getOrderState().value?.addresses ?: emptyList(),
            viewModel.getLocation(),
            viewModel.status,
            viewModel.getCurrentMonetaryOperation()
        )
    }

    private fun renderPrice(details: List<OrderDetailsItem>?) {
        // The first line holds the total.
        val total = details?.firstOrNull()?.price ?: "0"
        binding.price.text = "$total ₽"
        // The same total text goes to the shared view model for the payment step.
        sharedViewModel.paymentNote = total
        binding.bankCardHint.visibility = if (viewModel.isDefaultPaymentSelected()) View.VISIBLE else View.GONE
        if (details.isNullOrEmpty()) {
            binding.priceListEmptyLabel.visibility = View.VISIBLE
            binding.priceDetailsList.visibility = View.GONE
        } else {
            binding.priceListEmptyLabel.visibility = View.GONE
            binding.priceDetailsList.visibility = View.VISIBLE
            // Lines without a price are left out of the list; the first line, which holds the
            // total, is listed too when it has a price.
            priceDetailAdapter.submitList(details.filter { it.price != null })
        }
    }

    private fun openWeights(product: OrderItemProduct) {
        viewModel.clearEditingFlag()
        val weights = viewModel.getWeightsForCar()
        findNavController().navigate(
            ClientNewOrderFormDirections.ixvoDorAction(weights.toIntArray(), weights.indexOf(product.weight.value))
        )
    }

    private fun openServiceDetails(service: OrderService) {
        viewModel.clearEditingFlag()
        findNavController().navigate(ClientNewOrderFormDirections.galdeToAction(service))
    }

    private fun registerResultListeners() {
        // The payload must be a Serializable OrderItemAddress; anything else, or a missing key, is
        // ignored.
        setFragmentResultListener("ru.peshkariki.DateTimePickerFragment") { _, bundle ->
            (bundle.getSerializable("key_address_datetime") as? OrderItemAddress)?.let { viewModel.replaceAddress(it) }
        }
        setFragmentResultListener("ru.peshkariki.LocationChangeFragment") { _, bundle ->
            (bundle.getSerializable("key_address_location") as? OrderItemAddress)?.let { viewModel.replaceAddress(it) }
        }
        setFragmentResultListener("ru.peshkariki.IxvoDorDialogFragment") { _, bundle ->
            val (address, product) = selectedPair ?: return@setFragmentResultListener
            // -1 is the default when the key is missing. A picked weight sets it and turns precise
            // weight off; otherwise the weight is cleared, the precise flag comes from the bundle
            // and the keyboard is toggled.
            val weight = bundle.getInt("key_selected_weight", -1)
            if (weight != -1) {
                viewModel.replaceProduct(address, product.copy(weight = product.weight.withValue(weight), isPreciseWeightAllowed = false))
            } else {
                viewModel.replaceProduct(
                    address,
                    product.copy(weight = product.weight.withValue(null), isPreciseWeightAllowed = bundle.getBoolean("key_precise_weight"))
                )
                requireContext().toggleKeyboard()
            }
            selectedPair = null
        }
    }

    /** The order passed the server's check: the payment choices go on to the phone confirmation. */
    private fun navigateToConfirmation() {
        // The flag is cleared before anything else, so later renders of this state do not navigate
        // again.
        viewModel.state.value = viewModel.currentState.copy(orderHasErrorsPrePrint = false)
        // Everything the next screen reads from the shared view model is copied here as it stands
        // at this moment, including the promo code, which goes into its comment field.
        sharedViewModel.orderDraft.value = viewModel.getOrderState().value
        sharedViewModel.comment.value = viewModel.promo.value
        sharedViewModel.bankCards.value = viewModel.getBankCards().value
        sharedViewModel.selectedIndex = viewModel.getSelectedPaymentValue()
        sharedViewModel.operation = viewModel.getCurrentMonetaryOperation()
        sharedViewModel.ewallets.value = viewModel.getEwalletTypesLive().value
        sharedViewModel.paymentValue = viewModel.getCashAmount()
        findNavController().navigate(ClientNewOrderFormDirections.newOrderConfirmationAction())
    }

    private fun onContactPicked(result: ActivityResult) {
        // A cancelled pick or a result without a URI ends quietly.
        if (result.resultCode != Activity.RESULT_OK) return
        val contactUri = result.data?.data ?: return
        val resolver = requireContext().contentResolver
        resolver.query(contactUri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return
            val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
            val hasNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)).toInt()
            // HAS_PHONE_NUMBER is read as text and parsed; a contact without a number gets a toast
            // with its name.
            if (hasNumber <= 0) {
                Toast.makeText(requireContext(), "$name - номер телефона не определен", Toast.LENGTH_LONG).show()
                return
            }
            val id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
            // Phone rows are queried by contact id, passed as a bound selection argument.
            val phones: Cursor? = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null
            )
            // A set drops repeated numbers and keeps insertion order, so the first row's number is
            // the one used.
            val numbers = mutableSetOf<String>()
            phones?.use {
                while (it.moveToNext()) {
                    numbers.add(
                        it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            .replace("-", "").replace(" ", "").replace(")", "").replace("(", "")
                    )
                }
            }
            // The number is written straight into the address at selectedIndex, and null is stored
            // when no phone rows come back. notifyDataSetChanged then redraws every row, since no
            // single-row change is signalled.
            viewModel.getOrderState().value!!.addresses[selectedIndex].number.value = numbers.firstOrNull()
            adapterAddress.notifyDataSetChanged()
        }
    }

    /** Back first folds the open price details. */
    override fun handleBackPressed(): Boolean {
        val state = viewModel.state.value
        // Back is consumed only while the price details are open; false reports it as not handled.
        return if (state != null && state.editing) {
            viewModel.clearEditingFlag()
            true
        } else {
            false
        }
    }
}
