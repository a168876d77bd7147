/*
 * Adds swipe actions to the rows of a ListAdapter-backed RecyclerView. While a row moves,
 * ItemTouchHelper calls onChildDraw, which paints a coloured background, an optional icon and a
 * label behind the row. When a swipe completes, onSwiped refreshes the row swiped before and
 * passes the adapter position to the matching callback. Dragging is disabled. swipeFlags allows
 * right swipes only when both callbacks are supplied. The backgrounds, icons and text paint are
 * single shared objects whose bounds and alpha are rewritten on every draw.
 */
package app.orders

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
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.R
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.math.abs
import app.common.SwipeOrders

class SwipeActionCallback<VH : RecyclerView.ViewHolder>(
    private val context: Context,
    private val adapter: ListAdapter<*, VH>,
    private val swipeLeftText: String = "",
    private val swipeRightText: String = "",
    private val leftIcon: Drawable? = null,
    private val rightIcon: Drawable? = null,
    private val onLeftSwiped: ((position: Int) -> Unit)? = null,
    private val onRightSwiped: ((position: Int) -> Unit)? = null,
    private val onSwipeStateChanged: ((isSwiping: Boolean) -> Unit)? = null
) : ItemTouchHelper.SimpleCallback(
    0,
    swipeFlags(onLeftSwiped, onRightSwiped)
) {

    /**
     * FIFO queue of adapter positions waiting for notifyItemChanged. Overriding add sends every
     * insert through addUnique, so each position is queued at most once.
     */
    private class PendingPositionQueue : LinkedList<Int>() {

        fun addUnique(position: Int): Boolean {
            return if (contains(position)) false else super.add(position)
        }

        override fun add(element: Int): Boolean = addUnique(element)
    }

    /**
     * Orders keyed by adapter position. onSwiped looks the swiped position up here and in
     * rightItems, then clears both maps.
     */
    private val leftItems = LinkedHashMap<Int, SwipeOrders.Order>()
    private val rightItems = LinkedHashMap<Int, SwipeOrders.Order>()
    /**
     * Order found for the most recent swipe, or null when neither map held that position.
     */
    private var lastItem: SwipeOrders.Order? = null
    /**
     * Stays -1 until the first swipe. That value can be queued but is skipped in
     * flushPendingPositions.
     */
    private var lastPosition = -1
    private val pendingPositions = PendingPositionQueue()

    /**
     * A single paint serves both labels. Each draw method sets its alpha just before drawText.
     */
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = dpToPx(context, 14)
        typeface = Typeface.DEFAULT_BOLD
        color = Color.WHITE
    }

    /**
     * The !! makes construction throw NullPointerException if getDrawable returns null.
     */
    private val leftBackground = ContextCompat.getDrawable(
        context,
        R.drawable.background_yellow_rect
    )!!
    private val rightBackground = ContextCompat.getDrawable(
        context,
        R.drawable.background_red_rect
    )!!

    /**
     * Returning false rejects every move; drag directions are also 0 in the constructor.
     */
    override fun onMove(
        rv: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * Конвертация dp → px
     */
    private fun dpToPx(context: Context, dp: Int): Float {
        // For example, at density 2.0, 14 dp becomes 28 px.
        val density = context.resources.displayMetrics.density
        return dp * density
    }

    /**
     * Overload для View
     */
    private fun View.dpToPx(dp: Int): Float =
        this@SwipeActionCallback.dpToPx(context, dp)

    /**
     * Отрисовка свайпа ВПРАВО (положительный dX)
     */
    private fun drawSwipeRightAction(
        view: View,
        dX: Float,
        canvas: Canvas
    ) {
        // Прямоугольник зоны действия
        val actionRect = leftActionRect(view, dX.toInt())

        // Центры для иконки и текста
        val iconCenterX = actionRect.exactCenterX()
        val iconCenterY = actionRect.top + (actionRect.bottom - actionRect.top) / 2
        val iconSize = view.dpToPx(24)

        // Расчёт параметров анимации
        val swipeProgress = abs(dX) / view.dpToPx(88)
        // Progress has no upper cap, so alpha can exceed 255 and is clamped when applied. For
        // example, at density 2, a dX of 88 px over 176 px gives progress 0.5 and alpha 127.5,
        // which is applied as 127.
        val alpha = 255 * maxOf(0f, swipeProgress)
        val textWidth = textPaint.measureText(swipeLeftText)
        val textX = actionRect.exactCenterX() - textWidth / 2
        // The baseline sits 20 dp below the row's vertical centre, under the icon, whose bottom
        // edge rests on the rect's centre line.
        val textY = view.top + (view.bottom - view.top) / 2 + view.dpToPx(20)

        // Применяем настройки к фонам и элементам
        rightBackground.apply {
            // A right swipe uses the red-rect background together with leftIcon and swipeLeftText;
            // drawSwipeLeftAction uses the opposite set.
            bounds = Rect(actionRect.left, actionRect.top, actionRect.right, actionRect.bottom)
            this.alpha = alpha.toInt().coerceIn(0, 255)
        }

        // Иконка располагается над центральной линией зоны действия
        leftIcon?.apply {
            bounds = Rect(
                (iconCenterX - iconSize / 2).toInt(),
                iconCenterY - iconSize.toInt(),
                (iconCenterX + iconSize / 2).toInt(),
                iconCenterY
            )
            this.alpha = alpha.toInt().coerceIn(0, 255)
        }

        textPaint.alpha = alpha.toInt().coerceIn(0, 255)

        // Отрисовываем в правильном порядке: фон → иконка → текст
        rightBackground.draw(canvas)
        leftIcon?.draw(canvas)
        canvas.drawText(swipeLeftText, textX, textY, textPaint)
    }

    /**
     * Отрисовка свайпа ВЛЕВО (отрицательный dX)
     */
    private fun drawSwipeLeftAction(
        view: View,
        dX: Float,
        canvas: Canvas
    ) {
        val actionRect = rightActionRect(view, dX.toInt())

        val iconCenterX = actionRect.exactCenterX()
        val iconCenterY = actionRect.top + (actionRect.bottom - actionRect.top) / 2
        val iconSize = view.dpToPx(24)

        val swipeProgress = abs(dX) / view.dpToPx(88)
        // Gives the same value as maxOf in the right-swipe path.
        val alpha = (255 * swipeProgress).coerceAtLeast(0f)
        val textWidth = textPaint.measureText(swipeRightText)
        val textX = actionRect.exactCenterX() - textWidth / 2
        val textY = view.top + (view.bottom - view.top) / 2 + view.dpToPx(20)

        leftBackground.apply {
            bounds = Rect(actionRect.left, actionRect.top, actionRect.right, actionRect.bottom)
            this.alpha = alpha.toInt().coerceIn(0, 255)
        }

        rightIcon?.apply {
            bounds = Rect(
                (iconCenterX - iconSize / 2).toInt(),
                iconCenterY - iconSize.toInt(),
                (iconCenterX + iconSize / 2).toInt(),
                iconCenterY
            )
            this.alpha = alpha.toInt().coerceIn(0, 255)
        }

        textPaint.alpha = alpha.toInt().coerceIn(0, 255)

        leftBackground.draw(canvas)
        rightIcon?.draw(canvas)
        canvas.drawText(swipeRightText, textX, textY, textPaint)
    }

    /**
     * Вычисление прямоугольника для действия СВАЙП ВПРАВО
     */
    private fun leftActionRect(view: View, dX: Int): Rect {
        // The right edge trails the swipe by 8 dp and is capped at view.right, then raised to at
        // least 88 dp from view.left. For example, at density 2 with left 0 and right 1000, a dX
        // of 100 gives min(116, 1000) = 116, which is raised to 176.
        val rightEdge = minOf(
            (view.left + dX + view.dpToPx(8)).toInt(),
            view.right
        )
        val actualRight = rightEdge.coerceAtLeast(view.left + view.dpToPx(88).toInt())

        return Rect(
            view.left,
            view.top,
            actualRight,
            view.bottom
        )
    }

    /**
     * Вычисление прямоугольника для действия СВАЙП ВЛЕВО
     */
    private fun rightActionRect(view: View, dX: Int): Rect {
        // Taking the smaller value keeps the rect at least 88 dp wide, and the result is then
        // clamped to view.left. For example, at density 2 with left 0 and right 1000, a dX of -300
        // gives min(716, 824) = 716.
        val leftEdge = minOf(
            (view.right + dX + view.dpToPx(8)).toInt(),
            view.right - view.dpToPx(88).toInt()
        )
        val actualLeft = leftEdge.coerceAtLeast(view.left + 0)

        return Rect(
            actualLeft,
            view.top,
            view.right,
            view.bottom
        )
    }

    /**
     * Обновление элементов для накопленных позиций
     */
    @Synchronized
    private fun flushPendingPositions() {
        // Drains the queue and asks the adapter to rebind each queued position. The -1 value left
        // by the first swipe is discarded without a notify.
        while (pendingPositions.isNotEmpty()) {
            val position = pendingPositions.poll() ?: return
            if (position > -1) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Обработка смены состояния таскания
     */
    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
    ) {
        super.onSelectedChanged(viewHolder, actionState)
        // The callback receives true only in ACTION_STATE_SWIPE; the idle and drag states report
        // false.
        val isSwiping = actionState == ItemTouchHelper.ACTION_STATE_SWIPE
        onSwipeStateChanged?.invoke(isSwiping)
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        // This can be RecyclerView.NO_POSITION (-1) when the holder is no longer bound to an
        // adapter position.
        val position = viewHolder.adapterPosition
        
        val previousPosition = lastPosition
        // The previously swiped row is queued only when a different row is swiped. For example,
        // swiping row 3 and then row 5 queues 3, while swiping row 5 twice queues nothing.
        if (previousPosition != position) {
            pendingPositions.addUnique(previousPosition)
        }
        lastPosition = position

        lastItem = when {
            // lastPosition equals position here, since it was assigned just above.
            position in leftItems -> leftItems[lastPosition]!!
            position in rightItems -> rightItems[lastPosition]!!
            else -> null
        }
        
        // The maps are cleared before the callbacks run, so the callbacks see both maps empty.
        rightItems.clear()
        leftItems.clear()
        flushPendingPositions()

        when (direction) {
            ItemTouchHelper.RIGHT -> {
                // Свайп вправо открывает действие левой стороны
                onLeftSwiped?.invoke(position)
            }
            ItemTouchHelper.LEFT -> {
                // Свайп влево открывает действие правой стороны
                onRightSwiped?.invoke(position)
            }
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

        // Each branch paints its action area first and then calls super, which offsets the row by
        // dX so the row is drawn over that area. When dX is 0, neither branch runs and super is
        // not called for that frame.
        if (dX < 0) {
            // Свайп влево
            drawSwipeLeftAction(itemView, dX, canvas)
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        if (dX > 0) {
            // Свайп вправо
            drawSwipeRightAction(itemView, dX, canvas)
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
