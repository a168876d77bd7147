/*
 * Ties the attached view's vertical position to the sibling with id bottomSheet, so
 * CoordinatorLayout moves it whenever that sheet moves or resizes.
 */
package com.app.peshkariki.Fragment.ordercreation.location

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.peshkariki.R

class LocationFloatingButtonBehavior<T : View>(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<T>(context, attrs) {

    /**
     * A pixel value read once at construction; a 16px margin puts the button's top 64px above the
     * sheet.
     */
    private val bottomMargin = context.resources.getDimension(R.dimen.location_fab_margin_bottom)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: T, dependency: View): Boolean {
        return dependency.id == R.id.bottomSheet
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: T,
        dependency: View
    ): Boolean {
        // Keeps the button four margins above the top edge of the bottom sheet
        child.y = dependency.y - bottomMargin * 4
        return false
    }
}
