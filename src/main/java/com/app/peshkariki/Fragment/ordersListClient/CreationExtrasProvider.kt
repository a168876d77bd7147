/*
 * Supplies CreationExtras for a view model. It uses the producer's result when that is non-null,
 * and otherwise falls back to the hosting activity's defaults.
 */
package com.app.peshkariki.Fragment.ordersListClient

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
