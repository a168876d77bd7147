/*
 * Loads the self-employment description through the view model and renders each state into the
 * toolbar title, the next button and a list built from three delegates. Load errors arrive as
 * one-off events and are shown as toasts. The next button opens the instruction screen through the
 * root graph's directions.
 */
package com.app.peshkariki.Fragment.lanlaRia.talbenexDescription

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.list.DelegatingDiffAdapter
import app.talbenex.description.TalbeNexDescriptionViewModel
import app.talbenex.description.TalbeNexViewModelFactory
import app.ui.BindingFragment
import app.ui.binding.FragmentTalbenexDescriptionBinding
import app.ui.extensions.showToast
import app.util.observeInLifecycle
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import kotlinx.coroutines.flow.onEach
import norvozo.benefitListDelegate
import norvozo.createDescriptionDelegate
import norvozo.createHeaderDelegate
import talbenex.TalbeNexDescriptionState
import talbenex.Text
import javax.inject.Inject

/**
 * What self-employment gives a courier, as the server describes it: the description, the list of
 * benefits and a button that leads to the steps of becoming self-employed.
 */
class TalbeNexDescriptionFragment :
    BindingFragment<FragmentTalbenexDescriptionBinding>(FragmentTalbenexDescriptionBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: TalbeNexViewModelFactory
    private lateinit var viewModel: TalbeNexDescriptionViewModel

    /**
     * Created with the fragment rather than the view, and attached to the list again in each
     * onViewCreated.
     */
    private val adapter = DelegatingDiffAdapter(
        createHeaderDelegate(),
        createDescriptionDelegate(),
        benefitListDelegate()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        // viewModelFactory is injected on the line above and must be set before this call.
        viewModel = ViewModelProvider(this, viewModelFactory)[TalbeNexDescriptionViewModel::class.java]

        binding.descriptionContent.adapter = adapter
        binding.imageViewBack.setOnClickListener { findNavController().popBackStack() }
        binding.buttonNext.setOnClickListener {
            // Navigates with RootFragmentDirections, so this action must be reachable from the
            // graph the fragment is shown in.
            findNavController().navigate(RootFragmentDirections.toTalbeNexInstructionFragment())
        }

        viewModel.state.onEach(::render).observeInLifecycle(viewLifecycleOwner)
        // A Plain event with empty text shows the generic load error instead of an empty toast.
        viewModel.events.onEach { event ->
            when (event) {
                is Text.Plain -> showToast(event.text.ifEmpty { getString(R.string.error_load_data) })
            }
        }.observeInLifecycle(viewLifecycleOwner)

        // The description is kept by the view model, so it is fetched once per screen.
        if (viewModel.state.value.items.isEmpty()) viewModel.getTalbeNexInformation()
    }

    private fun render(state: TalbeNexDescriptionState) {
        binding.tvToolbarTitle.text = state.title
        binding.buttonNext.text = state.buttonText
        // An empty label hides the button, so there is no way onward until the state carries
        // button text.
        binding.buttonNext.visibility = if (state.buttonText.isEmpty()) View.GONE else View.VISIBLE
        // Each state replaces the whole item list; nothing is appended.
        adapter.items = state.items
    }
}
