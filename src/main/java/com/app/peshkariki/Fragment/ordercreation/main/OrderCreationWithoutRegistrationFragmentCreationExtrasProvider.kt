/*
 * Yields view-model creation extras from the given producer when one is supplied, otherwise falls
 * back to the host activity's default extras.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OrderCreationWithoutRegistrationFragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
