package com.app.peshkariki

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager for a list shown whole inside a row of another list: it never
 * scrolls by itself, so drags go to the outer list.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Returning false leaves vertical drags to the enclosing list.
     */
    override fun canScrollVertically(): Boolean = false
}
