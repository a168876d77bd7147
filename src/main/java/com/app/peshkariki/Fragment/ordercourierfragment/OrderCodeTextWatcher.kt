/*
 * Validates the edited text as a code of exactly three characters. It paints the check button in
 * the login style when the code is valid and gray otherwise. It also stores the result in the
 * shared BooleanRef, so whoever holds that ref sees the latest state.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.DialogAutocompleteBinding
import com.app.peshkariki.R
import kotlin.jvm.internal.Ref

class OrderCodeTextWatcher(
    private val binding: DialogAutocompleteBinding,
    private val isValid: Ref.BooleanRef
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val valid = editable?.let {
            // The length check alone decides the result: "12" and "1234" are invalid, "123" is
            // valid; a null editable also counts as invalid.
            it.isNotEmpty() && it.length == 3
        } ?: false
        binding.buttonCheckCode.setBackgroundResource(
            if (valid) R.drawable.button_login else R.drawable.button_gray
        )
        isValid.element = valid
    }
}
