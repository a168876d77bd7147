/*
 * Shows the favorites screen: it injects its view-model factory, attaches BlackListAdapter to the
 * RecyclerView, and renders each FavoriteState it observes. LoadingState turns the refresh spinner
 * on. A non-empty SuccessState shows the list, while an empty SuccessState or an ErrorState shows
 * a message instead. Pulling to refresh asks the view model to reload. Swiping a row right removes
 * it from the adapter's current list only, and the view model is not told.
 */
package app.customer.favorite

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.orders.SwipeActionCallback
import app.ui.BindingFragment
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentCustomerListFavoriteBinding
import javax.inject.Inject

class FavoriteListFragment : BindingFragment<FragmentCustomerListFavoriteBinding>(
    FragmentCustomerListFavoriteBinding::inflate) {

    @Inject
    lateinit var factory: FavoriteListViewModelFactory
    /**
     * This is lazy, so factory must be injected before first access. That first access happens in
     * observeState, which onViewCreated calls after inject.
     */
    private val viewModel: FavoriteListViewModel by viewModels { factory }
    private val adapter = BlackListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        //Configure SwipeRefreshLayout and list adapter
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)
        binding.customerList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { refreshList() }

        //Configure item swipe callback
        val cb = SwipeActionCallback(
            binding.root.context,
            adapter,
            swipeRightText = getString(R.string.remove),
            rightIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_remove_white),
            onRightSwiped = { position ->
                val item: BlackListEntry = adapter.currentList[position] as BlackListEntry
                adapter.submitList(adapter.currentList - item)
            }
        )

        //Attach
        ItemTouchHelper(cb).attachToRecyclerView(binding.customerList)
        observeState()
    }

    /**
     * Makes message TextView visible with custom message. Hides RecyclerView.
     * @param message String text message to be displayed.
     */
    private fun showMessage(message: String) {
        binding.customerList.visibility = View.GONE
        binding.messageText.text = message
        binding.messageText.visibility = View.VISIBLE
    }

    /**
     * Makes RecyclerView visible. Hides message TextView.
     */
    private fun showList() {
        binding.messageText.visibility = View.GONE
        binding.customerList.visibility = View.VISIBLE
    }

    /**
     * Asks the view model to reload the favorite list.
     */
    private fun refreshList() {
        // The result does not come back here; it arrives as new states through observeState.
        viewModel.getFavoriteList()
    }

    /**
     * Observes list state to update UI depending on state.
     */
    private fun observeState() {
        // The view's lifecycle owner is passed rather than the fragment itself, since the callback
        // touches view bindings.
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                is FavoriteState.SuccessState -> {
                    // Both SuccessState and ErrorState stop the refresh indicator; only LoadingState
                    // turns it on.
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (state.favoriteList.isEmpty()) {
                        // Submitting an empty list clears rows left from an earlier success,
                        // including rows a swipe had already removed locally, before the message
                        // covers the list.
                        adapter.submitList(emptyList())
                        showMessage(getString(R.string.empty_list))
                    } else {
                        adapter.submitList(state.favoriteList)
                        showList()
                    }
                }
                is FavoriteState.ErrorState -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // The adapter keeps its previous rows; they are only hidden behind the
                    // message.
                    showMessage(getString(R.string.failed_to_load_data))
                }
                is FavoriteState.LoadingState -> {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
            }
        }
    }
}
