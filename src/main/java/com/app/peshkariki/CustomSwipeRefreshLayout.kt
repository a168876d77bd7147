package com.app.peshkariki

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout whose screen tells it, through [OnChildScrollUpListener], whether the list
 * inside can still scroll up; pull-to-refresh starts only when it cannot. Without a listener the
 * layout asks its child as usual.
 */
class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    interface OnChildScrollUpListener {
        fun canChildScrollUp(): Boolean
    }

    private var onChildScrollUpListener: OnChildScrollUpListener? = null

    /**
     * Passing null restores the layout's own check of its child.
     */
    fun setOnChildScrollUpListener(listener: OnChildScrollUpListener?) {
        onChildScrollUpListener = listener
    }

    /**
     * True from the listener blocks the refresh gesture, and false lets it start.
     */
    override fun canChildScrollUp(): Boolean =
        onChildScrollUpListener?.canChildScrollUp() ?: super.canChildScrollUp()
}
