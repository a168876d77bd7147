// Stand-in for RedMadRobot's input-mask library (com.redmadrobot:input-mask-android, which the
// registry doesn't serve): formats an EditText's text by a mask as it is typed and reports the
// result (the masking itself is in helper/Mask). Members the app calls only.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.AffinityCalculationStrategy

open class MaskedTextChangedListener(
    primaryFormat: String,
    affineFormats: List<String>,
    private val affinityCalculationStrategy: AffinityCalculationStrategy,
    private val autocomplete: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {

    constructor(
        format: String,
        autocomplete: Boolean,
        field: EditText,
        listener: TextWatcher?,
        valueListener: ValueListener?
    ) : this(format, emptyList(), AffinityCalculationStrategy.WHOLE_STRING, autocomplete, field, listener, valueListener)

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val masks = listOf(Mask(primaryFormat)) + affineFormats.map { Mask(it) }
    private var deleting = false
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Deleting does not bring back the fixed characters just removed.
        deleting = before > 0 && count == 0
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        if (formatting || edit == null) return
        val result = pick(edit.toString(), autocomplete && !deleting)
        if (result.formatted != edit.toString()) {
            formatting = true
            edit.replace(0, edit.length, result.formatted)
            formatting = false
            // The caret always goes to the end here; the library keeps it where the edit was.
            field.setSelection(edit.length)
        }
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
        listener?.afterTextChanged(edit)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // An empty field gets the mask's fixed beginning when it gains focus.
        if (autocomplete && hasFocus && field.text.isEmpty()) {
            val result = pick("", true)
            field.setText(result.formatted)
            field.setSelection(field.text.length)
        }
    }

    private fun pick(text: String, complete: Boolean): Mask.Result {
        val results = masks.map { it.apply(text, complete) }
        if (results.size == 1) return results[0]
        return when (affinityCalculationStrategy) {
            AffinityCalculationStrategy.PREFIX -> results.maxBy { it.formatted.commonPrefixWith(text).length }
            AffinityCalculationStrategy.WHOLE_STRING -> results.maxBy { it.taken }
        }
    }
}
