/*
 * Returns the host activity's default view-model factory; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderCreationFragmentViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
