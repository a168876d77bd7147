/*
 * Lists news notifications page by page as the list scrolls, deletes one on a swipe either way and
 * opens a tapped link in a browser. NotificationsViewModel owns the list; the fragment forwards
 * page numbers, swiped positions and links, and redraws the whole list from each state it
 * collects.
 */
package com.app.peshkariki.newPesh.newAuth.notification.simpleNotifications

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.Identifiable
import app.list.PageScrollListener
import app.notification.createNotificationLinkDelegate
import app.notifications.NotificationsFactory
import app.notifications.NotificationsViewModel
import app.ui.BindingFragment
import app.ui.binding.FrNotificationFragmentBinding
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * News and offers: the news notifications, loaded page by page as the list is scrolled; a swipe
 * deletes one, a link opens in the browser. Opened from the profile or a push, it has a back
 * button ("isInnerFragment" false).
 */
class NotificationFragment :
    BindingFragment<FrNotificationFragmentBinding>(FrNotificationFragmentBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: NotificationsFactory

    private lateinit var viewModel: NotificationsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationsViewModel::class.java]

        binding.tvToolbarTitle.text = getString(R.string.news_and_offers_title)
        // No arguments or no key count as true, so the back button stays hidden unless a caller
        // passes isInnerFragment as false.
        binding.imageViewBack.isVisible = !(arguments?.getBoolean("isInnerFragment", true) ?: true)
        binding.imageViewBack.setOnClickListener { findNavController().popBackStack() }

        val adapter = ListDelegationAdapter<List<Identifiable?>>(createNotificationLinkDelegate(::openLink))
        binding.rvNotification.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotification.adapter = adapter
        // The listener reports a page number, which goes straight to the view model's loader.
        PageScrollListener().attachTo(binding.rvNotification) { page -> viewModel.loadNotifications(page) }
        // Dragging is off (no drag directions and onMove refuses); only horizontal swipes act.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position can be RecyclerView.NO_POSITION (-1) if the row is no longer bound
                // to the adapter.
                viewModel.removeNotification(viewHolder.bindingAdapterPosition)
            }
        }).attachToRecyclerView(binding.rvNotification)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least started and restarts on each return, so no
            // updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notificationsState.collect { state ->
                    adapter.items = state.items
                    // Assigning items does not redraw the list by itself, so the whole list is
                    // rebound on every state.
                    adapter.notifyDataSetChanged()
                    binding.tvEmpty.isVisible = state.items.isEmpty()
                }
            }
        }
    }

    private fun openLink(link: String) {
        // With no app able to view the link, a toast appears instead of a crash.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.no_browser))
        }
    }
}
