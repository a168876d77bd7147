/*
 * Lets a Kotlin lambda be set as a view's click listener.
 */
package app.ui.extensions

import android.view.View

fun View.setOnClickAction(l: (View) -> Unit) {
    setOnClickListener { view -> l(view) }
}
