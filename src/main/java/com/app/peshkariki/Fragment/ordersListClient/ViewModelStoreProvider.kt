/*
 * Returns the activity's ViewModelStore, so the view models obtained here are scoped to the
 * activity rather than the fragment.
 */
package com.app.peshkariki.Fragment.ordersListClient

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
