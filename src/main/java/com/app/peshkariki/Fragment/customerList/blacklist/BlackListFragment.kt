/*
 * Lists blacklisted customers from BlackListViewModel and lets the user remove one by swiping
 * right and confirming in a dialog. onViewCreated injects the factory, wires the adapter,
 * pull-to-refresh and swipe handler, then subscribes to view-model states, which toggle the
 * refresh spinner and switch between the list and a message text. A swipe hides the row at once
 * and keeps the previous list so the dialog's cancel button can restore it.
 */
package com.app.peshkariki.Fragment.customerList.blacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.blacklist.BlackListAdapter
import app.orders.SwipeActionCallback
import app.ui.binding.FragmentCustomerListFavoriteBinding
import app.viewmodel.RepositoryViewModelFactory
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.BindingFragment
import app.navigation.NavigationHelper
import app.dialog.DialogBuilder
import javax.inject.Inject

class BlackListFragment : BindingFragment<FragmentCustomerListFavoriteBinding>(BlackListInflater) {

    private object BlackListInflater : ((LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomerListFavoriteBinding) {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): FragmentCustomerListFavoriteBinding {
            return FragmentCustomerListFavoriteBinding.inflate(p1, p2, p3)
        }
    }

    @Inject
    lateinit var factory: RepositoryViewModelFactory

    /**
     * Lazy so the provider is built on first use, which must come after the inject call in
     * onViewCreated fills factory.
     */
    private val viewModel: BlackListViewModel by lazy {
        ViewModelProvider(this, factory)[BlackListViewModel::class.java]
    }

    private val adapter = BlackListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)

        binding.customerList.adapter = adapter
        // Pull-to-refresh asks the view model to reload; the result comes back through
        // observeState.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.getBlackList() }

        // Swiping right drops the row from the adapter at once, while deletion waits on the
        // dialog; choosing "Не удалять" puts the row back.
        val callback = SwipeActionCallback(
            context = binding.root.context,
            adapter = adapter,
            onRightSwiped = { position ->
                val item = adapter.currentList[position]
                confirmDelete(item)
                adapter.submitList(adapter.currentList - item)
            },
            swipeRightText = getString(R.string.remove),
            rightIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_remove_white)
        )
        ItemTouchHelper(callback).attachToRecyclerView(binding.customerList)

        observeState()

        binding.imageViewBack.setOnClickListener {
            NavigationHelper.findNavController(this).navigateUp()
        }

    }

    private fun observeState() {
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                is BlackListState.Success -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // An empty or null list clears any rows left from before and shows the
                    // empty-list message instead.
                    if (state.blackList.isNullOrEmpty()) {
                        adapter.submitList(listOf())
                        showMessage(getString(R.string.empty_list))
                    } else {
                        adapter.submitList(state.blackList)
                        showList()
                    }
                }

                is BlackListState.DeletionConfirmationDialog -> {
                    // Same confirmation as confirmDelete, but driven by state; cancelling here
                    // asks the view model to restore its earlier state rather than resubmitting a
                    // saved list.
                    val dlg = DialogBuilder(requireContext(), this).build()
                    dlg.title(text = "Вы уверены?")
                    dlg.message(text = "Удалить заказчка ${state.user.fullName} из чёрного списка?")
                    dlg.positiveButton(text = "Удалить") {
                        viewModel.removeFromBlackList(state.user)
                    }
                    dlg.negativeButton(text = "Не удалять") {
                        viewModel.restorePreviousState()
                    }
                    dlg.show()
                }

                // Stops the spinner and covers the list with an error message; rows already in the
                // adapter stay but are hidden.
                BlackListState.ErrorState -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    showMessage(getString(R.string.failed_to_load_data))
                }

                BlackListState.LoadingState -> {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
            }
        }
    }


    private fun confirmDelete(item: BlackListEntry) {
        // Taken before the caller removes the row, so it still holds the item: with rows A, B, C
        // and B swiped, this keeps A, B, C while the adapter shows A, C until the user picks an
        // answer.
        val previousList = adapter.currentList
        val dlg = DialogBuilder(requireContext(), this).build()
        dlg.title(text = "Вы уверены?")
        dlg.message(text = "Удалить заказчка ${item.fullName} из черного списка?")
        dlg.positiveButton(text = "Удалить") {
            viewModel.removeFromBlackList(item)
        }
        dlg.negativeButton(text = "Не удалять") {
            // Cancelling puts the full earlier list back, so the swiped row reappears.
            adapter.submitList(previousList)
        }
        dlg.show()
    }


    /**
     * Hides the list entirely while a message is shown; showList reverses both visibilities.
     */
    private fun showMessage(message: String) {
        with(binding) {
            customerList.visibility = View.GONE
            messageText.text = message
            messageText.visibility = View.VISIBLE
        }
    }

    private fun showList() {
        with(binding) {
            messageText.visibility = View.GONE
            customerList.visibility = View.VISIBLE
        }
    }

}
