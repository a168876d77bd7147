/*
 * Lets the user pick a shipment weight from a bottom-sheet list and returns the choice to
 * whichever screen opened it. onCreate turns the navigation args into ShipmentWeight items and
 * seeds the view model with them plus an optional preselected index. onCreateView binds a
 * PreciseWeightAdapter, and that adapter forwards each clicked item to viewModel.selectWeight.
 * When the view model reports a selection change, the sheet pops itself and publishes a fragment
 * result under REQUEST_KEY.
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
import app.ordercreation.weights.PreciseWeightAdapter
import app.ui.binding.NewOrderWeightListBinding
import app.ixvodor.IxvoDorDialogFragmentArgs
import app.ixvodor.IxvoDorViewModel
import com.app.peshkariki.Fragment.ordercreation.entities.ShipmentWeight
import com.app.peshkariki.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class IxvoDorDialogFragment: BottomSheetDialogFragment() {

    private lateinit var binding: NewOrderWeightListBinding
    private lateinit var adapter: PreciseWeightAdapter

    /**
     * Scoped to this fragment, so the weights and the selection live only as long as the sheet
     * does.
     */
    private val viewModel by viewModels<IxvoDorViewModel>()
    private val args by navArgs<IxvoDorDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set app theme to bottom dialog
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        if (arguments == null) { throw IllegalStateException("No arguments provided to IxvoDorDialogFragment") }

        // Each raw weight from the args is wrapped one-to-one, keeping the list order so that
        // indexOfSelection still points at the same item.
        val shipmentWeight = args.weights
            .map { ShipmentWeight(it) }
        // The args use -1 for "nothing preselected". For example, an index of 2 stays 2, while -1
        // becomes null.
        val indexOfSelection: Int? = args.indexOfSelection.takeIf { it != -1 }

        viewModel.updateWeights(
            list = shipmentWeight,
            selectedIndex = indexOfSelection
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewOrderWeightListBinding.inflate(inflater, container, false)

        // ShipmentWeight(-1) is passed as the adapter's preciseWeightItem. Every clicked item goes
        // straight to the view model.
        adapter = PreciseWeightAdapter(preciseWeightItem = ShipmentWeight(-1)) {
            viewModel.selectWeight(it)
        }
        binding.weightList.adapter = adapter

        viewModel.weights.observe(viewLifecycleOwner) {
            // A null emission is shown as an empty list.
            adapter.submitWeights(it ?: emptyList())
        }

        viewModel.selectionChanged.observe(viewLifecycleOwner) {
            // Comparing to true skips both false and null emissions.
            if (it == true) {
                findNavController().popBackStack()
                val weight = viewModel.selectedWeight
                // The result pairs the view model's invalidSelection value with the selected
                // weight. That weight falls back to -1 when no weight is selected.
                setFragmentResult(REQUEST_KEY, bundleOf(
                    KEY_PRECISE_WEIGHT to viewModel.invalidSelection.value,
                    KEY_SELECTED_WEIGHT to (weight.value?.weight ?: -1)
                ))
            }
        }

        return binding.root
    }


    companion object {
        /**
         * The listening screen must register for results under this exact key and read the two
         * entries below.
         */
        const val REQUEST_KEY = "ru.peshkariki.IxvoDorDialogFragment"
        const val KEY_SELECTED_WEIGHT = "key_selected_weight"
        const val KEY_PRECISE_WEIGHT = "key_precise_weight"
    }

}
