/*
 * Shows one order service's name and description in a bottom sheet, using the same layout and args
 * class as GaldeToDialogFragment. onCreate sets the bottom-sheet theme, requires an arguments
 * bundle and stores the service in a lateinit field. onCreateView inflates the binding and fills
 * the title and description from that field, so onCreate must run first. The close icon pops the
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

class GaldeToDialogWithoutRegistrationFragment: BottomSheetDialogFragment() {

    private lateinit var binding: ServiceDescriptionBinding
    private lateinit var service: OrderService
    /**
     * Reads the same args class as GaldeToDialogFragment, so the bundle must carry the same
     * "service" argument.
     */
    private val args by navArgs<GaldeToDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set app theme to bottom dialog
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Its message names GaldeToDialogFragment, so a crash log from this check reads the same
        // as one from that class.
        if (arguments == null) { throw IllegalStateException("No service provided to GaldeToDialogFragment") }
        // service must be set here because onCreateView reads it without checking.
        service = args.service
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ServiceDescriptionBinding.inflate(inflater, container, false)
        binding.closeIcon.setOnClickAction { findNavController().popBackStack() }
        binding.title.text = service.name
        binding.description.text = service.description
        return binding.root
    }

}
