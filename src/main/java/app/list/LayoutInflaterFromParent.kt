/*
 * Function object that returns a LayoutInflater for the given parent view's context.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterFromParent : ((ViewGroup) -> LayoutInflater) {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
