package com.app.peshkariki.Fragment.ordercreation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FrCreateOrderNewBinding

/**
 * Delegates to the generated binding inflate and shares the same layout binding as the other order
 * creation fragment.
 */
internal object OrderCreationWithoutRegistrationFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FrCreateOrderNewBinding by FrCreateOrderNewBinding::inflate
