package app.orders

import androidx.recyclerview.widget.ItemTouchHelper

/**
 * Возвращает флаги swipe в зависимости от наличия callback-функций.
 *
 * Правила:
 * - если заданы оба callback → можно свайпать и влево, и вправо
 * - иначе → только влево
 */
private fun swipeFlagsFor(
    onLeftSwiped: ((Int) -> Unit)?,
    onRightSwiped: ((Int) -> Unit)?
): Int {
    // Both directions only when both callbacks exist; one callback alone, even just the right one,
    // still gives LEFT only.
    return when {
        onLeftSwiped != null && onRightSwiped != null ->
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

        else ->
            ItemTouchHelper.LEFT
    }
}

fun swipeFlags(
    onLeftSwiped: ((Int) -> Unit)?,
    onRightSwiped: ((Int) -> Unit)?
): Int = swipeFlagsFor(onLeftSwiped, onRightSwiped)
