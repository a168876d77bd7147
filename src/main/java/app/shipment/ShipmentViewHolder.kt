/*
 * Binds one shipment row of the order-creation list: the numbered title with its remove icon, then
 * the description, price, weight and count controls, and forwards each edit to an
 * OrderItemListener. Each field has one watcher object that lives as long as the holder; every
 * bind replaces that watcher's callback and limits, so edits are reported against the item bound
 * last. Errors are set from the watchers when the text changes, and from bind when the item's
 * field is already touched. Weight has two modes: typed grams when item.isPreciseWeightAllowed is
 * true, otherwise a tap overlay that hands the choice to onProductClicked.
 */
package app.shipment

import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNewOrderShipmentBinding
import app.ui.extensions.addTextWatcherOnce
import androidx.core.content.ContextCompat
import app.ui.extensions.hideKeyboard
import app.ui.extensions.setOnClickAction
import app.ui.extensions.setTextIfChanged
import app.ui.extensions.trim
import app.ui.input.attachTextWatcherAfterTouch
import app.ui.input.TextWatcherDefaults
import app.util.NumberFormatter
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct
import com.app.peshkariki.R

class ShipmentViewHolder(
        private val binding: ItemNewOrderShipmentBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The context is taken once from the root view and used for every string, drawable and
     * hideKeyboard call.
     */
    private val context = binding.root.context

    private val closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_vector)
    /**
     * The layout's own error icon is kept here because precise mode clears it, and rough mode must
     * be able to put it back on a recycled row.
     */
    private val errorIcon = binding.shipmentDescriptionField.errorIconDrawable

    fun bind(
            item: OrderItemProduct,
            listener: OrderItemListener,
            shipmentConstraints: ShipmentConstraints,
            state: ItemState,
            isTitleOnly: Boolean,
    ) {
        // The title is bound first; the field binds after it do not depend on each other's
        // results.
        bindTitle(isTitleOnly, listener)

        bindDescriptionField(item, listener)
        bindPriceField(item, listener, state.priceLimit, shipmentConstraints.maxPrice)
        bindWeightField(item, listener, state.weightLimit, shipmentConstraints.maxWeightKgs)
        bindCountControls(item, listener)
    }

    // region Binds
    private val nameWatcher = object: TextWatcherDefaults {

        // Replaced on every bind by bindDescriptionField so that the change goes to the item shown
        // now.
        var callback: (CharSequence?) -> Unit = {}

        private var previousText: String? = null

        override fun afterTextChanged(s: Editable?) {
            // Validation only runs when the text really differs from the last text seen, but the
            // callback below still runs on every event.
            if (previousText != s?.toString()) {
                validateName()
                previousText = s?.toString()
            }
            callback.invoke(s)
        }
    }

    /**
     * With isTitleOnly the row shows an unnumbered title and cannot be removed; otherwise it is
     * numbered and removable.
     */
    private fun bindTitle(isTitleOnly: Boolean, listener: OrderItemListener) {
        if (isTitleOnly) {
            binding.shipmentNumberTitle.text = context.getString(R.string.shipment_title)
            binding.closeIcon.visibility = View.GONE
        } else {
            binding.shipmentNumberTitle.text =
                    context.getString(R.string.shipment_number_title, adapterPosition + 1)
            binding.closeIcon.setOnClickListener { view ->
                context.hideKeyboard(view)
                // The position is read when the click happens, not when the row is bound, so it
                // follows later moves in the list.
                listener.onItemRemovedAt(adapterPosition)
            }
            binding.closeIcon.visibility = View.VISIBLE
        }
    }

    private fun bindDescriptionField(item: OrderItemProduct, listener: OrderItemListener) {
        // The listener is only told when the text differs from item.name.value, so setting the
        // model's own value back into the field is not reported as an edit.
        nameWatcher.callback = { value ->
            if (value?.toString() != item.name.value) {
                listener.onItemCommentChanged(item.id, value?.toString())
            }
        }
        binding.shipmentDescriptionField.editText?.setTextIfChanged(item.name.value)
        item.name.attachTextWatcherAfterTouch(
                binding.shipmentDescriptionField,
                nameWatcher
        )
        // Errors are shown on bind only for a touched field, so a new empty row does not open with
        // an error.
        if (item.name.isTouched) {
            validateName()
        }
    }

    private val priceWatcher = object: TextWatcherDefaults {

        var callback: (CharSequence?) -> Unit = {}
        var limitState: LimitState = LimitState.OK
        // The default of 50000 applies only until the first bindPriceField call sets maxPrice.
        var maxPrice = 50000

        private var previousText: String? = null

        override fun afterTextChanged(s: Editable?) {
            if (previousText != s?.toString()) {
                // Surrounding whitespace is trimmed before validation, so the price is checked on
                // the trimmed text.
                s.trim()
                validatePrice(limitState, maxPrice)
                previousText = s?.toString()
            }
            callback.invoke(s)
        }
    }

    private fun bindPriceField(
            item: OrderItemProduct,
            listener: OrderItemListener,
            priceLimit: LimitState,
            maxPrice: Int
    ) {
        priceWatcher.limitState = priceLimit
        priceWatcher.maxPrice = maxPrice
        priceWatcher.callback = { value ->
            if (value?.toString() != item.price.value?.toString()) {
                listener.onItemUnitsChanged(
                        item.id,
                        value?.toString()?.toIntOrNull()
                )
            }
        }
        binding.shipmentPriceField.editText?.setTextIfChanged(item.price.value?.toString())
        item.price.attachTextWatcherAfterTouch(
                binding.shipmentPriceField,
                priceWatcher
        )
        if (item.price.isTouched) {
            validatePrice(priceLimit, maxPrice)
        }
    }

    private val weightWatcher = object: TextWatcherDefaults {

        var callback: (CharSequence?) -> Unit = {}
        var limitState: LimitState = LimitState.OK
        // The defaults apply only until bindWeightField sets these fields; preciseAllowed decides
        // whether the text is cut to its length limit.
        var maxWeight = 14.9
        var preciseAllowed = false

        override fun afterTextChanged(s: Editable?) {
            s.trim()

            // In precise mode the text is cut to 8 characters: typing a 9th digit after "12345678"
            // deletes it again.
            if (this.preciseAllowed && s != null && s.length > 8) {
                s.delete(8, s.length)
            }

            // Unlike the name and price watchers, this one has no previous-text check, so it
            // validates on every event.
            validateWeight(limitState, maxWeight)
            callback.invoke(s)
        }
    }

    private fun bindWeightField(
            item: OrderItemProduct,
            listener: OrderItemListener,
            weightLimit: LimitState,
            maxKgs: Double
    ) {
        weightWatcher.maxWeight = maxKgs
        weightWatcher.limitState = weightLimit
        weightWatcher.preciseAllowed = item.isPreciseWeightAllowed

        val weightText = if (item.isPreciseWeightAllowed) {
            setupPreciseWeightField(item, listener)
            item.weight.value?.toString()
        } else {
            setupRoughWeightField(item, listener)
            when {
                item.weight.value == null -> null
                // In rough mode the stored value is in grams and is shown in kilograms: 2000
                // becomes the whole-number template with 2, and 1500 becomes the decimal template
                // with 1.5.
                item.weight.value!! % 1000 == 0 -> {
                    context.getString(R.string.weight_template, (item.weight.value!! / 1000))
                }
                else -> context.getString(
                        R.string.weight_template_float,
                        (item.weight.value!! / 1000f)
                )
            }
        }
        binding.shipmentWeightField.editText?.setTextIfChanged(weightText)
        // In precise mode the watcher is attached here; in rough mode it is only added when the
        // overlay is tapped.
        if (item.isPreciseWeightAllowed) {
            item.weight.attachTextWatcherAfterTouch(
                    binding.shipmentWeightField,
                    weightWatcher
            )
        }
        // A recycled row can still show the last item's weight error, so the error is cleared
        // before the touched check decides whether to show one again.
        binding.shipmentWeightField.isErrorEnabled = false
        binding.shipmentWeightField.error = null
        if (item.weight.isTouched) {
            validateWeight(weightLimit, maxKgs)
        }
    }

    private fun bindCountControls(item: OrderItemProduct, listener: OrderItemListener) {
        binding.shipmentCount.setText(item.count.toString())

        // The count is kept between 1 and 100. At either limit the matching button is disabled, so
        // the click handlers below only run inside that range.
        if (item.count == 1) disableDecrementButton() else enableDecrementButton()
        if (item.count == 100) disableIncrementButton() else enableIncrementButton()

        binding.decrementIcon.setOnClickListener { view ->
            context.hideKeyboard(view)
            listener.onItemAmountSet(item.id, item.count - 1)
        }
        binding.incrementIcon.setOnClickListener { view ->
            context.hideKeyboard(view)
            listener.onItemAmountSet(item.id, item.count + 1)
        }
    }
    // endregion Binds

    // region Custom Behavior config

    private fun setupPreciseWeightField(item: OrderItemProduct, listener: OrderItemListener) {
        // The callback sends the typed text as an integer gram value, and sends null when the
        // field is blank.
        weightWatcher.callback = { value ->
            if (value?.toString() != item.weight.value.toString()) {
                if (value.isNullOrBlank()) {
                    listener.onItemQuantityChanged(item.id, null)
                } else {
                    listener.onItemQuantityChanged(item.id, value.toString().toInt())
                }
            }
        }
        binding.shipmentWeightField.hint = context.getString(R.string.shipment_weight_hint_grams)
        binding.shipmentWeightField.endIconDrawable = closeIcon
        binding.shipmentWeightField.errorIconDrawable = null

        // The close end icon empties the field and asks the listener to switch the item to the
        // other weight mode.
        binding.shipmentWeightField.setEndIconOnClickListener { view ->
            context.hideKeyboard(view)
            binding.shipmentWeightField.editText?.setText(null)
            listener.onItemToggled(item.id, !item.isPreciseWeightAllowed)
        }

        // The tap overlay is hidden, so the field takes typed input directly.
        binding.shipmentWeightFieldLayout.visibility = View.GONE
    }

    private fun setupRoughWeightField(item: OrderItemProduct, listener: OrderItemListener) {
        // In rough mode the watcher only validates, because the weight is chosen through
        // onProductClicked rather than typed.
        weightWatcher.callback = {}
        binding.shipmentWeightField.hint = context.getString(R.string.shipment_weight_hint_default)
        binding.shipmentWeightField.endIconDrawable = null
        binding.shipmentWeightField.errorIconDrawable = errorIcon

        binding.shipmentWeightField.setEndIconOnClickListener(null)

        binding.shipmentWeightFieldLayout.visibility = View.VISIBLE
        binding.shipmentWeightFieldLayout.setOnClickAction { view ->
            context.hideKeyboard(view)
            // The weight is marked touched before the listener runs, so the next bind shows
            // validation for it.
            item.weight.markTouched()
            binding.shipmentWeightField.editText?.addTextWatcherOnce(weightWatcher)
            listener.onProductClicked(item)
        }
    }

    private fun enableIncrementButton() {
        binding.incrementIcon.alpha = 1f
        binding.incrementIcon.isEnabled = true
    }

    private fun disableIncrementButton() {
        binding.incrementIcon.isEnabled = false
        // A disabled button is drawn at half opacity, and restored to full opacity when enabled.
        binding.incrementIcon.alpha = 0.5f
    }

    private fun disableDecrementButton() {
        binding.decrementIcon.isEnabled = false
        binding.decrementIcon.alpha = 0.5f
    }

    private fun enableDecrementButton() {
        binding.decrementIcon.alpha = 1f
        binding.decrementIcon.isEnabled = true
    }
    // endregion Custom Behavior config


    // region Validations

    private fun validateName() {
        val length = binding.shipmentDescriptionField.editText?.text?.length ?: 0
        binding.shipmentDescriptionField.error = when {
            // More than 60 characters gives the too-long message, and an empty field gives the
            // no-title message. Only a valid length turns error display off.
            length > 60 -> context.getString(R.string.shipment_too_long_title, 60)
            length == 0 -> context.getString(R.string.shipment_no_title)
            else -> {
                binding.shipmentDescriptionField.isErrorEnabled = false
                null
            }
        }
    }

    private fun validatePrice(
            pricingLimit: LimitState,
            maxPrice: Int
    ) {
        val price = binding.shipmentPriceField.editText?.text?.toString()

        binding.shipmentPriceField.error =
                when {
                    price.isNullOrBlank() -> context.getString(
                            R.string.shipment_required_field
                    )
                    (price.toIntOrNull() ?: 0) < 10 -> context.getString(
                            R.string.shipment_individual_underprice,
                            10
                    )
                    // The low-limit message always names 100; the high-limit message names the
                    // maxPrice passed in.
                    pricingLimit == LimitState.TOO_LOW -> context.getString(
                            R.string.shipment_underprice,
                            100
                    )
                    pricingLimit == LimitState.TOO_HIGH -> context.getString(
                            R.string.shipment_overprice,
                            maxPrice
                    )
                    else -> {
                        binding.shipmentPriceField.isErrorEnabled = false
                        null
                    }
                }
    }

    private fun validateWeight(
            weightLimit: LimitState,
            maxKgs: Double
    ) {
        val weight = binding.shipmentWeightField.editText?.text?.toString()

        binding.shipmentWeightField.error =
                when {
                    weight.isNullOrBlank() -> context.getString(R.string.shipment_required_field)
                    weightLimit == LimitState.TOO_HIGH -> context.getString(
                            R.string.shipment_overweight_kgs,
                            maxKgs
                    ).run {
                        // Drops a zero fraction (".0" / ",0") in front of the unit
                        if (endsWith(".0 кг") || endsWith(",0 кг"))
                            // For "15.0 кг", lastIndex is 6, so indices 2 and 3 (".0") are
                            // removed, which leaves "15 кг".
                            removeRange(lastIndex - 4, lastIndex - 2)
                        else this
                    }
                    else -> {
                        // Text ending in the kilogram suffix is stripped of its prefix and suffix,
                        // parsed with NumberFormatter and multiplied by 1000. Any other text is
                        // read as grams, as the precise mode writes it.
                        val gramWeight = if (weight.trim().endsWith("кг")) {
                            (NumberFormatter.format.parse(
                                    weight.removePrefix("До").removeSuffix("кг").trim()
                            )?.toDouble() ?: 0.0) * 1000
                        } else weight.toDouble()

                        // Anything under 50 grams is rejected: 0.04 with the kilogram suffix gives
                        // 40 grams and gets the underweight message.
                        when (gramWeight < 50.0) {
                            true -> context.getString(R.string.shipment_underweight_grams, 50)
                            else -> {
                                binding.shipmentWeightField.isErrorEnabled = false
                                null
                            }
                        }
                    }
                }
    }
    // endregion Validations
}
