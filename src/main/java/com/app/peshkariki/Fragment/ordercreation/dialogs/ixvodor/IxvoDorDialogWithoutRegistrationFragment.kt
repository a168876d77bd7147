/*
 * Shows a bottom sheet listing shipment weights taken from navigation arguments, lets the user
 * pick one, and sends the choice back to the caller. onCreate seeds the view model with the
 * weights and an optional preselection. onCreateView connects an adapter whose taps go to the view
 * model. Its observers refresh the list from the view model and, once the selection changes, close
 * the sheet and publish a fragment result.
 */
package com.app.peshkariki.Fragment.ordercreation.dialogs.ixvodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.NewOrderWeightListBinding
import app.ordercreation.weights.PreciseWeightAdapter
import app.ixvodor.IxvoDorDialogFragmentArgs
import app.ixvodor.IxvoDorViewModel
import com.app.peshkariki.Fragment.ordercreation.entities.ShipmentWeight
import com.app.peshkariki.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class IxvoDorDialogWithoutRegistrationFragment : BottomSheetDialogFragment() {
    private val viewModel by viewModels<IxvoDorViewModel>()
    private val args by navArgs<IxvoDorDialogFragmentArgs>()

    private lateinit var binding: NewOrderWeightListBinding
    private lateinit var adapter: PreciseWeightAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Fails early with a clear message when the sheet is opened without arguments, before the
        // lazy args are read.
        if (arguments == null) {
            throw IllegalStateException("No arguments provided to IxvoDorDialogFragment")
        }

        val weights = args.weights.map { ShipmentWeight(it) }
        // An index of -1 means no preselection and becomes null, while an index such as 2 passes
        // through unchanged.
        val indexOfSelection = if (args.indexOfSelection != -1) args.indexOfSelection else null

        viewModel.updateWeights(weights, indexOfSelection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewOrderWeightListBinding.inflate(inflater, container, false)
        adapter = PreciseWeightAdapter(ShipmentWeight(-1)) {
            viewModel.selectWeight(it)
        }
        binding.weightList.adapter = adapter

        viewModel.weights.observe(viewLifecycleOwner) {
            adapter.submitWeights(it.orEmpty())
        }

        viewModel.selectionChanged.observe(viewLifecycleOwner) {
            // Comparing with true also skips a null value, so only a confirmed change closes the
            // sheet.
            if (it == true) {
                findNavController().popBackStack()

                // The caller must listen on this exact request key. When nothing is selected, the
                // selected weight is sent as -1.
                setFragmentResult("ru.peshkariki.IxvoDorDialogFragment", bundleOf(
                    "key_precise_weight" to viewModel.invalidSelection.value,
                    "key_selected_weight" to (viewModel.selectedWeight.value?.weight ?: -1)
                ))
            }
        }

        return binding.root
    }


    companion object
}
