/*
 * Hosts a bottom-navigation shell whose menu and nested navigation graph depend on the user type
 * in the activity-scoped MainViewModel, and it builds them only once that type becomes non-null.
 * onViewCreated injects dependencies, creates the ticket view model and waits for the user type.
 * It then inflates the menu and graph, creates the badges, and builds a destination listener that
 * records the selected tab and reloads tickets. onResume and onPause attach and detach that
 * listener, and the selected tab id kept in MainViewModel is pushed back into the bottom bar on
 * restore. Ticket counts and an active-orders flow drive badge numbers and visibility.
 */
package com.app.peshkariki

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.BindingFragment
import app.ui.ViewEvent
import app.ui.binding.MainBinding
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.mainactivity.MainViewModel
import com.google.android.material.badge.BadgeDrawable
import app.ui.extensions.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.orders2.StateHolder
import app.support.SupportDestination
import app.support.TicketRootViewModel
import app.tickets2.TicketViewModelFactory
import javax.inject.Inject

class MainFragment : BindingFragment<MainBinding>(MainBinding::inflate) {


    /**
     * Scoped to the activity, so the user type, id and stored tab outlive this fragment's view.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned only in onAttach when the host is MainActivity; the client order-creation branch
     * reads it.
     */
    private lateinit var mainActivity: MainActivity

    private var navHostFragment: NavHostFragment? = null

    private lateinit var viewModelTicket: TicketRootViewModel

    /**
     * Assigned inside the coroutine in onViewCreated only after the user type is known, so
     * onPause, onResume and the isResumed check guard against using it earlier.
     */
    private lateinit var destinationChangeListener: NavController.OnDestinationChangedListener

    @Inject
    lateinit var factory: TicketViewModelFactory

    @Inject
    lateinit var  activeOrdersIndicatorHolder : StateHolder

    private lateinit var badgeTicket: BadgeDrawable
    private lateinit var badgeClientOrders: BadgeDrawable

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private fun observeTickets() {
        viewModelTicket.observeNavigation(viewLifecycleOwner) {
            if (it == SupportDestination.SupportServiceDestination) {

                // Counts come from the current LiveData values, with null treated as zero: 2
                // active tickets plus 1 completed ticket with new messages shows 3.
                val activeTicketsQuantity = viewModelTicket.getActiveTickets().value?.size ?: 0
                val completedTicketsWithNewMessagesQuantity = viewModelTicket.getCompletedWithNewMessages().value?.size ?: 0
                val totalQuantity = activeTicketsQuantity + completedTicketsWithNewMessagesQuantity

                badgeTicket.isVisible = totalQuantity > 0
                // At zero the badge is hidden and its old number is left unchanged.
                if (totalQuantity <= 0)
                    return@observeNavigation

                badgeTicket.number = totalQuantity
                badgeTicket.badgeTextColor = ContextCompat.getColor(requireContext(), R.color.white)
            }

        }

        viewModelTicket.observeEvents(viewLifecycleOwner) {
            if (it is ViewEvent.Toast)
                showToast(it.message)
        }

        subscribeToActiveOrdersIndicator()
    }

    /**
     * A null tab means nothing was stored yet; a non-null id is applied to the bottom bar, whose
     * NavController wiring then navigates to that tab.
     */
    private fun restoreSelectedTab() {
        val selectedTab = mainViewModel.getSelectedTab()
        if (selectedTab == null) {
            return
        }

        binding.bottomNavigation.setSelectedItemId(selectedTab)
    }

    private fun subscribeToActiveOrdersIndicator() {
        // Collected in the fragment's lifecycleScope rather than the view's, so it runs until the
        // fragment is destroyed, and each view creation starts one more collector.
        activeOrdersIndicatorHolder.state.onEach { state ->
            // The badge exists only after the view has been set up
            if (::badgeClientOrders.isInitialized) {
                badgeClientOrders.isVisible = state
            }
        }.launchIn(lifecycleScope)
    }
    override fun onDestroyView() {
        scope.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        navHostFragment = null
        super.onDestroy()
    }

    override fun onPause() {
        navHostFragment?.let{
            if (::destinationChangeListener.isInitialized) it.navController.removeOnDestinationChangedListener(destinationChangeListener)
        }

        super.onPause()

    }

