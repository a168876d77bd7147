package app.swipe

import androidx.recyclerview.widget.ItemTouchHelper

// Вспомогательная функция
fun getMovementFlags(
    onSwipeLeft: ((Int) -> Unit)?,
    onSwipeRight: ((Int) -> Unit)?
): Int {
    // Both directions are enabled only when both callbacks are set. Otherwise only LEFT is
    // enabled.
    return if (onSwipeLeft != null && onSwipeRight != null) {
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    } else {
        ItemTouchHelper.LEFT
    }
}
