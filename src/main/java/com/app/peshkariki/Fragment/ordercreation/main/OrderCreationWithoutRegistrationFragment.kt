/*
 * Drives a single order-creation screen. It binds the view model's observable streams to lists of
 * addresses, cars, services, payment methods, bank cards, cash-return methods and price lines, and
 * sends edits from adapters, text fields and buttons back into OrderCreationViewModel. onAttach
 * injects the factory, creates the view model and hands it the navigation form data, and only
 * after that does onViewCreated wire adapters, watchers and observers. Date/time, location and
 * weight pickers are opened through navigation and report back through fragment result listeners,
 * which replace the edited address or product. When the state raises orderHasErrorsPrePrint, the
 * draft and payment choices are copied into an activity-scoped PaymentSelectionViewModel before
 * the confirmation screen opens.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import app.bankcards.BankCardAdapter
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.adapter.car.CarAdapter
import app.ui.ewallet.EwalletAdapter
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
import app.ui.binding.OrderCreationWithoutRegistrationBinding
import app.ui.extensions.formatAmount
import app.ui.extensions.hideKeyboard
import app.ui.extensions.setOnClickAction
import app.ui.extensions.setTextIfChanged
import app.ui.extensions.toggleKeyboard
import app.ui.input.TextWatcherDefaults
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import app.orderdetails.OrderDetailsAdapter
import app.ordercreation.OrderCreationArgs
import app.ordercreation2.OrderItemActionListener
import app.ordercreation2.OrderItemAdapter
import app.ordercreation.OrderCreationViewModel
import app.ordercreation.OrderDraft
import app.ordercreation.OrderFormState
import app.ordercreation.PaymentSelectionViewModel
import app.ordercreation.ViewModelFactory
import app.payment.PaymentMethodAdapter
import app.orderservice.OrderServiceAdapter
import java.util.UUID
import app.dialog.DialogBuilder
import app.dialog.message
import app.logging.ErrorLogger

/**
 * Screen fragment whose binding is inflated by BindingFragment. Its handleBackPressed override
 * uses the editing flag to decide whether a back press is consumed.
 */
