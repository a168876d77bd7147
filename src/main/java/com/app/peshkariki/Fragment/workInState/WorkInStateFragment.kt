/*
 * Shows the shops that the courier works for on staff, along with a switch that controls whether
 * free orders are shown. The view model comes from the activity-scoped provider after injection.
 * Its state stream drives one of three display modes (loading, list, empty), and its event stream
 * shows a toast or an error dialog. Tapping a shop asks for confirmation before the view model
 * deletes it, and pull-to-refresh reloads the list. The switch value is kept both in
 * mainActivity.settings.crmVisible and in the view model. mainActivity is assigned in onAttach,
 * which runs before onViewCreated, and only when the host is MainActivity.
 */
package com.app.peshkariki.Fragment.workInState

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.shop.ShopAdapter
import app.ui.binding.WorkInStateBinding
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.Model.Shop
import com.app.peshkariki.mainactivity.MainActivity
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.dialog.DialogBuilder
import app.factory.ViewModelFactory
import javax.inject.Inject

class WorkInStateFragment : BindingFragment<WorkInStateBinding>(WorkInStateBinding::inflate) {

    private lateinit var workInStateViewModel: WorkInStateViewModel

    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var mainActivity: MainActivity

    private lateinit var adapter: ShopAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        // Because it is scoped to requireActivity(), the view model and its state outlive this
        // fragment's view and are shared with any fragment of the same activity that requests this
        // class.
        workInStateViewModel = ViewModelProvider(requireActivity(), factory)
            .get(WorkInStateViewModel::class.java)

        // Only the positive button removes the tapped shop. The negative button just closes the
        // dialog.
        adapter = ShopAdapter { shop ->
            context?.let {
                DialogBuilder(it, this).show {
                    title(text = "Работа в штате")
                    message(text = "Вам хотите выйти из штата данного работодателя?")

                    positiveButton(text = "Да") {
                        workInStateViewModel.deleteShop(shop)
                    }

                    negativeButton(text = "Нет") {
                        dismiss()
                    }
                }
            }
        }

        binding.apply {
            backImage.setOnClickListener(::onAddClick)

            workInStateList.adapter = adapter
            // The initial position comes from the stored settings, not from view model state.
            workInStateSwitch.isChecked = mainActivity.settings.crmVisible
            // A click listener is used rather than a checked-change listener, so the code's own
            // writes to isChecked do not call onSwitchClick again.
            workInStateSwitch.setOnClickListener(::onSwitchClick)

            refreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)
            refreshLayout.setOnRefreshListener(::onRefresh)
        }

        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    private fun onAddClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onRefresh() {
        workInStateViewModel.loadShops()
    }

    private fun showEmptyState() {
        binding.apply {
            // Every display helper clears the swipe spinner, so a refresh ends whichever state
            // arrives next.
            refreshLayout.isRefreshing = false

            messageText.text = "Список пуст"
            messageText.visibility = View.VISIBLE

            loadingIndicator.visibility = View.GONE
            workInStateList.visibility = View.GONE
        }
    }

    private fun showShops(shops: List<Shop>) {
        adapter.submitList(shops)
        binding.apply {
            refreshLayout.isRefreshing = false

            messageText.visibility = View.GONE

            loadingIndicator.visibility = View.GONE
            workInStateList.visibility = View.VISIBLE
        }
    }

    private fun showLoadingState() {
        binding.apply {
            refreshLayout.isRefreshing = false

            messageText.visibility = View.GONE

            loadingIndicator.visibility = View.VISIBLE
            workInStateList.visibility = View.GONE
        }
    }

    private fun onSwitchClick(view: View) {
        // By the time the click listener runs, the switch has already toggled, so isChecked holds
        // the newly requested value.
        if (binding.workInStateSwitch.isChecked) {
            context?.let {
                DialogBuilder(it, this).show {
                    title(text = "Показать свободные заказы")
                    message(
                        text = "Вам будут доступны свободные заказы в нашей системе. " +
                                "Включить эту функцию?"
                    )

                    positiveButton(text = "Подключить") {
                        setCrmEnabled(true)
                    }

                    negativeButton(text = "Отмена") {
                        // Cancelling reverts the toggle and leaves the settings and the view model
                        // unchanged.
                        binding.workInStateSwitch.isChecked = false
                    }
                }
            }
        } else {
            // Turning the feature off needs no confirmation.
            setCrmEnabled(false)
        }
    }

    /**
     * Updates the stored setting, the view model's courier visibility and the switch together, so
     * they stay in step.
     */
    private fun setCrmEnabled(enable: Boolean) {
        if (enable) {
            mainActivity.settings.crmVisible = true
            workInStateViewModel.changeVisibleCourier(true)
            binding.workInStateSwitch.isChecked = true
        } else {
            mainActivity.settings.crmVisible = false
            workInStateViewModel.changeVisibleCourier(false)
            binding.workInStateSwitch.isChecked = false
        }
    }

    private fun observeViewModel() {
        workInStateViewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                WorkInStateState.Loading -> {
                    showLoadingState()
                }
                is WorkInStateState.Success -> {
                    // A successful load with no shops shows the empty message rather than an empty
                    // list.
                    if (state.shops.isNotEmpty()) {
                        showShops(state.shops)
                    } else {
                        showEmptyState()
                    }
                }
            }
        }

        workInStateViewModel.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Message -> {
                    showToast(event.message)
                }

                is ViewEvent.Error -> {
                    DialogBuilder(requireContext(), this).show {
                        title(text = "Ошибка")
                        message(text = event.message)
                        positiveButton(text = "Ок")
                    }
                }
            }
        }
    }
}
