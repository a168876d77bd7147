/*
 * Shows the optional services offered for a newly created order, where the user can tick services,
 * open one for details and apply the selection. The view model drives the screen through one state
 * stream and two LiveData values. The first says whether any service is checked, which colours the
 * apply button and gates its click. The second is the total price, shown as the delivery cost.
 * Both the back button and the finished state navigate to the main screen and then finish the host
 * activity.
 */
package com.app.peshkariki.newPesh.newTwoAuth.additionalServices

import app.orderservice.OrderServiceAdapter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.BindingFragment
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import app.ui.binding.FragmentAdditionalServicesBinding
import app.ordercreation.ViewModelFactory
import app.ui.extensions.showToast
import javax.inject.Inject

class AdditionalServicesFragment :
    BindingFragment<FragmentAdditionalServicesBinding>(FragmentAdditionalServicesBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: AdditionalServicesViewModel by viewModels<AdditionalServicesViewModel> {
        viewModelFactory
    }

    private lateinit var adapter: OrderServiceAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        adapter = OrderServiceAdapter(
            onClick = this::openService,
            onCheck = viewModel::toggleService
        )

        binding.basicServiceList.adapter = adapter

        bindObservers()

        binding.imageViewBack.setOnClickListener(this::onBackClick)
        binding.buttonApply.setOnClickListener(this::onConfirmClick)
    }

    private fun bindObservers() {

        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                is AdditionalServicesState.SuccessLoaded -> {
                    setServices(state.listServices)
                    // The checked flag is recomputed after each load so the apply button matches
                    // the services in the newly submitted list.
                    viewModel.updateHasCheckedServices()
                    // With orderId 42 the title reads "Заказ №42 создан!".
                    binding.toolbarTitle.text = "Заказ №".plus(state.orderId).plus(" создан!")
                    binding.loadingIndicator.visibility = View.GONE
                    binding.groupSuccessServices.visibility = View.VISIBLE
                }

                is AdditionalServicesState.LoadingState -> {
                    binding.loadingIndicator.visibility = View.VISIBLE
                    binding.groupSuccessServices.visibility = View.GONE
                }

                is AdditionalServicesState.ErrorState -> {
                    // After an error the services group stays visible, so the list already shown
                    // remains usable.
                    showToast(getString(R.string.error))
                    binding.loadingIndicator.visibility = View.GONE
                    binding.groupSuccessServices.visibility = View.VISIBLE
                }

                is AdditionalServicesState.FinishedState -> {
                    navigateAndFinish()
                }
            }
        }

        viewModel.getHasCheckedServicesLiveData().observe(viewLifecycleOwner) {
            binding.buttonApply.background = if (it) {
                ContextCompat.getDrawable(requireContext(), R.drawable.button_login)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.button_gray)
            }
        }

        viewModel.getTotalPriceLiveData().observe(viewLifecycleOwner) {
            setDeliveryCost(it.toString())
        }
    }

    /**
     * The cost string is put into the HTML as it is, so 350 gives "Стоимость доставки: <b>350 ₽
     * </b>" with the amount in bold.
     */
    private fun setDeliveryCost(cost: String) {
        binding.priceOrder.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "Стоимость доставки: " + "<b>" + cost + " ₽ </b>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml("Стоимость доставки: " + "<b>" + cost + " ₽ </b>")
            }
    }

    private fun openService(service: OrderService) {
        val directions = AdditionalServicesDirections.actionToGaldeTo(service)
        findNavController().navigate(directions)
    }

    private fun setServices(list: List<OrderService>) {
        adapter.submitList(list)
    }

    /**
     * Navigation runs first, then the activity finishes. requireActivity throws if the fragment is
     * no longer attached.
     */
    private fun navigateAndFinish() {
        val directions = AdditionalServicesDirections.actionToMain()
        findNavController().navigate(directions)

        requireActivity().finish()
    }

    private fun onConfirmClick(view: View) {
        // A null value (not yet reported) counts as unchecked, so apply does nothing until the
        // view model reports at least one checked service.
        if (viewModel.getHasCheckedServicesLiveData().value == true) {
            viewModel.sendChangeServices()
        }
    }

    private fun onBackClick(view: View) {
        navigateAndFinish()
    }
}
