/*
 * Draws a drawable as a horizontal divider beneath each list row except the last. Each divider
 * spans the list's width inside its horizontal padding.
 */
package norvozo

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration
    (
    private val drawable: Drawable
) : RecyclerView.ItemDecoration() {

    // This throws if the resource yields no drawable.
    constructor(context: Context, resId: Int) : this(ContextCompat.getDrawable(context, resId)!!)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        // No divider is drawn below the last child
        val childCount = parent.childCount - 1

        // With three children, dividers go under children 0 and 1; with no children, the range is
        // empty.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val dividerTop = child.bottom + params.bottomMargin
            // The divider's height is the drawable's intrinsic height.
            val dividerBottom = dividerTop + drawable.intrinsicHeight

            drawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            drawable.draw(c)

        }
    }

}
