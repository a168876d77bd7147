/*
 * Lets RecyclerView rows be swiped sideways, paints a coloured panel with an icon and a label
 * beneath the moving row, and passes the swiped adapter position to the matching lambda. The
 * allowed directions come from getMovementFlags in the superclass constructor call, and the drag
 * flags of 0 keep rows from being dragged. While a row moves, onChildDraw picks a panel by the
 * sign of dX and then lets the superclass translate the row. onSelectedChanged tells the host
 * whether a swipe is in progress, and onSwiped records positions and empties the item maps before
 * dispatching.
 */
package app.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.R
import kotlin.math.abs
import app.repository.ApiResponse

// Колбэк для обработки свайпов и отрисовки
class SwipeDeleteCallback(
    private val context: Context,
    private val swipeLeftText: String = "",
    private val swipeRightText: String = "",
    private val leftIcon: Drawable? = null,
    private val rightIcon: Drawable? = null,
    private val onSwipeLeft: ((Int) -> Unit)? = null,
    private val onSwipeRight: ((Int) -> Unit)? = null,
    private val onActiveChanged: ((Boolean) -> Unit)? = null,
) : ItemTouchHelper.SimpleCallback(0, getMovementFlags(onSwipeLeft, onSwipeRight)) {

    private var selectedItem: ApiResponse? = null
    private val pendingItems = mutableMapOf<Int, ApiResponse>()
    private val restoredItems = mutableMapOf<Int, ApiResponse>()
    /**
     * Adapter position of the latest swipe; starts at -1.
     */
    private var lastPosition = -1

    /**
     * Earlier swipe positions, each kept once; one is added when a swipe lands on a different
     * position than the previous swipe.
     */
    private val removedPositions = UniqueIntList()

    /**
     * Both draw methods share this paint and overwrite its alpha on every frame.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14.dpToPx(context)
        typeface = Typeface.DEFAULT_BOLD
        color = Color.WHITE
    }

    /**
     * The yellow panel is painted by drawRightAction and the red one by drawLeftAction; the !!
     * throws if the resource cannot be loaded.
     */
    private val leftBackground: Drawable = ContextCompat.getDrawable(
        context, R.drawable.background_yellow_rect
    )!!

    private val rightBackground: Drawable = ContextCompat.getDrawable(
        context, R.drawable.background_red_rect
    )!!

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Reports true while a swipe is in progress and false for any other state, including idle
        // after release.
        onActiveChanged?.invoke(actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapterPosition = viewHolder.adapterPosition
        // Because lastPosition starts at -1, the first swipe adds -1; swiping the same row twice
        // in a row adds nothing.
        if (lastPosition != adapterPosition) {
            removedPositions.addUnique(lastPosition)
        }
        lastPosition = adapterPosition
        // lastPosition equals adapterPosition here, so both branches look up the swiped position,
        // and pendingItems wins if both maps hold it.
        selectedItem = when {
            adapterPosition in pendingItems -> pendingItems[lastPosition]!!
            lastPosition in restoredItems -> restoredItems[lastPosition]!!
            else -> null
        }

        // Both maps are emptied after every swipe, so a later swipe finds only entries added since
        // this one.
        restoredItems.clear()
        pendingItems.clear()

        // A LEFT swipe reveals the panel on the right, so it runs onSwipeRight, and a RIGHT swipe
        // runs onSwipeLeft.
        when (direction) {
            ItemTouchHelper.LEFT -> onSwipeRight?.invoke(adapterPosition)
            ItemTouchHelper.RIGHT -> onSwipeLeft?.invoke(adapterPosition)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // The panel is drawn before super.onChildDraw moves the row, so it sits under the row; at
        // a dX of 0 neither is called.
        if (dX < 0) {
            drawRightAction(itemView, dX, canvas)
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
        if (dX > 0) {
            drawLeftAction(itemView, dX, canvas)
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Returns false, so no move is ever accepted and rows are never reordered.
     */
    override fun onMove(
        rv: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    private fun Int.dpToPx(context: Context): Float =
        context.resources.displayMetrics.density * this

    private fun Int.dpToPxForView(view: View): Float = dpToPx(view.context)

    private fun drawLeftAction(view: View, f: Float, canvas: Canvas) {
        val offset = 88.dpToPxForView(view).toInt()
        val dX = f.toInt()
        // The panel grows from the left edge to 8dp past the row's travel, never narrower than
        // 88dp or wider than the row; at density 2 with a dX of 50, left+66 is raised to left+176.
        val rectRight = (view.left + dX + 8.dpToPxForView(view)).toInt()
            .coerceAtMost(view.right)
            .coerceAtLeast(view.left + offset)
        val rectF = Rect(view.left, view.top, rectRight, view.bottom)

        val iconWidth = 12.dpToPxForView(view)
        val iconHeightOffset = 24.dpToPxForView(view)
        // The icon is 24dp wide around the panel centre and 24dp tall, ending at the vertical
        // middle, so it sits above the label, whose baseline is 20dp below the middle.
        val iconRect = Rect(
            (rectF.exactCenterX() - iconWidth).toInt(),
            rectF.top + (rectF.bottom - rectF.top) / 2 - iconHeightOffset.toInt(),
            (rectF.exactCenterX() + iconWidth).toInt(),
            rectF.top + (rectF.bottom - rectF.top) / 2
        )

        // Opacity grows with travel and is full from 88dp on; at density 2, a dX of 88 gives
        // 88/176*255 = 127.
        val alphaValue = ((abs(f) / 88.dpToPxForView(view)).coerceAtLeast(0.0f) * 255).toInt()
        val alpha = alphaValue.coerceIn(0, 255)

        val textWidth = textPaint.measureText(swipeLeftText)
        val textX = rectF.exactCenterX() - textWidth / 2
        val textY = view.top + (view.bottom - view.top) / 2 + 20.dpToPxForView(view)

        rightBackground.setBounds(rectF.left, rectF.top, rectF.right, rectF.bottom)
        leftIcon?.setBounds(iconRect.left, iconRect.top, iconRect.right, iconRect.bottom)
        rightBackground.alpha = alpha
        leftIcon?.alpha = alpha
        textPaint.alpha = alpha

        rightBackground.draw(canvas)
        leftIcon?.draw(canvas)
        canvas.drawText(swipeLeftText, textX, textY, textPaint)
    }

    private fun drawRightAction(view: View, f: Float, canvas: Canvas) {
        val offset = 88.dpToPxForView(view).toInt()
        val dX = f.toInt()
        // Mirrors the left panel: it starts 8dp right of the travelled edge and is at least 88dp
        // wide; with right at 1080, density 2 and a dX of -300, it spans 796 to 1080.
        val rectLeft = (view.right + dX + 8.dpToPxForView(view)).toInt()
            .coerceAtMost(view.right - offset)
            .coerceAtLeast(view.left)
        val rectF = Rect(rectLeft, view.top, view.right, view.bottom)

        val iconWidth = 12.dpToPxForView(view)
        val iconHeightOffset = 24.dpToPxForView(view)
        val iconRect = Rect(
            (rectF.exactCenterX() - iconWidth).toInt(),
            rectF.top + (rectF.bottom - rectF.top) / 2 - iconHeightOffset.toInt(),
            (rectF.exactCenterX() + iconWidth).toInt(),
            rectF.top + (rectF.bottom - rectF.top) / 2
        )

        val alphaValue = ((abs(f) / 88.dpToPxForView(view)).coerceAtLeast(0.0f) * 255).toInt()
        val alpha = alphaValue.coerceIn(0, 255)

        val textWidth = textPaint.measureText(swipeRightText)
        val textX = rectF.exactCenterX() - textWidth / 2
        val textY = view.top + (view.bottom - view.top) / 2 + 20.dpToPxForView(view)

        leftBackground.setBounds(rectF.left, rectF.top, rectF.right, rectF.bottom)
        rightIcon?.setBounds(iconRect.left, iconRect.top, iconRect.right, iconRect.bottom)
        leftBackground.alpha = alpha
        rightIcon?.alpha = alpha
        textPaint.alpha = alpha

        leftBackground.draw(canvas)
        rightIcon?.draw(canvas)
        canvas.drawText(swipeRightText, textX, textY, textPaint)
    }

    companion object
}
