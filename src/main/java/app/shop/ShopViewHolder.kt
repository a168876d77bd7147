/*
 * Binds one Shop into a row: it shades even rows, fills in the client name and last finished
 * order, and turns the exit text into a red underlined link whose tap reports the shop through
 * onClick.
 */
package app.shop

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemWorkInStateBinding
import com.app.peshkariki.Model.Shop
import com.app.peshkariki.R

class ShopViewHolder(
    private val binding: ItemWorkInStateBinding,
    private val onClick: (Shop) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(shop: Shop) {
        // The background is set only when the row position is even.
        if (layoutPosition % 2 == 0)
            binding.container.setBackgroundResource(R.color.gray_light)

        // The span covers the whole current text of tvBtnExit, from index 0 to its length, so all
        // of it draws red and underlined.
        val spannableString = SpannableStringBuilder(binding.tvBtnExit.text).apply {
            setSpan(
                ColoredLinkSpan(),
                0,
                binding.tvBtnExit.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // When shopX is null the name view gets null, which a TextView shows as empty text.
        binding.tvNameClient.text = shop.shopX?.fio
        binding.tvLastOrder.text = shop.crmData.lastFinishedOrder

        // Setting the movement method makes the TextView handle touches on its ClickableSpan.
        binding.tvBtnExit.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBtnExit.setText(spannableString, TextView.BufferType.SPANNABLE)
        binding.tvBtnExit.setOnClickListener { onClick(shop) }

    }

    private class ColoredLinkSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.RED
            ds.isUnderlineText = true
        }

        override fun onClick(view: View) {
            // Clicks are handled by the text view's own click listener
        }
    }
}
