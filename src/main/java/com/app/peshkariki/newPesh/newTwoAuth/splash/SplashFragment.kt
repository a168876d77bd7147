/*
 * Runs the splash screen. Once its view exists, it injects its dependencies, builds the splash
 * view model from the injected factory, subscribes to its events and then starts it. Each event
 * leads to one exit: logging the user out, going to the start screen, or opening the main activity
 * and closing the current one. An exception during any of these exits is logged rather than
 * allowed to propagate.
 */
package com.app.peshkariki.newPesh.newTwoAuth.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.app.peshkariki.MyApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import app.ui.BindingFragment
import androidx.navigation.fragment.findNavController
import app.logging.ErrorLogger
import app.ui.binding.FragmentSplashBinding
import app.splash.SplashEvent
import app.splash.SplashViewModel
import app.util2.Utils
import app.factory.ViewModelFactory

class SplashFragment :
    BindingFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate) {

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: SplashViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       (this.activity?.application as MyApplication).appComponent.inject(this)
        // Screen density in dpi
        println("hgfdsdsdf, ${(160 * this.resources.displayMetrics.density).toInt()}")
        // The factory is filled by the inject call above, so reading it earlier would throw
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, factory).get(SplashViewModel::class.java)
        observeEvents()
        viewModel.start()

    }

    // Collects view model events while the view is at least started
    private fun observeEvents() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // This block is cancelled when the view drops below STARTED and rerun when it returns,
            // so the collector launched into its scope never runs twice at once.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEventFlow().onEach {
                    renderEvents(it)
                }.launchIn(this)
            }
        }
    }

    private fun renderEvents(event: SplashEvent) {
        when (event) {
            is SplashEvent.Failed -> {
                try {
                    Utils.logoutUser(requireActivity())
                } catch (e: Exception) {
                   ErrorLogger.log(e)
                }
            }
            is SplashEvent.Retry -> {
                try {
                    // navigate throws when the current destination has no such action, for example
                    // after an earlier navigation; the catch logs this instead of crashing.
                    findNavController().navigate(
                        SplashFragmentDirections.actionSplashToStartScreen()
                    )
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
            is SplashEvent.Approved -> {
                try {
                    findNavController().navigate(
                        SplashFragmentDirections.actionSplashToMainActivity()
                    )
                    // Finishing after navigate closes the activity that holds the splash, so
                    // pressing back in the main activity does not return here.
                    requireActivity().finish()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }
    }

}
