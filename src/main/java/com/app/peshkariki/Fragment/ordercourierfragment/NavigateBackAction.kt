/*
 * Dialog button callback that pops the fragment's navigation back stack through NavHostFragment;
 * the clicked dialog is neither used nor dismissed here.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.MaterialDialog
import androidx.navigation.fragment.NavHostFragment

internal class NavigateBackAction(private val fragment: OrderCourierFragment) : (MaterialDialog) -> Unit {

    fun navigateBack(sheet: MaterialDialog) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }

    override fun invoke(p1: MaterialDialog) {
        navigateBack(p1)
    }
}
