/*
 * Renders one address card in the order-creation list and sends every user edit back through an
 * OrderItemActionListener. bind is the single entry point: it picks the title, address, phone,
 * optional person and comment fields, cash option, product list and date-time button for the
 * current adapterPosition. Position 0 is always the pickup card, and every later position is a
 * delivery card. When an OrderX with enough dots is supplied, its address, phone and name take
 * priority over the item's own values. The four text watchers are fields that are kept across
 * rebinds, and each bind only swaps their callbacks so edits reach the item bound last.
 */
package app.ordercreation2

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.shipment.ShipmentConstraints
import app.shipment.ItemState
import app.shipment.OrderItemAdapter
import app.ui.binding.NewOrderAddressBinding
import app.ui.extensions.addTextWatcherOnce
import app.ui.extensions.formatDate
import app.ui.extensions.hideKeyboard
import app.ui.extensions.removeTextWatcher
import app.ui.extensions.setOnClickAction
import app.ui.input.attachTextWatcherAfterTouch
import app.ui.input.TextWatcherDefaults
import app.ui.order.PhoneTextWatcher
import com.app.peshkariki.Fragment.ordercreation.entities.LocalMonetaryOperation
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.makeAddressString
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R

class AddressViewHolder(
    val binding: NewOrderAddressBinding,
    private val order: OrderX?
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context
    private val primaryTextColor: Int = ContextCompat.getColor(context, R.color.orderCreatePrimaryTextColor)
    private val inputTextColor: Int = ContextCompat.getColor(context, R.color.orderCreateInputTextColor)

    /**
     * Reformats the phone in place before checking it. Validation and lastText update only when
     * the text differs from the last text seen, so repeated calls with the same text skip
     * validation. The callback still fires on every call.
     */
    private val phoneWatcher = object : TextWatcherDefaults {
        private var lastText: String? = null
        // Starts as a no-op so edits typed before the first bind go nowhere; bindPhone replaces it
        // with a closure over the current item.
        var callback: (CharSequence?) -> Unit = {}

        override fun afterTextChanged(editable: Editable?) {
            if (lastText != editable?.toString()) {
                if (editable != null) {
                    PhoneTextWatcher.Companion.formatPhone(editable)
                }
                validatePhone() // ✅ Валидируем при изменении
                lastText = editable?.toString()
            }
            callback(editable)
        }
    }

    /**
     * Works like the phone watcher without formatting. It checks the contact-person length only
     * when the text has changed.
     */
    private val personWatcher = object : TextWatcherDefaults {
        private var lastText: String? = null
        var callback: (CharSequence?) -> Unit = {}

        override fun afterTextChanged(editable: Editable?) {
            if (lastText != editable?.toString()) {
                validatePerson() // ✅ Валидируем при изменении
                lastText = editable?.toString()
            }
            callback(editable)
        }
    }

    /**
     * Checks the comment length only when the text has changed, then always forwards the text to
     * the current callback.
     */
    private val commentWatcher = object : TextWatcherDefaults {
        private var lastText: String? = null
        var callback: (CharSequence?) -> Unit = {}

        override fun afterTextChanged(editable: Editable?) {
            if (lastText != editable?.toString()) {
                validateComment() // ✅ Валидируем при изменении
                lastText = editable?.toString()
            }
            callback(editable)
        }
    }

    /**
     * Validates the price ceiling only when the text has changed; the callback handles parsing the
     * number.
     */
    private val deliveryPriceWatcher = object : TextWatcherDefaults {
        private var lastText: String? = null
        var callback: (CharSequence?) -> Unit = {}

        override fun afterTextChanged(editable: Editable?) {
            if (lastText != editable?.toString()) {
                validateDeliveryPrice() // ✅ Валидируем при изменении
                lastText = editable?.toString()
            }
            callback(editable)
        }
    }

    /**
     * Shows or hides the optional block and flips the arrow icon. For example, expanded true gives
     * a rotation of 180 degrees.
     */
    private fun setExpanded(expanded: Boolean) {
        binding.optionalBlock.isVisible = expanded
        binding.expandOptionalIcon.rotation = if (expanded) 180f else 0f
    }

    fun bind(
        item: OrderItemAddress,
        listener: OrderItemActionListener,
        constraints: ShipmentConstraints,
        state: ItemState,
        operation: LocalMonetaryOperation,
        isOnlyAddress: Boolean
    ) {
        // Taken from adapterPosition at bind time. The title, cash option and product list all
        // branch on whether this is the first card.
        val isFirst = adapterPosition == 0
        // The listener gets an empty option string and the current position for the phone field's
        // end icon.
        binding.numberField.setEndIconOnClickListener { listener.onOptionSelected(item.id, "", adapterPosition) }
        bindTitle(isOnlyAddress, isFirst, listener)
        bindAddressField(item, listener, isFirst)
        bindPhone(item, listener)
        bindOptionalFields(isFirst, item, listener, operation)
        bindProducts(isFirst, item, listener, constraints, state)
        bindDateTime(item, listener)
    }

    private fun bindTitle(
        isOnlyAddress: Boolean,
        isFirst: Boolean,
        listener: OrderItemActionListener
    ) {
        // The first card wins over isOnlyAddress, so a list that holds only the pickup card still
        // shows the pickup title. Only delivery cards in a list of several get the close icon.
        when {
            isFirst -> {
                binding.title.text = context.getString(R.string.take_from_title)
                binding.closeIcon.isVisible = false
            }

            isOnlyAddress -> {
                binding.title.text = context.getString(R.string.ship_to_title)
                binding.closeIcon.isVisible = false
            }

            else -> {
                // The raw adapterPosition is used as the displayed index. For example, the card at
                // position 2 shows index 2, because position 0 is the pickup card.
                binding.title.text = context.getString(R.string.ship_to_title_with_index, adapterPosition)
                binding.closeIcon.setOnClickListener { view ->
                    context.hideKeyboard(view)
                    listener.onPageChanged(adapterPosition)
                }
                binding.closeIcon.isVisible = true
            }
        }
    }

    private fun bindAddressField(
        item: OrderItemAddress,
        listener: OrderItemActionListener,
        isFirst: Boolean
    ) {
        // The error shows only after the user has opened the picker and no address was chosen. An
        // untouched empty field stays free of errors.
        if (item.address.value == null && item.address.isTouched) {
            binding.addressField.error = context.getString(R.string.address_required_field)
        } else {
            binding.addressField.error = null
            binding.addressField.isErrorEnabled = false
            binding.addressField.editText?.setTextColor(primaryTextColor)

            // Prefers the address from the order's dot at the same position; the item's own
            // address string is used otherwise.
            if (order != null && adapterPosition < order.dots.size) {
                binding.addressField.editText?.setText(order.dots[adapterPosition].address)
            } else {
                binding.addressField.editText?.setText(item.address.value?.makeAddressString())
            }
        }
        // Marks the field touched before notifying the listener, so the next bind can show the
        // required error if nothing is picked.
        binding.addressFieldLayout.setOnClickAction {
            item.address.markTouched()
            listener.onSelectionToggled(item, isFirst)
        }
    }

    private fun bindPhone(item: OrderItemAddress, listener: OrderItemActionListener) {
        // The callback is replaced on every bind, so typed text is reported against the item bound
        // last and not one bound earlier.
        phoneWatcher.callback = {
            listener.onNoteChanged(item.id, it?.toString())
        }
        if (order != null && adapterPosition < order.dots.size) {
            binding.numberField.editText?.setText(order.dots[adapterPosition].phone)
        } else {
            binding.numberField.editText?.setText(item.number.value)
        }
        // Runs after setText, so the programmatic fill happens before the watcher is handed over
        // to the helper.
        item.number.attachTextWatcherAfterTouch(binding.numberField, phoneWatcher)
    }

    private fun bindOptionalFields(
        isFirst: Boolean,
        item: OrderItemAddress,
        listener: OrderItemActionListener,
        operation: LocalMonetaryOperation
    ) {
        // The optional title and the arrow share one handler, which hides the keyboard and then
        // calls onAddressDeleted with this item.
        val optionalFieldsClick: (View) -> Unit = { view ->
            context.hideKeyboard(view)
            listener.onAddressDeleted(item)
        }
        binding.optionalTitle.setOnClickListener { optionalFieldsClick(it) }
        binding.expandOptionalIcon.setOnClickListener { optionalFieldsClick(it) }

        // Expansion follows item.optionalIsVisible on every bind, so a recycled holder never keeps
        // the expanded state of an earlier item.
        setExpanded(item.optionalIsVisible)

        bindPersonAndComment(item, listener)
        bindMonetaryOperation(isFirst, item, listener, operation)
    }

    private fun bindPersonAndComment(item: OrderItemAddress, listener: OrderItemActionListener) {
        // The watchers are attached only while the block is shown. A collapsed card removes the
        // text watchers from both fields.
        if (item.optionalIsVisible) {
            personWatcher.callback = {
                listener.onDescriptionChanged(item.id, it?.toString())
            }
            // The watcher is attached before setText, so the prefilled value passes through
            // validation and is also reported to the listener.
            binding.contactPersonField.editText?.addTextWatcherOnce(personWatcher)
            if (order != null && adapterPosition < order.dots.size) {
                binding.contactPersonField.editText?.setText(order.dots[adapterPosition].name)
            } else {
                binding.contactPersonField.editText?.setText(item.user)
            }

            commentWatcher.callback = {
                listener.onLabelChanged(item.id, it?.toString())
            }
            binding.commentField.editText?.addTextWatcherOnce(commentWatcher)
            binding.commentField.editText?.setText(item.comment)
        } else {
            binding.contactPersonField.editText?.removeTextWatcher()
            binding.commentField.editText?.removeTextWatcher()
        }
    }

    private fun bindMonetaryOperation(
        isFirst: Boolean,
        item: OrderItemAddress,
        listener: OrderItemActionListener,
        operation: LocalMonetaryOperation
    ) {
        // The first card offers the buy-out label, and every delivery card offers the get-cash
        // label.
        val stringId = if (isFirst) R.string.monetary_operation_buy_out else R.string.monetary_operation_get_cash
        binding.monetaryOperationLabel.text = context.getString(stringId)

        // Delivery cards show the get-cash hint and hide the amount field.
        if (stringId == R.string.monetary_operation_get_cash) {
            binding.monetaryOperationHint.text = context.getString(R.string.get_cash_hint1)
            binding.monetaryOperationField.isVisible = false
        }

        // The checkbox is usable unless the chosen operation belongs to the other card type. For
        // example, the first card with GET_CASH gives false, and a delivery card with BUY_OUT also
        // gives false.
        val conditionSatisfied = (isFirst && operation != LocalMonetaryOperation.GET_CASH) ||
                (!isFirst && operation != LocalMonetaryOperation.BUY_OUT)
        val textColor = if (conditionSatisfied) {
            primaryTextColor
        } else {
            inputTextColor
        }
        binding.monetaryOperationLabel.setTextColor(textColor)

        // Text that is not a number, such as an empty field, reaches the listener as null and not
        // as zero.
        deliveryPriceWatcher.callback = {
            val deliveryPrice = it?.toString()?.toIntOrNull()
            listener.onWeightChanged(item.id, deliveryPrice)
        }
        binding.monetaryOperationField.editText?.addTextWatcherOnce(deliveryPriceWatcher)
        binding.monetaryOperationField.editText?.setText(item.deliveryPrice?.toString())

        // The block is shown only on a delivery card whose checkbox is on while the operation is
        // GET_CASH. All other cases hide it.
        if (!isFirst && item.monetaryOperation && operation == LocalMonetaryOperation.GET_CASH) {
            binding.monetaryOperationBlock.isVisible = true
        } else {
            binding.monetaryOperationBlock.isVisible = false
        }

        binding.monetaryOperationCheckbox.isChecked = item.monetaryOperation
        binding.monetaryOperationCheckbox.isEnabled = conditionSatisfied

        // Listeners are cleared when the condition fails, so a recycled holder cannot keep a click
        // handler from an earlier item.
        if (conditionSatisfied) {
            val monetaryOperationClick: (View) -> Unit = { view ->
                context.hideKeyboard(view)
                listener.onItemRemoved(item.id)
            }
            binding.monetaryOperationLabel.setOnClickListener { monetaryOperationClick(it) }
            binding.monetaryOperationCheckbox.setOnClickListener { monetaryOperationClick(it) }
        } else {
            binding.monetaryOperationLabel.setOnClickListener(null)
            binding.monetaryOperationCheckbox.setOnClickListener(null)
        }
    }

    private fun bindProducts(
        isFirst: Boolean,
        item: OrderItemAddress,
        listener: OrderItemActionListener,
        constraints: ShipmentConstraints,
        state: ItemState,
    ) {
        // Only delivery cards carry products. The pickup card hides both the list and the add
        // button.
        if (!isFirst) {
            bindProductsList(item, listener, constraints, state)
            bindAddressClick(item, listener)
            binding.shipmentList.isVisible = true
            binding.addShipmentButton.isVisible = true
        } else {
            binding.shipmentList.isVisible = false
            binding.addShipmentButton.isVisible = false
        }
    }

    private fun bindProductsList(
        item: OrderItemAddress,
        listener: OrderItemActionListener,
        constraints: ShipmentConstraints,
        state: ItemState,
    ) {
        // The nested adapter is created once per holder and reused later. On reuse, its click
        // handler is pointed at the new item, listener and position so clicks go to the current
        // card.
        var adapter = binding.shipmentList.adapter as? OrderItemAdapter
        if (adapter == null) {
            binding.shipmentList.isNestedScrollingEnabled = true
            adapter = OrderItemAdapter(
                OrderItemClickHandler(item, listener, adapterPosition),
                constraints,
                state
            )
            binding.shipmentList.adapter = adapter
        } else {
            (adapter.listener as? OrderItemClickHandler)?.let {
                it.listener = listener
                it.item = item
                it.position = adapterPosition
            }
        }

        // Turning the animator off makes the item updates apply without change animations.
        binding.shipmentList.itemAnimator = null
        adapter.updateItems(item.products, constraints, state)
    }

    /**
     * The add-product button hides the keyboard, then calls onAddressExpanded with this item.
     */
    private fun bindAddressClick(item: OrderItemAddress, listener: OrderItemActionListener) {
        binding.addShipmentButton.setOnClickListener { view ->
            context.hideKeyboard(view)
            listener.onAddressExpanded(item)
        }
    }

    private fun bindDateTime(
        item: OrderItemAddress,
        listener: OrderItemActionListener,
    ) {
        val text: String
        val startTime = item.dateTime.startTime
        val endTime = item.dateTime.endTime
        // The time range appears only when both ends are set. If either one is null, the button
        // falls back to the generic label.
        if (startTime != null && endTime != null) {
            val startTimeString = startTime?.formatDate(format = "HH:mm")
            val endTimeString = endTime?.formatDate(format = "HH:mm")
            text = context.getString(
                R.string.date_and_time_are_set_button, item.dateTime.date, startTimeString, endTimeString
            )
        } else {
            text = context.getString(R.string.date_and_time_button)
        }
        binding.dateTimeButton.text = text
        binding.dateTimeButton.setOnClickAction {
            listener.onAddressClicked(item)
        }
    }

    // =========================================
    // ✅ ВАЛИДАТОРЫ
    // =========================================

    private fun validatePhone() {
        // Reads the current field text, so it also checks the text after formatting by the phone
        // watcher.
        val text = binding.numberField.editText?.text?.toString()
        // A blank field gives the required error, and anything under 11 characters is too short. A
        // text starting with +7 needs at least 12 characters, so an 11-character +7 number fails
        // while an 11-character number without it passes.
        val result = when {
            text.isNullOrBlank() -> context.getString(R.string.number_required_field)
            text.length < 11 -> context.getString(R.string.enter_phone_number)
            text.length < 12 && text.startsWith("+7") -> context.getString(R.string.enter_phone_number)
            else -> null
        }
        binding.numberField.error = result
    }

    private fun validateComment() {
        val text = binding.commentField.editText?.text?.toString()
        // More than 160 characters shows an error that includes the limit. Otherwise the error is
        // cleared and the error slot is turned off.
        val result = if ((text?.length ?: 0) > 160) {
            context.getString(R.string.comment_too_long, 160)
        } else {
            binding.commentField.isErrorEnabled = false
            null
        }
        binding.commentField.error = result
    }

    private fun validatePerson() {
        val text = binding.contactPersonField.editText?.text?.toString()
        // Same pattern as the comment check, with a 60-character limit for the contact name.
        val result = if ((text?.length ?: 0) > 60) {
            context.getString(R.string.person_too_long, 60)
        } else {
            binding.contactPersonField.isErrorEnabled = false
            null
        }
        binding.contactPersonField.error = result
    }

    private fun validateDeliveryPrice() {
        val text = binding.monetaryOperationField.editText?.text?.toString()
        // Text that does not parse counts as 0 and so passes. For example, 1500 shows the error
        // and 1000 clears it.
        val price = text?.toIntOrNull() ?: 0
        val result = if (price > 1000) {
            context.getString(R.string.delivery_too_expensive, 1000)
        } else {
            binding.monetaryOperationField.isErrorEnabled = false
            null
        }
        binding.monetaryOperationField.error = result
    }
}
