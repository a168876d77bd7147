/*
 * Shows the extra services offered after an order is created, lets the user tick them, and sends
 * the changes. onViewCreated injects the view-model factory, wires the adapter and click handlers,
 * then subscribes to three view-model streams: screen state, whether any service is checked, and
 * total price. The state stream switches between the loading indicator and the content, the
 * checked flag recolours and gates the apply button, and FinishedState leaves for the main
 * activity. Injection must run before viewModel is first read, because its factory is the injected
 * field.
 */
package com.app.peshkariki.newPesh.newTwoAuth.additionalServices

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.BindingFragment
import app.ui.binding.FragmentAdditionalServicesBinding
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.mainactivity.MainActivity
import app.ordercreation.ViewModelFactory
import app.orderservice.OrderServiceAdapter
import androidx.core.content.ContextCompat
import javax.inject.Inject

class AdditionalServicesWithoutRegistrationFragment :
    BindingFragment<FragmentAdditionalServicesBinding>(FragmentAdditionalServicesBinding::inflate) {


    @Inject lateinit var viewModelFactory: ViewModelFactory
    private val viewModel by viewModels<AdditionalServicesViewModel> { viewModelFactory }
    private val args by navArgs<AdditionalServicesFragmentArgs>()
    private lateinit var adapter: OrderServiceAdapter

    private fun observeViewModel() {
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                is AdditionalServicesState.LoadingState -> {
                    binding.apply {
                        loadingIndicator.visibility = View.VISIBLE
                        groupSuccessServices.visibility = View.GONE
                    }
                }
                is AdditionalServicesState.SuccessLoaded -> {
                    setServiceList(state.listServices)
                    // Called after each successful load, so the checked flag, and with it the
                    // button background, is refreshed for the newly submitted list.
                    viewModel.updateHasCheckedServices()
                    binding.apply {
                        toolbarTitle.text = "Заказ №${state.orderId} создан!"
                        loadingIndicator.visibility = View.GONE
                        groupSuccessServices.visibility = View.VISIBLE
                    }
                }
                is AdditionalServicesState.ErrorState -> {
                    showToast(getString(R.string.error))
                    binding.loadingIndicator.visibility = View.GONE
                    // On error the content group stays visible, so any previously submitted list
                    // remains on screen beneath the toast.
                    binding.groupSuccessServices.visibility = View.VISIBLE
                }
                is AdditionalServicesState.FinishedState -> {
                    navigateToMain()
                }
            }
        }
        viewModel.getHasCheckedServicesLiveData().observe(viewLifecycleOwner) {
            binding.buttonApply.background = when (it) {
                true -> ContextCompat.getDrawable(requireContext(), R.drawable.button_login)
                false -> ContextCompat.getDrawable(requireContext(), R.drawable.button_gray)
            }
        }
        viewModel.getTotalPriceLiveData().observe(viewLifecycleOwner) {
            showDeliveryCost(it.toString())
        }
    }

    private fun navigateToMain() {
        // Finishes the hosting activity, then starts MainActivity with the order id from the
        // navigation arguments and toCheckOnline set to false. The back arrow and FinishedState
        // both take this path.
        requireActivity().finish()
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("toCheckOnline", false)
        intent.putExtra("oid", args.orderId)
        requireContext().startActivity(intent)
    }

    private fun showDeliveryCost(cost: String) {
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
        // one-argument fromHtml. For example, a cost of 350 renders as "Стоимость доставки: 350 ₽"
        // with the amount in bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.priceOrder.text = Html.fromHtml("Стоимость доставки: <b>$cost ₽ </b>", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.priceOrder.text = Html.fromHtml("Стоимость доставки: <b>$cost ₽ </b>")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        adapter = OrderServiceAdapter(
            onClick = { service -> onServiceSelected(service) },
            onCheck = { viewModel.toggleService(it) }
        )
        binding.basicServiceList.adapter = adapter

        observeViewModel()
        binding.imageViewBack.setOnClickListener {
            navigateToMain()
        }
        binding.buttonApply.setOnClickListener {
            // The tap is ignored unless the flag is exactly true, so a null value before the view
            // model first emits also counts as unchecked.
            if (viewModel.getHasCheckedServicesLiveData().value == true) {
                viewModel.sendChangeServices()
            }
        }
    }

    // Selecting a service does nothing on this screen.
    private fun onServiceSelected(service: OrderService) {
    }

    private fun setServiceList(list: List<OrderService>) {
        adapter.submitList(list)
    }
}
