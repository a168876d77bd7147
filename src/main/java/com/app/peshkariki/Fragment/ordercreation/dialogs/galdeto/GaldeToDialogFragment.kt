/*
 * Shows one order service's name and description in a bottom sheet. onCreate applies the
 * bottom-sheet theme, checks that arguments exist and copies the service out of the navigation
 * args into a lateinit field. onCreateView then inflates the layout and fills it from that field,
 * so it depends on onCreate having run first. The close icon dismisses the sheet by popping the
 * navigation back stack.
 */
package com.app.peshkariki.Fragment.ordercreation.dialogs.galdeto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.galdeto.GaldeToDialogFragmentArgs
import app.ui.binding.ServiceDescriptionBinding
import app.ui.extensions.setOnClickAction
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GaldeToDialogFragment: BottomSheetDialogFragment() {

    private lateinit var binding: ServiceDescriptionBinding
    private lateinit var service: OrderService
    private val args by navArgs<GaldeToDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set app theme to bottom dialog
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Fails fast with a readable message when the fragment was opened without a bundle, before
        // the lazy args delegate is read on the next line.
        if (arguments == null) { throw IllegalStateException("No service provided to GaldeToDialogFragment") }
        service = args.service
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ServiceDescriptionBinding.inflate(inflater, container, false)
        // Closing goes through the NavController, so the sheet leaves the back stack the same way
        // it entered.
        binding.closeIcon.setOnClickAction { findNavController().popBackStack() }
        binding.title.text = service.name
        binding.description.text = service.description
        return binding.root
    }

}
