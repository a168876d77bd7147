/*
 * Runs the start screen with no session. It injects the fragment's fields, builds
 * StartScreenViewModel and feeds every keystroke of the login and password fields into it. It
 * draws the field errors from uiState and turns the one-off eventFlow values into navigation,
 * dialogs or toasts in onEvent. The other entry buttons go straight to navigation actions. Every
 * navigation call passes through the private navigate, so a failed call is only logged.
 */
package com.app.peshkariki.newPesh.newTwoAuth.startScreen

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.dialog.DialogBuilder
import app.dialog.setMessage
import app.dialog.setTitle
import app.dialog.singleChoice
import app.factory.ViewModelFactory
import app.logging.ErrorLogger
import app.ordercreation.OrderCreationArgs
import app.ui.BindingFragment
import app.ui.binding.StartBinding
import app.ui.extensions.showToast
import app.util.FlowObserver
import blog.BlogLinkTrigger
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull

/**
 * The first screen without a session: the login form, the server choice and the ways in for
 * everyone else (registration, password recovery, order tracking, an order without registration).
 */
class StartScreenFragment : BindingFragment<StartBinding>(StartBinding::inflate) {

    /**
     * Filled by appComponent.inject in onViewCreated; it must be set before the ViewModelProvider
     * call that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies a pending blog link; the link is cleared before the blog page opens.
     */
    @Inject
    lateinit var notificationRepository: BlogLinkTrigger

    /**
     * Set in onViewCreated; the click handlers and onEvent read it, so they only work after that
     * point.
     */
    private lateinit var viewModel: StartScreenViewModel

    /** Same order as the view model's url indexes: 0 is the production server, then alt..alt10. */
    private val servers = listOf("Боевой режим") + listOf("alt") + (2..10).map { "alt$it" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[StartScreenViewModel::class.java]

        // The whole text goes to the view model on every change, so uiState.login always matches
        // the field; password recovery and confirmation read the login from there.
        binding.loginLayout.editText?.doAfterTextChanged { viewModel.setLogin(it.toString()) }
        binding.passwordLayout.editText?.doAfterTextChanged { viewModel.setPassword(it.toString()) }
        // The result of the sign-in comes back later through eventFlow, not from this call.
        binding.enterButton.setOnClickListener { viewModel.auth() }
        binding.loginButton.setOnClickListener { navigate(R.id.action_startScreenFragment_to_loginFragment) }
        binding.createUserButton.setOnClickListener { navigate(StartScreenFragmentDirections.toRegistrationUserType()) }
        binding.recoveryPasswordButton.setOnClickListener {
            // Recovery opens with the login typed so far, which may be empty.
            navigate(StartScreenFragmentDirections.toPasswordRecovery(viewModel.uiState.value.login))
        }
        binding.trackOrderButton.setOnClickListener { navigate(StartScreenFragmentDirections.toTrackOrder()) }
        // The order form opens only when the view model answers with OpenCreateOrder, which
        // carries the address to load.
        binding.createOrderButton.setOnClickListener { viewModel.loadCreateOrder() }
        // Opens the form without registration, with default OrderCreationArgs as its arguments.
        view.findViewById<View>(R.id.btn_create_order_app).setOnClickListener {
            navigate(R.id.action_startScreenFragment_to_clientNewOrderFormWithoutRegistrationFragment, OrderCreationArgs().toBundle())
        }
        binding.devButton.setOnClickListener { showServerPicker() }

        // An empty error string means no error; turning it into null clears the message under the
        // field.
        FlowObserver(viewLifecycleOwner, viewModel.uiState) { state ->
            binding.loginLayout.error = state.loginError.ifEmpty { null }
            binding.passwordLayout.error = state.passwordError.ifEmpty { null }
        }
        // Each event is handled once, in onEvent.
        FlowObserver(viewLifecycleOwner, viewModel.eventFlow) { onEvent(it) }
        // A "/blog" link the app was opened with is opened once the start screen shows.
        FlowObserver(viewLifecycleOwner, notificationRepository.blogLink.filterNotNull()) { link ->
            notificationRepository.clear()
            // The link comes from a flow that filters out null, so this runs only for a real link.
            navigate(StartScreenFragmentDirections.toBlogPage(link))
        }
        // Called after the observers are in place, so anything it posts is collected.
        viewModel.getUrl()
    }

    private fun onEvent(event: StartScreenState) {
        when (event) {
            is StartScreenState.Login -> {
                // finish() follows the navigation, so the main activity is started before this one
                // closes.
                navigate(StartScreenFragmentDirections.toMainActivity())
                // The start screen is left for good once signed in.
                requireActivity().finish()
            }
            // The account exists but its phone is not confirmed yet.
            is StartScreenState.NeedConfirmAccount ->
                navigate(StartScreenFragmentDirections.toConfirmation(event.typeNotice, username = viewModel.uiState.value.login, type = event.type))
            // The field errors come with the form state.
            is StartScreenState.LoginError, is StartScreenState.PasswordError -> {}
            is StartScreenState.ShowMessage -> showMessage(event.message)
            is StartScreenState.ShowUrl -> showToast(event.url)
            is StartScreenState.ChangeUrl -> {
                showToast("Сервер изменён")
                // The current server is read again after the change.
                viewModel.getUrl()
            }
            is StartScreenState.OpenCreateOrder -> navigate(StartScreenFragmentDirections.toOrderForm(event.url))
        }
    }

    private fun showServerPicker() {
        DialogBuilder(requireContext(), viewLifecycleOwner).show {
            setTitle(text = "Сервер")
            // The list index is the server index. For example, 0 is the production entry, 1 is
            // "alt", and 3 is "alt3", because entries from 2 on are "alt" followed by their own
            // index.
            singleChoice(items = servers, defaultSelectedIndex = viewModel.uiState.value.urlIndex) { _, index, text ->
                viewModel.setUrl(index, text)
                dismiss()
            }
        }
    }

    private fun showMessage(message: String) {
        DialogBuilder(requireContext(), viewLifecycleOwner).show {
            setTitle(text = getString(R.string.error))
            setMessage(text = message)
        }
    }

    /**
     * Unpacks the directions into an action id and arguments, so both overloads share one
     * try/catch.
     */
    private fun navigate(directions: NavDirections) = navigate(directions.actionId, directions.arguments)

    // Taps that come too late (the screen already left) only get logged.
    private fun navigate(actionId: Int, arguments: Bundle? = null) {
        try {
            findNavController().navigate(actionId, arguments)
        } catch (e: Exception) {
            // A failed navigation, such as a tap after the screen has left, is logged rather than
            // thrown.
            ErrorLogger.log(e)
        }
    }
}
