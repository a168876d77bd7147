/*
 * Exposes the generated binding's inflate(inflater, parent, attachToParent) as a function object
 * by delegating to its method reference.
 */
package com.app.peshkariki.Fragment.ordercreation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentCreateOrderNewBinding

internal object OrderCreationWithoutRegistrationFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateOrderNewBinding by FragmentCreateOrderNewBinding::inflate
