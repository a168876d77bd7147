/*
 * Caps the measured height of a RecyclerView at the android:maxHeight read once at construction,
 * beyond which its content scrolls.
 */
package com.app.peshkariki.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView no taller than its android:maxHeight; past that height it scrolls. Without the
 * attribute its height is not capped.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Int.MAX_VALUE stands for an absent attribute and means no cap; the attribute array is
     * recycled even if reading fails.
     */
    private val maxHeight: Int = context.obtainStyledAttributes(
        attrs, intArrayOf(android.R.attr.maxHeight), defStyleAttr, 0
    ).run {
        try {
            getDimensionPixelSize(0, Int.MAX_VALUE)
        } finally {
            recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val mode = View.MeasureSpec.getMode(heightSpec)
        val size = View.MeasureSpec.getSize(heightSpec)
        // With maxHeight 300px, an offered EXACTLY 500 or an UNSPECIFIED height becomes AT_MOST
        // 300, while AT_MOST 200 passes unchanged.
        val capped = maxHeight < Int.MAX_VALUE && (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight)
        val cappedHeightSpec = if (capped) {
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, cappedHeightSpec)
    }
}
