/*
 * Returns the host activity's default view-model factory; requireActivity throws
 * IllegalStateException when the fragment is not yet attached.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderCreationWithoutRegistrationFragmentViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
