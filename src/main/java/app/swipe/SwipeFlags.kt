package app.swipe

import androidx.recyclerview.widget.ItemTouchHelper

// Вспомогательная функция
fun getMovementFlags(
    onSwipeLeft: ((Int) -> Unit)?,
    onSwipeRight: ((Int) -> Unit)?
): Int {
    // Both directions are enabled only when both callbacks are set. A RIGHT swipe runs
    // onSwipeLeft (SwipeDeleteCallback names each callback by the side its action shows on), so
    // onSwipeLeft alone enables RIGHT; otherwise only LEFT is enabled.
    return if (onSwipeLeft != null && onSwipeRight != null) {
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    } else if (onSwipeLeft != null) {
        ItemTouchHelper.RIGHT
    } else {
        ItemTouchHelper.LEFT
    }
}
