/*
 * Scopes view models to the host activity's store, so they outlive this fragment and are shared
 * through it.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrderCreationWithoutRegistrationFragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
