package app.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail

/** The view under this one, shown on screen, whose text is [word]. */
fun View.shown(word: String): TextView? = when {
    !isShown -> null
    this is TextView && text.toString() == word -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(word) }
    else -> null
}

/**
 * Taps the shown [word] as a finger would: the touch goes up from the word to the first view that
 * takes taps (the word's own row or button), and fails when no such view holds the word.
 */
fun View.tap(word: String) {
    var target: View = shown(word) ?: return fail("\"$word\" is not shown")
    while (!target.isClickable) target = target.parent as? View ?: return fail("nothing takes a tap on \"$word\"")
    target.performClick()
}
