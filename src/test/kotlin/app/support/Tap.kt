package app.support

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.fail

/** The view under this one, shown on screen, whose text is [word]. */
fun View.shown(word: String): TextView? = when {
    // A hidden view hides its whole branch, so text under it is never matched.
    !isShown -> null
    this is TextView && text.toString() == word -> this
    // Depth-first in child order: the first shown match wins.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(word) }
    else -> null
}

/**
 * Taps the shown [word] as a finger would: the touch goes up from the word to the first view that
 * takes taps (the word's own row or button, or the button beneath it), and fails when no such view
 * holds the word.
 */
fun View.tap(word: String) {
    var target: View = shown(word) ?: return fail("\"$word\" is not shown")
    // Each step first tries a clickable sibling stacked beneath in a FrameLayout, then the parent.
    // Running out of parents without a clickable view fails the test.
    while (!target.isClickable) target = beneath(target) ?: target.parent as? View ?: return fail("nothing takes a tap on \"$word\"")
    target.performClick()
}

/** A FrameLayout stacks its views: a touch that [view] doesn't take goes to the one that takes taps beneath it. */
private fun beneath(view: View): View? = (view.parent as? FrameLayout)?.let { frame ->
    (frame.indexOfChild(view) - 1 downTo 0).map(frame::getChildAt).firstOrNull { it.isClickable }
}
