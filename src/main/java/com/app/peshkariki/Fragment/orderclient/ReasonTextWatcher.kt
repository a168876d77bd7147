/*
 * Watches the reason field of a cancel-order dialog and toggles its yes button from a check on the
 * entered text's length. The passing branch colours the button red, makes it clickable and copies
 * the text into the Ref shared with whoever built the watcher. The failing branch turns the button
 * back to black and unclickable.
 */
package com.app.peshkariki.Fragment.orderclient

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.ui.binding.CancelOrderDialogBinding
import com.app.peshkariki.R
import kotlin.jvm.internal.Ref

class ReasonTextWatcher(private val binding: CancelOrderDialogBinding, private val fragment: OrderClientFragment, private val reason: Ref.ObjectRef<String>) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {

        if (s?.length ?: 0 >= 10) {
            binding.tvButtonYes.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.colorTextRed
                )
            )
            binding.tvButtonYes.isClickable = true
            // A template copy is stored because the Editable keeps changing; the failing branch
            // leaves this value as it was.
            reason.element = "$s"
        } else {
            binding.tvButtonYes.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.colorTextBlack
                )
            )
            binding.tvButtonYes.isClickable = false
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int
    ) {
    }
}
