/*
 * Supplies the generated ChoiceOfDeliveryMethodsBinding inflater as a reusable function object.
 */
package com.app.peshkariki.Fragment.choicedeliverymethods

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ChoiceOfDeliveryMethodsBinding

internal object BindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ChoiceOfDeliveryMethodsBinding> {

    /**
     * Forwards all three arguments to the generated inflate method, unchanged.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = ChoiceOfDeliveryMethodsBinding.inflate(
        inflater,
        container,
        attachToRoot
    )

}
