package com.app.peshkariki.Fragment.ordercreation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FrCreateOrderNewBinding

/**
 * Delegates to the generated binding inflate, so inflation and attach-to-parent follow that
 * binding's contract.
 */
internal object OrderCreationFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FrCreateOrderNewBinding by FrCreateOrderNewBinding::inflate