class OrderCreationWithoutRegistrationFragment :
    BindingFragment<OrderCreationWithoutRegistrationBinding>(OrderCreationWithoutRegistrationBinding::inflate) {

    /**
     * Read only in onAttach, right after the app component's inject call, which is expected to
     * fill it. As a lateinit property, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created with ViewModelProvider(this, ...), so it lives in this fragment's own ViewModelStore
     * rather than the activity's. It therefore keeps its state across configuration changes of
     * this screen only.
     */
    private lateinit var viewModel: OrderCreationViewModel

    /**
     * Built in onViewCreated after observeViewModel has registered the observer that submits cars
     * to it. That observer must not fire synchronously during registration, or this property is
     * still unset.
     */
    private lateinit var adapterDeliveryMethod: CarAdapter

    /**
     * Receives every address-row callback through addressListener. Three observers in
     * observeViewModel rebuild its items through submitItems: draft, monetary operation and order
     * status.
     */
    private lateinit var adapterAddress: OrderItemAdapter

    /**
     * Both service adapters send item clicks to openServiceDetails and toggles to toggleService.
     * They differ only in their source: getImportantServices feeds this one, getOptionalServices
     * feeds the secondary one.
     */
    private lateinit var importantOrderServiceAdapter: OrderServiceAdapter
    private lateinit var secondaryOrderServiceAdapter: OrderServiceAdapter

    private lateinit var cashReturnMethodAdapter: EwalletAdapter
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    private lateinit var bankCardAdapter: BankCardAdapter
    private lateinit var priceDetailAdapter: OrderDetailsAdapter

    private var promoCodeInput = ""
    /**
     * One of the three conditions in observeViewModel that gate the pass adding required services
     * to the form.
     */
    private var isFormEnabled = true
    /**
     * Copied from the navigation args in onViewCreated. It chooses createOrder or isValidateOrder
     * on the order button, hides the add-card button when false, and triggers a card reload in
     * onResume when true.
     */
    private var isRegisteredUser = false

    private val args: OrderCreationArgs by navArgs()

    /**
     * Address position saved by onOptionSelected before any permission or contact activity starts.
     * onContactPickedResult later writes the picked phone into addresses[selectedIndex], so it
     * must still point at the same row when the result arrives.
     */
    private var selectedIndex = 0
    /**
     * Last location taken from the order draft. While it is null, onSelectionToggled returns
     * without navigating.
     */
    private var location: LocationResponse? = null
    /**
     * Address and product whose weight is being edited. onProductSelected sets it, and the
     * weight-dialog result listener reads it and resets it to null. A result that arrives while it
     * is null is ignored.
     */
    private var selectedPair: Pair<OrderItemAddress, OrderItemProduct>? = null

    /**
     * Assigned only when the attaching context is a MainActivity. onViewCreated reads it on the
     * registered-user path, so that path expects this host.
     */
    private lateinit var mainActivity: MainActivity

    /**
     * Turns address-row callbacks into view-model calls or navigation. Go by the call each method
     * makes: for example, onItemRemoved calls toggleAddressMonetaryOperation, onAddressExpanded
     * calls duplicateAddress, and onPageChanged calls removeAddress.
     */
    private val addressListener = object : OrderItemActionListener {
        // The index is stored first because the contact result comes back asynchronously and reads
        // it. If READ_CONTACTS is not granted yet, the permission request runs first and its
        // callback opens the picker.
        override fun onOptionSelected(id: UUID, type: String?, index: Int) {
            selectedIndex = index
            // Без разрешения сначала запрашиваем доступ к контактам
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CONTACTS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            } else {
                contactLauncher.launch(
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                )
            }
        }

        override fun onAddressClicked(serviceAddress: OrderItemAddress) {
            // The clicked address is compared with the last address of the current draft using ==.
            // With three addresses, clicking the third one gets getDateTimeDotsAfterStart. Any
            // other address, or a null state or address list, gets getDateTimeDotsBeforeEnd.
            val intervals = if (
                viewModel.getOrderState().value?.addresses
                    ?.last() == serviceAddress
            ) viewModel.getDateTimeDotsAfterStart() else viewModel.getDateTimeDotsBeforeEnd()
            // The picked date and time come back through the
            // "ru.peshkariki.DateTimePickerFragment" result listener as a replacement address.
            val action = WithoutRegistrationDirections
                .dateTimePickerAction(serviceAddress, intervals.toTypedArray())
            findNavController().navigate(action)
        }

        // The pair is saved before navigating so that the weight-dialog result can be applied to
        // the right address and product.
        override fun onProductSelected(serviceAddress: OrderItemAddress, product: OrderItemProduct) {
            selectedPair = Pair(serviceAddress, product)
            updateProductSelection(product)
        }

        override fun onSelectionToggled(serviceAddress: OrderItemAddress, isFriendlyPerson: Boolean) {
            val loc = location ?: return
            // The location screen returns its edited address through the
            // "ru.peshkariki.LocationChangeFragment" result listener.
            val action = WithoutRegistrationDirections
                .locationChangeAction(isFriendlyPerson, loc, serviceAddress)
            findNavController().navigate(action)
        }

        override fun onNoteChanged(addrId: UUID, phoneNumber: String?) {
            // Phone edits typed in a row go straight to the view model. Contact picks take a
            // different path, through onContactPickedResult.
            viewModel.setAddressPhone(addrId, phoneNumber)
        }

        override fun onFlagToggled(serviceAddress: OrderItemAddress, id: UUID, isFriend: Boolean) {
            viewModel.setProductChecked(serviceAddress, id, isFriend)
        }

        override fun onQuantityChanged(item: OrderItemAddress, id: UUID, time: Int?) {
            viewModel.setProductPrice(item, id, time)
        }

        override fun onItemRemoved(addrId: UUID) {
            viewModel.toggleAddressMonetaryOperation(addrId)
        }

        override fun onTextChanged(item: OrderItemAddress, id: UUID, addr: String?) {
            viewModel.setProductName(item, id, addr)
        }

        override fun onNumberChanged(item: OrderItemAddress, id: UUID, time: Int?) {
            viewModel.setProductWeight(item, id, time)
        }

        override fun onAddressExpanded(serviceAddress: OrderItemAddress) {
            viewModel.duplicateAddress(serviceAddress)
        }

        override fun onLabelChanged(id: UUID, itemType: String?) {
            viewModel.setAddressComment(id, itemType)
        }

        override fun onPositionMoved(index: Int, adapterPos: Int) {
            // Forwards both the item index and the adapter position to removeProduct, so the view
            // model finds the product within the address.
            viewModel.removeProduct(index, adapterPos)
        }

        override fun onDescriptionChanged(addrId: UUID, type: String?) {
            viewModel.setAddressUser(addrId, type)
        }

        override fun onAmountChanged(serviceAddress: OrderItemAddress, id: UUID, time: Int) {
            viewModel.setProductCount(serviceAddress, id, time)
        }

        override fun onPageChanged(adapterPos: Int) {
            viewModel.removeAddress(adapterPos)
        }

        override fun onAddressDeleted(serviceAddress: OrderItemAddress) {
            // Forwards to toggleOptionalVisibility for that address. No address is removed here.
            viewModel.toggleOptionalVisibility(serviceAddress)
        }

        override fun onWeightChanged(addrId: UUID, num: Int?) {
            viewModel.setAddressDeliveryPrice(addrId, num)
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches the CREATED state.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        // Handle Permission granted/rejected
        if (isGranted) {
            // On grant, the flow continues straight into the contact picker, so the row does not
            // have to be tapped again.
            val intent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            )
            contactLauncher.launch(intent)
        } else {
            // On denial, only a toast is shown. selectedIndex keeps its value and nothing in the
            // draft changes.
            Toast.makeText(
                requireContext(),
                "Доступ запрещен, перейдите в настройки и разрешите доступ к контактам",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Also registered in a property initializer. The picked contact is handled entirely in
     * onContactPickedResult.
     */
    private var contactLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onContactPickedResult(result)
    }

    /**
     * Attached to cashReturnAccountInput. validateRecipientName runs only when the text differs
     * from the text seen on the previous callback, so a repeated callback with the same text skips
     * validation. onChanged still runs on every callback.
     */
    private val amountWatcher = object : TextWatcherDefaults {
        private var lastText: String? = null
        var onChanged: ((CharSequence?) -> Unit) = {}

        override fun afterTextChanged(s: Editable?) {
            if (lastText != s?.toString()) {
                validateRecipientName()
                lastText = s?.toString()
            }
            onChanged(s)
        }
    }

    /**
     * Attached to additionalPaymentInput. On a real text change it formats the amount and checks
     * it against maxAmount. maxAmount starts at 1000 and is replaced with getDefaultPriceLimit by
     * the state observer.
     */
    private val commentWatcher = object : TextWatcherDefaults {
        private var lastText: String? = null
        var onChanged: ((CharSequence?) -> Unit) = {}
        var maxAmount = 1000

        override fun afterTextChanged(s: Editable?) {
            if (lastText != s?.toString()) {
                s.formatAmount()
                setAdditionalPaymentError(maxAmount)
                lastText = s?.toString()
            }
            onChanged(s)
        }
    }

    /**
     * Attached to companyNameInput. It runs validateCompanyName on real changes, and its onChanged
     * pushes the text as shopName.
     */
    private val orderNumberWatcher = object : TextWatcherDefaults {
        private var lastText: String? = null
        var onChanged: ((CharSequence?) -> Unit) = {}

        override fun afterTextChanged(s: Editable?) {
            if (lastText != s?.toString()) {
                validateCompanyName()
                lastText = s?.toString()
            }
            onChanged(s)
        }
    }

    /**
     * Attached to orderNumberInput. It runs validateOrderNumber on real changes, and its onChanged
     * pushes the text as shopInnerId.
     */
    private val promoCodeWatcher = object : TextWatcherDefaults {
        private var lastText: String? = null
        var onChanged: ((CharSequence?) -> Unit) = {}

        override fun afterTextChanged(s: Editable?) {
            if (lastText != s?.toString()) {
                validateOrderNumber()
                lastText = s?.toString()
            }
            onChanged(s)
        }
    }

    /**
     * Activity-scoped, so the next screen in the same activity sees what navigateToPayment and
     * updatePriceList write here.
     */
    private val sharedViewModel: PaymentSelectionViewModel by activityViewModels()

    private fun updateUiState(state: OrderFormState) {
        // The editing flag expands the price details. The arrow turns 180 degrees when the details
        // are open and back to 0 when they are closed.
        if (state.editing) {
            binding.priceDetailsLayout.isVisible = true
            binding.priceDetailsArrow.rotation = 180f
        } else {
            binding.priceDetailsLayout.isVisible = false
            binding.priceDetailsArrow.rotation = 0f
        }
    }

    private fun updateExpandableSections(formState: OrderFormState) {
        // Two independent flags. mainOption drives the secondary service list and otherOption
        // drives the additional-info block, each with its own arrow rotation.
        if (formState.mainOption) {
            binding.secondaryServiceList.isVisible = true
            binding.secondaryServicesArrow.rotation = 180f
        } else {
            binding.secondaryServiceList.isVisible = false
            binding.secondaryServicesArrow.rotation = 0f
        }

        if (formState.otherOption) {
            binding.additionalInfoLayout.isVisible = true
            binding.additionalInfoArrow.rotation = 180f
        } else {
            binding.additionalInfoLayout.isVisible = false
            binding.additionalInfoArrow.rotation = 0f
        }
    }

    private fun updateSections(state: OrderFormState) {
        updateExpandableSections(state)
        updateUiState(state)
    }

    /**
     * The decision comes from the order details stream, not from the draft passed in. An empty or
     * null details list hides the price section.
     */
    private fun updateAddressState(state: OrderDraft) {
        if (viewModel.getOrderDetails().value.isNullOrEmpty()) {
            setPriceSectionVisible(false)
        } else {
            setPriceSectionVisible(true)
            // These must run after setPriceSectionVisible(true), which hides the additional-info
            // views unconditionally. This call restores the layout and arrow rotation from
            // otherOption, while the header and arrow views stay hidden.
            updateExpandableSections(viewModel.currentState)
            updateUiState(viewModel.currentState)
        }
    }

    private fun setupAddressList() {
        // The keyboard is hidden before the new address row is added.
        binding.addAddressButton.setOnClickListener {
            requireContext().hideKeyboard(it)
            viewModel.addAddress()
        }

        // The adapter starts with the current location and status. Later changes reach it through
        // submitItems.
        adapterAddress = OrderItemAdapter(
            addressListener,
            viewModel.getLocation(),
            viewModel.status
        )
        // Change animations are turned off so that rows rebound by frequent submitItems calls do
        // not cross-fade. The cast holds for RecyclerView's default DefaultItemAnimator.
        binding.addressList.adapter = adapterAddress
        (binding.addressList.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        binding.addressList.isNestedScrollingEnabled = true
    }

    private fun setupBankCards() {
        bankCardAdapter = BankCardAdapter { card ->
            viewModel.selectCard(card)
        }
        binding.bankCardList.adapter = bankCardAdapter

        // Cards are pushed to the adapter on every emission of getBankCards. For unregistered
        // users the add-card button is hidden in onViewCreated.
        viewModel.getBankCards().observe(viewLifecycleOwner) { cards ->
            bankCardAdapter.submitList(cards)
        }

        binding.addCardButton.setOnClickAction {
            viewModel.addBankCard()
        }
    }

    private fun setupCashReturnMethods() {
        cashReturnMethodAdapter = EwalletAdapter { method ->
            viewModel.selectEwalletType(method)
        }

        binding.cashReturnMethodList.adapter = cashReturnMethodAdapter

        // Подписка на изменения списка методов
        viewModel.getEwalletTypesLive().observe(viewLifecycleOwner) { methods ->
            cashReturnMethodAdapter.submitList(methods)
        }

        // Обработчик ввода реквизитов для возврата денег
        amountWatcher.onChanged = { s ->
            viewModel.setCashAmount(s?.toString())
        }

        // The watcher is attached after onChanged is assigned, so the first real edit already
        // reaches setCashAmount.
        binding.cashReturnAccountInput.editText?.addTextChangedListener(amountWatcher)
    }

    private fun setupImportantServices() {
        importantOrderServiceAdapter = OrderServiceAdapter(
            { service ->
                openServiceDetails(service)
            },
            { service ->
                viewModel.toggleService(service)
            }
        )

        binding.importantServiceList.adapter = importantOrderServiceAdapter
    }

    private fun setupFormFields() {
        // The header and the arrow both toggle otherOption, so either one opens or closes the
        // additional-info block.
        binding.additionalInfoHeader.setOnClickListener {
            requireContext().hideKeyboard(it)
            viewModel.toggleOtherOption()
        }

        binding.additionalInfoArrow.setOnClickListener {
            requireContext().hideKeyboard(it)
            viewModel.toggleOtherOption()
        }

        // The value is written only when it differs from the draft. The draft observer copies
        // courierAddition back into this field, so this check avoids sending the same value again.
        // For example, draft 150 and text "150" sends nothing, while draft 150 and empty text
        // sends null.
        commentWatcher.onChanged = { s ->
            val text = s?.toString()
            val currentAmount = viewModel.getOrderState().value?.courierAddition?.toString()
            if (text != currentAmount) {
                viewModel.setCourierAddition(s?.toString()?.toIntOrNull())
            }
        }

        binding.additionalPaymentInput.editText?.addTextChangedListener(commentWatcher)

        // Same guard as above: the company text is sent as shopName only when it differs from the
        // draft.
        orderNumberWatcher.onChanged = { editable ->
            val currentCompanyName = viewModel.getOrderState().value?.shopName
            if (editable?.toString() != currentCompanyName) {
                viewModel.setShopName(editable?.toString())
            }
        }

        binding.companyNameInput.editText?.addTextChangedListener(orderNumberWatcher)

        // Same guard again: the order-number text is sent as shopInnerId only when it differs from
        // the draft.
        promoCodeWatcher.onChanged = { editable ->
            val currentOrderNumber = viewModel.getOrderState().value?.shopInnerId
            if (editable?.toString() != currentOrderNumber) {
                viewModel.setShopInnerId(editable?.toString())
            }
        }

        binding.orderNumberInput.editText?.addTextChangedListener(promoCodeWatcher)
    }

    private fun setupPaymentMethods() {
        paymentMethodAdapter = PaymentMethodAdapter { method ->
            viewModel.selectPaymentMethod(method)
        }

        binding.paymentMethodList.adapter = paymentMethodAdapter
        (binding.paymentMethodList.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        // The bank-card and promo-code setup live here, so they run only as part of the
        // payment-method setup.
        setupBankCards()
        setupPromoCodeField()
    }

    private fun setupPriceDetails() {
        priceDetailAdapter = OrderDetailsAdapter()
        binding.priceDetailList.adapter = priceDetailAdapter
        // With the item animator removed, price lines are replaced without animation on each
        // update.
        binding.priceDetailList.itemAnimator = null

        // Each details update redraws the price list and then re-evaluates the section visibility
        // through updateAddressState.
        viewModel.getOrderDetails().observe(viewLifecycleOwner) { details ->
            updatePriceList(details)
            viewModel.getOrderState().value?.let { updateAddressState(it) }
        }

        // The loaded value feeds updatePriceVisibility. Only an explicit false shows the total.
        viewModel.getLoading().observe(viewLifecycleOwner) { hasErrors ->
            updatePriceVisibility(hasErrors)
        }

        binding.totalPriceText.setOnClickListener {
            requireContext().hideKeyboard(it)
            viewModel.toggleSettingsFlag()
        }

        binding.priceDetailsArrow.setOnClickListener {
            requireContext().hideKeyboard(it)
            viewModel.toggleSettingsFlag()
        }
    }

    private fun updatePriceVisibility(hasErrors: Boolean?) {
        // Both true and null (no value yet) show the progress indicator. INVISIBLE keeps the
        // total's space in the layout, so the layout does not jump when the spinner switches back.
        if (hasErrors == false) {
            binding.totalPriceLayout.visibility = View.VISIBLE
            binding.priceProgress.visibility = View.GONE
        } else {
            binding.totalPriceLayout.visibility = View.INVISIBLE
            binding.priceProgress.visibility = View.VISIBLE
        }
    }

    private fun updatePriceList(details: List<OrderDetailsItem>?) {
        // The total is the first detail line's price, or "0" when the list is null or empty or
        // that price is null. For a first price of 1250, the label reads "1250 ₽" and paymentNote
        // becomes 1250.
        val totalPrice = details?.firstOrNull()?.price ?: "0"
        binding.totalPriceText.text = "$totalPrice ₽"
        sharedViewModel.paymentNote = totalPrice
        // The price notice is shown only while isDefaultPaymentSelected is true.
        binding.priceNotice.visibility = viewModel.isDefaultPaymentSelected().toVisibility()
        if (details.isNullOrEmpty()) {
            binding.emptyPriceDetails.visibility = View.VISIBLE
            binding.priceDetailList.visibility = View.GONE
        } else {
            binding.priceDetailList.visibility = View.VISIBLE
            binding.emptyPriceDetails.visibility = View.GONE
            // Lines with a null price are dropped from the list. The first line, used for the
            // total, is listed too if its price is set.
            priceDetailAdapter.submitList(details.filter { it.price != null })
        }
    }

    private fun setupPromoCodeField() {

        // The initial text is set before the watcher is attached, so filling the field here does
        // not call setSelectedPromo. Every later change does, including the prefill in the state
        // observer.
        binding.promoCodeLayout.editText?.setText(viewModel.promo.value)
        binding.promoCodeLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty string.
                viewModel.setSelectedPromo(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val activeColor = ContextCompat.getColor(requireContext(), R.color.orderCreateAccentColor)
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.orderCreateInputTextColor)

        // Подписываемся на изменения кнопки
        viewModel.hasInput.observe(viewLifecycleOwner) { isEnabled ->
            binding.applyPromoCodeButton.apply {
                // A null value is treated like false: the button is disabled and drawn with the
                // inactive stroke color.
                if (isEnabled == true) {
                    this.isEnabled = true
                    strokeColor = ColorStateList.valueOf(activeColor) // Цвет границы
                } else {
                    this.isEnabled = false
                    strokeColor = ColorStateList.valueOf(inactiveColor) // Цвет границы
                }
            }
        }

        // Обработчик нажатия на кнопку
        binding.applyPromoCodeButton.setOnClickListener {
            requireContext().hideKeyboard(it) // Скрываем клавиатуру
            viewModel.validatePromo()
        }

        // Наблюдаем за состоянием валидации
        viewModel.promoValidationLiveData.observe(viewLifecycleOwner) { isValid ->
            updatePromoState(isValid)
        }

        // The applied flag is reset right after the snackbar is shown. Otherwise the stored true
        // would be delivered again to the next observer, for example when the view is recreated,
        // and the snackbar would repeat.
        viewModel.getPromoApplied().observe(viewLifecycleOwner) { isApplied ->
            if (isApplied == true) {
                showPromoApplied()
                viewModel.resetPromoApplied()
            }
        }
    }

    private fun updatePromoState(valid: Boolean?) {
        // A tri-state result. null clears both the error and the end icon, false shows the error
        // only when the field has text, and true shows the check icon.
        when (valid) {
            null -> {
                binding.promoCodeLayout.error = null
                binding.promoCodeLayout.endIconDrawable = null
            }

            false -> {
                // Устанавливаем ошибку валидации
                binding.promoCodeLayout.error = if (binding.promoCodeLayout.editText?.text.isNullOrEmpty()) {
                    null // Без ошибки для пустого значения
                } else {
                    getString(R.string.promotion_code_error)
                }
                binding.promoCodeLayout.endIconDrawable = null
            }

            true -> {
                // Устанавливаем иконку успешного применения
                binding.promoCodeLayout.error = null
                binding.promoCodeLayout.setEndIconDrawable(R.drawable.ic_check)
            }
        }
    }

    private fun setupServiceLists() {
        // The header and the arrow both toggle mainOption, which controls the secondary service
        // list.
        binding.secondaryServicesHeader.setOnClickListener {
            requireContext().hideKeyboard(it)
            viewModel.toggleMainOption() }

        binding.secondaryServicesArrow.setOnClickListener {
            requireContext().hideKeyboard(it)
            viewModel.toggleMainOption() }

        secondaryOrderServiceAdapter = OrderServiceAdapter(
            { service ->
                openServiceDetails(service)
            },
            { service ->
                viewModel.toggleService(service)
            }
        )
        binding.secondaryServiceList.adapter = secondaryOrderServiceAdapter
    }

    private fun setupServices() {
        // Service setup runs in this order: important list, secondary list with its header
        // toggles, then form fields and their watchers.
        setupImportantServices()
        setupServiceLists()
        setupFormFields()
    }

    private fun updateProductSelection(value: OrderItemProduct) {
        // The editing flag is cleared first, so the price details collapse before leaving the
        // screen.
        viewModel.clearEditingFlag()
        val weightOptions = viewModel.getWeightsForCar()
        // Позиция выбранного веса в списке
        val checkedItem = weightOptions.indexOf(value.weight.value)
        val action = WithoutRegistrationDirections
            .ixvoDorAction(weightOptions.toIntArray(), checkedItem)
        findNavController().navigate(action)
    }

    private fun openServiceDetails(
        service: OrderService
    ) {
        // The editing flag is cleared here as well before navigating away.
        viewModel.clearEditingFlag()
        val action = WithoutRegistrationDirections
            .galdeToAction(service)
        findNavController()
            .navigate(action)
    }

    private fun setPriceSectionVisible(visible: Boolean) {

        // Only detailsLayout follows the flag. The additional-info header, layout and arrow are
        // set to GONE in both cases.
        binding.detailsLayout.visibility = visible.toVisibility()
        binding.additionalInfoHeader.visibility = View.GONE
        binding.additionalInfoLayout.visibility = View.GONE
        binding.additionalInfoArrow.visibility = View.GONE
    }

    /**
     * A missing or non-numeric value counts as 0 and never shows an error. With a limit of 1000,
     * "1500" shows the max-payment message with 1000. "800" clears the error and disables the
     * error slot.
     */
    private fun setAdditionalPaymentError(totalPrice: Int) {
        val j = binding.additionalPaymentInput.editText?.text?.toString()
        val value = j.toString().toIntOrNull()
        binding.additionalPaymentInput.error =
            if ((value ?: 0) > totalPrice) {
                getString(
                    R.string.max_additional_payment,
                    totalPrice
                )
            } else {
                binding.additionalPaymentInput.isErrorEnabled = false
                null
            }
    }

    /**
     * The length check is (length ?: 0) > 60, so exactly 60 characters pass and 61 show
     * field_too_long. On success the error is cleared and the error slot is disabled.
     */
    private fun validateRecipientName() {
        val value = binding.cashReturnAccountInput.editText?.text?.toString()
        binding.cashReturnAccountInput.error =
            if (value?.length ?: 0 > 60)
                getString(
                    R.string.field_too_long,
                    60
                ) else {
                binding.cashReturnAccountInput.isErrorEnabled = false
                null
            }
    }

    /**
     * Same 60-character rule for the company name, using company_name_too_long.
     */
    private fun validateCompanyName() {
        val text = binding.companyNameInput.editText?.text?.toString()
        binding.companyNameInput.error =
            if (text?.length ?: 0 > 60)
                getString(
                    R.string.company_name_too_long,
                    60
                ) else {
                binding.companyNameInput.isErrorEnabled = false
                null
            }
    }

    /**
     * Same 60-character rule for the order number, using order_number_too_long.
     */
    private fun validateOrderNumber() {
        val text = binding.orderNumberInput.editText?.text?.toString()
        binding.orderNumberInput.error =
            if (text?.length ?: 0 > 60)
                getString(
                    R.string.order_number_too_long,
                    60
                ) else {
                binding.orderNumberInput.isErrorEnabled = false
                null
            }
    }

    /**
     * Called on each view creation. A new listener for the same request key replaces the previous
     * one, so a key never has two handlers. For the two address results, a missing value or one of
     * another type is dropped by the as? cast.
     */
    private fun registerResultListeners() {
        // Обрабатываем результат из DateTimePickerFragment
        setFragmentResultListener("ru.peshkariki.DateTimePickerFragment") { _, bundle ->
            val serviceAddress = bundle.getSerializable("key_address_datetime") as? OrderItemAddress
            serviceAddress?.let { viewModel.replaceAddress(it) }
        }

        // Обрабатываем результат из LocationChangeFragment
        setFragmentResultListener("ru.peshkariki.LocationChangeFragment") { _, bundle ->
            val serviceAddress = bundle.getSerializable("key_address_location") as? OrderItemAddress
            serviceAddress?.let { viewModel.replaceAddress(it) }
        }

        // Обрабатываем результат из IxvoDorDialogFragment
        setFragmentResultListener("ru.peshkariki.IxvoDorDialogFragment") { _, bundle ->
            val serviceAddress = selectedPair?.first ?: return@setFragmentResultListener
            val product = selectedPair?.second ?: return@setFragmentResultListener
            // A selected weight of -1 (the default when the key is absent) means no preset was
            // chosen.
            val isPreciseWeight = bundle.getBoolean("key_precise_weight")
            val newWeight = bundle.getInt("key_selected_weight", -1)

            // With a preset such as 5, the product gets weight 5 and precise weight is turned off.
            // Otherwise the weight is cleared, the precise flag is taken from the bundle, and the
            // soft keyboard is toggled.
            if (newWeight != -1) {
                val updatedProduct =
                    product.copy(weight = product.weight.withValue(newWeight), isPreciseWeightAllowed = false)
                viewModel.replaceProduct(serviceAddress, updatedProduct)
            } else {
                val updatedProduct =
                    product.copy(
                        weight = product.weight.withValue(null),
                        isPreciseWeightAllowed = isPreciseWeight
                    )
                viewModel.replaceProduct(serviceAddress, updatedProduct)
                requireContext().toggleKeyboard()
            }

            selectedPair = null // Сброс после обработки
        }
    }

    private fun observeViewModel() {
        // Every state update runs through this block. It reacts to the flags first, then refreshes
        // cars, sections, the promo prefill, the payment limit and the car placeholder.
        viewModel.observeState(viewLifecycleOwner) { state ->
            if (state.orderHasErrorsPrePrint) {
                // navigateToPayment lowers this flag itself, so one raised flag leads to one
                // navigation.
                navigateToPayment()
            }

            // The required-service pass runs only when form properties exist, isFormEnabled is
            // true and deliveryReturn is not set. For each car type id, every service of the
            // current form whose id equals id.toInt() is toggled, and then enableDeliveryReturn is
            // called.
            if (state.formProperties != null && isFormEnabled && !state.deliveryReturn) {
                viewModel.getCarTypeIds().value?.forEach { id ->
                    // Добавляем обязательные услуги в форму
                    viewModel.getServicesOfCurrentForm().forEach { service ->
                        if (service.id == id.toInt()) {
                            viewModel.toggleService(service)
                        }
                    }
                    viewModel.enableDeliveryReturn()
                }
            }

            adapterDeliveryMethod.submitList(state.cars)
            updateSections(state)
            val promoCode = state.formProperties?.formProperties?.promotionCode
            // The promo code from the form is copied into the field only when the field is blank,
            // so a code already typed is kept. The setText also goes through the promo watcher to
            // setSelectedPromo.
            if (!promoCode.isNullOrBlank()) {
                if (binding.promoCodeLayout.editText?.text.isNullOrBlank()) {
                    binding.promoCodeLayout.editText?.setText(promoCode)
                }
            }

            // When the limit changes, the watcher gets the new limit and the current text is
            // checked again at once, without waiting for the next keystroke.
            val maxAmount = viewModel.getDefaultPriceLimit()
            if (maxAmount != commentWatcher.maxAmount) {
                commentWatcher.maxAmount = maxAmount
                setAdditionalPaymentError(maxAmount)
            }

            // Only a null car list shows the placeholder. An empty list still shows the list view.
            if (state.cars == null) {
                binding.deliveryMethodPlaceholder.visibility = View.VISIBLE
                binding.deliveryMethodList.visibility = View.GONE
            } else {
                binding.deliveryMethodPlaceholder.visibility = View.GONE
                binding.deliveryMethodList.visibility = View.VISIBLE
            }
        }

        // Each draft emission resubmits the addresses with the current location, status and
        // monetary operation. It then clears focus, stores the location and copies the three text
        // fields back through setTextIfChanged.
        viewModel.getOrderState().observe(viewLifecycleOwner) { orderDraft ->
            adapterAddress.submitItems(
                orderDraft.addresses,
                viewModel.getLocation(),
                viewModel.status,
                viewModel.getCurrentMonetaryOperation()
            )
            requireActivity().currentFocus?.clearFocus()
            this.location = orderDraft.location
            updateAddressState(orderDraft)
            binding.additionalPaymentInput.editText?.setTextIfChanged(orderDraft.courierAddition?.toString())
            binding.companyNameInput.editText?.setTextIfChanged(orderDraft.shopName)
            binding.orderNumberInput.editText?.setTextIfChanged(orderDraft.shopInnerId)
        }

        // A change of monetary operation resubmits the addresses from the current draft, or an
        // empty list when there is none. The cash-return block is visible only for GET_CASH.
        viewModel.getMonetaryOperation().observe(viewLifecycleOwner) { operation ->
            val addresses = (viewModel.getOrderState().value)?.addresses ?: emptyList()
            adapterAddress.submitItems(
                addresses,
                viewModel.getLocation(),
                viewModel.status,
                viewModel.getCurrentMonetaryOperation()
            )
            binding.cashReturnLayout.visibility = (operation == LocalMonetaryOperation.GET_CASH).toVisibility()
        }

        // A status change resubmits the address rows the same way, so each row reflects the new
        // status.
        viewModel.getOrderStatus().observe(viewLifecycleOwner) {
            val addresses = (viewModel.getOrderState().value)?.addresses ?: emptyList()
            adapterAddress.submitItems(
                addresses,
                viewModel.getLocation(),
                viewModel.status,
                viewModel.getCurrentMonetaryOperation()
            )
        }

        viewModel.getImportantServices()
            .observe(viewLifecycleOwner) { importantServices ->
                importantOrderServiceAdapter.submitList(importantServices ?: emptyList())
            }

        viewModel.getOptionalServices()
            .observe(viewLifecycleOwner) { secondaryServices ->
                secondaryOrderServiceAdapter.submitList(secondaryServices ?: emptyList())
            }

        viewModel.getVisiblePaymentMethods().observe(viewLifecycleOwner) { methods ->
            paymentMethodAdapter.submitList(methods ?: emptyList())
        }

        // Сообщения и диалоги от ViewModel
        viewModel.observeEvents(viewLifecycleOwner) { notify ->
            if (notify is ViewEvent.Message || notify is ViewEvent.Error) {
                // Message and Error events both show a short toast. Alert opens a dialog, and any
                // other event type is ignored.
                Toast.makeText(requireContext(), notify.message, Toast.LENGTH_SHORT).show()
            } else if (notify is ViewEvent.Alert) {
                DialogBuilder(requireContext(), viewLifecycleOwner)
                    .show { message(notify.message) }
            }
        }

        // Обработка успешного создания заказа
        viewModel.getOrderError()
            .observe(viewLifecycleOwner) { orderId ->
                orderId?.let {
                    // A non-null id opens the additional-services screen, and the value is then
                    // cleared so it does not trigger the navigation again.
                    val action =
                        WithoutRegistrationDirections.additionalServicesAction(it)
                    findNavController().navigate(action)
                    viewModel.clearOrderError()
                }
            }
    }

    private fun Boolean.toVisibility(): Int {
        // false maps to GONE rather than INVISIBLE, so a hidden view gives up its space.
        return if (this) View.VISIBLE else View.GONE
    }

    private fun showPromoApplied() {
        Snackbar.make(binding.root, R.string.promotion_code_applied, Snackbar.LENGTH_SHORT).
        show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollListeners() {
        // Any scroll clears the editing flag, which collapses the price details.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                viewModel.clearEditingFlag()
            }
        )

        // The touch listener returns false, so the scroll view still handles the touch after the
        // editing flag is cleared.
        binding.scrollView.setOnTouchListener { _, _ ->
            viewModel.clearEditingFlag()
            false
        }
    }

    private fun onContactPickedResult(result: ActivityResult) {
        // A cancelled pick or a result without a contact Uri changes nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            // Uri выбранного контакта
            val contactUri = result.data?.data
            if (contactUri != null) {
                val cursor = requireContext().contentResolver.query(contactUri, null, null, null, null)
                if (cursor != null) {
                    // Only the first row of the contact query is used. DISPLAY_NAME appears later
                    // in the toast when the contact has no number.
                    if (cursor.moveToFirst()) {
                        val name = cursor.getString(
                            cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                        )

                        val hasNumber = cursor.getString(
                            cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                        ).toInt()
                        // HAS_PHONE_NUMBER is read as a string and converted to Int. Zero goes to
                        // the toast branch, and any positive value queries the phone table by
                        // contact id.
                        if (hasNumber > 0) {
                            val id = cursor.getString(
                                cursor.getColumnIndex(ContactsContract.Contacts._ID)
                            )
                            val cursorPhone: Cursor? = requireContext().contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(id),
                                null
                            )
                            // mutableSetOf keeps insertion order, so firstOrNull returns the first
                            // distinct number read.
                            val phoneNumbers = mutableSetOf<String>() // Чтобы избежать дублирования
                            if (cursorPhone != null) {
                                while (cursorPhone.moveToNext()) {
                                    val phoneNumber = cursorPhone.getString(
                                        cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                    )
                                    // Dashes, spaces and parentheses are removed before storing,
                                    // so "(12) 34-56" becomes "123456". Two spellings of the same
                                    // number collapse into one set entry.
                                    phoneNumbers.add(
                                        phoneNumber.replace("-", "")
                                            .replace(" ", "")
                                            .replace(")", "")
                                            .replace("(", "")
                                    )
                                }

                                // Устанавливаем номера в выбранный адрес
                                viewModel.getOrderState().value!!
                                    .addresses[selectedIndex]
                                    .number.value = phoneNumbers.firstOrNull()

                                // Обновляем UI
                                adapterAddress.notifyDataSetChanged()
                            }

                            // The phone cursor is closed whether or not any rows were read. The
                            // contact cursor is closed after its branch.
                            cursorPhone?.close()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "$name - номер телефона не определен", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    cursor.close()
                }
            }
        }
    }

    private fun navigateToPayment() {
        // Requires a current draft. Each value is copied into the shared model, so the
        // confirmation screen reads these values without access to this fragment's view model.
        val orderDraft = viewModel.getOrderState().value!!
        sharedViewModel.orderDraft.value = orderDraft
        sharedViewModel.comment.value = viewModel.promo.value
        sharedViewModel.bankCards.value = viewModel.getBankCards().value
        sharedViewModel.selectedIndex = viewModel.getSelectedPaymentValue()
        sharedViewModel.operation = viewModel.getCurrentMonetaryOperation()
        sharedViewModel.ewallets.value = viewModel.getEwalletTypesLive().value
        sharedViewModel.paymentValue = viewModel.getCashAmount()
        // The form stays as it is when the user comes back, without opening the confirmation again.
        viewModel.state.value = viewModel.currentState.copy(orderHasErrorsPrePrint = false)
        // The flag is reset before navigating, so the state observer does not open the
        // confirmation again when this screen resumes.
        val action = WithoutRegistrationDirections.newOrderConfirmationAction()
        findNavController().navigate(action)
    }

    /**
     * Registered users reload their cards on every resume, so the card list is refreshed each time
     * the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        if (isRegisteredUser) {
            viewModel.getCards()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Сдвигаем направляющую при открытии клавиатуры
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            object : KeyboardVisibilityEventListener {
                // The guideline end is set to 1 while the keyboard is open and to 260 when it
                // closes. An IllegalStateException from either call is logged instead of crashing.
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        try {
                            binding.keyboardGuideline.setGuidelineEnd(1)
                        } catch (e: IllegalStateException) {
                            ErrorLogger.log(e)
                        }
                    } else {
                        try {
                            binding.keyboardGuideline.setGuidelineEnd(260)
                        } catch (e: IllegalStateException) {
                            ErrorLogger.log(e)
                        }
                    }
                }
            }
        )

        // Until the view model reports that it is initialized, the order button is hidden but
        // keeps its space, and the confirm-phone button is shown in its place.
        if (!viewModel.isInitialized()) {
            binding.orderButton.visibility = View.INVISIBLE
            binding.confirmPhoneButton.visibility = View.VISIBLE
        }

        // The authorization flag comes from the navigation args and is passed to the view model
        // before any observer is registered.
        isRegisteredUser = args.isAuthorized
        viewModel.setAuthorized(isRegisteredUser)
        if (isRegisteredUser) {
            viewModel.setUserId(mainActivity.getUserData().id)
        } else {
            binding.addCardButton.visibility = View.GONE
        }

        // Observers are registered before the adapters are built. Delivery to them is expected
        // only after the view lifecycle starts.
        observeViewModel()
        setupScrollListeners()

        // The confirm-phone button runs the same validation as the order button does for
        // unregistered users.
        binding.confirmPhoneButton.setOnClickListener {
            viewModel.isValidateOrder()
        }

        adapterDeliveryMethod = CarAdapter { car ->
            viewModel.selectCar(car)
        }
        binding.deliveryMethodList.adapter = adapterDeliveryMethod

        setupAddressList()
        setupCashReturnMethods()
        setupServices()
        setupPaymentMethods()
        setupPriceDetails()

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Registered users create the order directly, while others go through isValidateOrder.
        binding.orderButton.setOnClickAction {
            if (isRegisteredUser) {
                viewModel.createOrder()
            } else {
                viewModel.isValidateOrder()
            }
        }

        // Registered last, after every adapter and watcher exists, because the result handlers
        // call into the view model and update adapter-backed state.
        registerResultListeners()
    }

    /**
     * Returns true to consume the back press only while the editing flag is set, and collapses the
     * price details by clearing that flag. Otherwise it returns false so the default back handling
     * runs.
     */
    override fun handleBackPressed(): Boolean {
        val state = viewModel.state.value
        return if (state != null && state.editing) {
            viewModel.clearEditingFlag()
            true
        } else {
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created in onAttach, not onViewCreated, because onViewCreated and
        // every listener read it; the component fills viewModelFactory first.
        (requireActivity().application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[OrderCreationViewModel::class.java]
        // The form data from the navigation args is handed to the view model on every attach,
        // before any view exists.
        viewModel.setFormData(args.formData)
        // mainActivity is set only for this host type. Other hosts leave it uninitialized.
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    companion object
}