    override fun onResume() {
        super.onResume()

        // Both known types behave the same; any other value, including null while still loading,
        // skips the restore and listener steps.
        if (mainViewModel.userType == "1") {
            restoreSelectedTab()

            navHostFragment?.takeIf { ::destinationChangeListener.isInitialized }?.let { fragment ->
                fragment.navController.addOnDestinationChangedListener(destinationChangeListener)
            }

        }
        else if (mainViewModel.userType == "2") {
            restoreSelectedTab()

            navHostFragment?.takeIf { ::destinationChangeListener.isInitialized }?.let { fragment ->
                fragment.navController.addOnDestinationChangedListener(destinationChangeListener)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)
        viewModelTicket = ViewModelProvider(this, factory).get(TicketRootViewModel::class.java)

        // The cast throws if the container holds another fragment type.
        navHostFragment = childFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val navController = navHostFragment!!.navController

        // Waits, without blocking the main thread, until the user type is known; the pauses run
        // off the main thread's queue
        viewLifecycleOwner.lifecycleScope.launch {
            // Polls every 100 ms; the coroutine belongs to the view lifecycle, so it ends if the
            // view is destroyed before a type arrives.
            while (mainViewModel.userType == null) {
                withContext(Dispatchers.IO) { delay(100) }
            }

        var bottomNavigationGraph = 0
        var bottomNavigationMenu = 0

        if (mainViewModel.userType == "1") {
            bottomNavigationMenu = R.menu.bottom_navigation_menu_courier
            bottomNavigationGraph = R.navigation.bottom_navigation_graph_courier

            destinationChangeListener = NavController.OnDestinationChangedListener { _, _, _ ->
                mainViewModel.setSelectedTab(binding.bottomNavigation.selectedItemId)
                viewModelTicket.loadTickets()
            }
        } else if (mainViewModel.userType == "2") {
            bottomNavigationMenu = R.menu.bottom_navigation_menu_client
            bottomNavigationGraph = R.navigation.bottom_navigation_graph_client

            destinationChangeListener = NavController.OnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.client_order_creation) {
                    val directions = MainFragmentDirections.actionToClientOrderCreation(
                        mainActivity.getUserData().token,
                        mainViewModel.id
                    )
                    findNavController().navigate(directions)
                } else {
                    mainViewModel.setSelectedTab(binding.bottomNavigation.selectedItemId)
                    viewModelTicket.loadTickets()
                }
            }
        } else {
            // Any non-null type other than "1" or "2" is rejected here.
            throw IllegalStateException("Wrong user type")
        }


        // The menu must be inflated before setupWithNavController so its item ids can be matched
        // to destinations in the graph.
        binding.bottomNavigation.inflateMenu(bottomNavigationMenu)
        navController.setGraph(navController.navInflater.inflate(bottomNavigationGraph))
        binding.bottomNavigation.setupWithNavController(navController)

        // Reselecting the current tab is given an empty handler, so it does nothing.
        binding.bottomNavigation.setOnItemReselectedListener(){}


        val navArgs = MainFragmentArgs.fromBundle(requireArguments())

        // Maps the launch code to a tab. For example, a courier launched with 2 gets no balance
        // tab and keeps its arguments. Cleared arguments stop the same jump from repeating when
        // the view is recreated.
        when (navArgs.bottomNavigationDestination) {
            1 -> {
                binding.bottomNavigation.setSelectedItemId(R.id.courier_my_orders)
                mainViewModel.setSelectedTab(R.id.courier_my_orders)
                requireArguments().clear()
            }

            2 -> {
                if (mainViewModel.userType == "2") {
                    binding.bottomNavigation.setSelectedItemId(R.id.balance)
                    mainViewModel.setSelectedTab(R.id.balance)
                    requireArguments().clear()
                }
            }

            3 -> {
                binding.bottomNavigation.setSelectedItemId(R.id.supportServiceFragment)
                mainViewModel.setSelectedTab(R.id.supportServiceFragment)
                requireArguments().clear()
            }

            4 -> {
                binding.bottomNavigation.setSelectedItemId(R.id.courier_duty)
                mainViewModel.setSelectedTab(R.id.courier_duty)
                requireArguments().clear()
            }
        }

        // A plain dot with no number, shown only when the user type and the user status are both
        // "1".
        binding.bottomNavigation.getOrCreateBadge(R.id.courier_profile).apply {
            isVisible =
                mainViewModel.userType == "1" && mainViewModel.userStatus == "1"
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        }

        badgeClientOrders = binding.bottomNavigation.getOrCreateBadge(R.id.client_my_orders).apply {
            isVisible = false
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        }

        badgeTicket = binding.bottomNavigation.getOrCreateBadge(R.id.supportServiceFragment).apply {
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            // With two characters, Material shows counts above 9 as "9+", so 12 tickets display as
            // "9+".
            maxCharacterCount = 2
        }

        // The progress bar stays up until the user type has arrived and the bar is built.
        binding.progressBar.visibility = View.GONE
        binding.container.visibility = View.VISIBLE

        restoreSelectedTab()
        observeTickets()

        // If onResume already ran while the user type was unknown, it skipped the listener, so it
        // is added here instead.
        if (isResumed) {
            navHostFragment?.navController?.addOnDestinationChangedListener(destinationChangeListener)
        }
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before the menu is inflated, so a stored id matches no item yet and is ignored.
        restoreSelectedTab()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainActivity) {
            mainActivity = context
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1001 pops the back stack; every other result is ignored.
        if(requestCode == 1001){
            findNavController().popBackStack()
        }
    }

    private companion object

}
