/*
 * Dialog button callback that pops the fragment's navigation back stack with the same steps as
 * NavigateBackAction; the clicked dialog argument is unused.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.MaterialDialog
import androidx.navigation.fragment.NavHostFragment

internal class PopBackStackAction(private val fragment: OrderCourierFragment) : (MaterialDialog) -> Unit {

    fun navigateBack(sheet: MaterialDialog) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }

    override fun invoke(p1: MaterialDialog) {
        navigateBack(p1)
    }
}
