/*
 * Sends a payment request and reacts to its outcome. onAttach keeps the host MainActivity.
 * onViewCreated injects the factory, gets the activity-scoped view model, wires the buttons and
 * then subscribes to state. A send click calls sendPayment. On success, the returned text becomes
 * the url for the web payment screen, together with orderId from the navigation arguments. Errors
 * are shown as a MainActivity dialog or as toasts.
 */
package com.app.peshkariki.Fragment.CheckOnline.melvimex

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BindingFragment
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentMelviMexBinding
import com.app.peshkariki.mainactivity.MainActivity
import app.ui.extensions.showToast
import javax.inject.Inject
import app.melvimex.MelviMexArgs
import app.melvimex.MelviMexViewModelFactory

class MelviMex: BindingFragment<FragmentMelviMexBinding>(FragmentMelviMexBinding::inflate){

    @Inject
    lateinit var factory: MelviMexViewModelFactory

    private lateinit var viewModel: MelviMexViewModel
    private lateinit var mainActivity: MainActivity
    private val argsViewModel: MelviMexArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        // Because the view model is scoped to requireActivity, the same instance outlives this
        // fragment's view. Other fragments of the activity that ask for this class get that same
        // instance.
        viewModel = ViewModelProvider(requireActivity(), factory)
                .get(MelviMexViewModel::class.java)
        binding.addCardBack.setOnClickListener { navigateBack(it) }
        binding.buttonAdd.setOnClickListener { onSendPaymentClick(it) }
        observeViewModelState()
    }

    private fun observeViewModelState(){
        val stateObserver = object : Function1<PaymentState, Unit> {
            override fun invoke(state: PaymentState) {
                if (state is PaymentState.SuccessSendPayment) {
                    val directions = MelviMexDirections.toWebPaymentAction(
                            url = state.desc,
                            type = 1,
                            orderId = argsViewModel.orderId)
                    // Posts LoadingState before leaving, which replaces the success state. The
                    // activity-scoped view model would otherwise still hold that success state
                    // when the screen returns.
                    viewModel.showLoading()
                    findNavController().navigate(directions)
                } else if (state is PaymentState.ErrorSendPayment) {
                    mainActivity.showErrorDialog(state.messageError)
                } else if (state is PaymentState.NoConnectionState) {
                    showToast(getString(R.string.no_internet_connection))
                } else if (state is PaymentState.FatalErrorState) {
                    showToast(getString(R.string.error))
                }
            }
        }
        viewModel.observeState(viewLifecycleOwner, stateObserver)
    }

    private fun navigateBack(view: View){
        findNavController().popBackStack()
    }

    private fun onSendPaymentClick(view: View){
        viewModel.sendPayment("-1", "1", "-1")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mainActivity is set here, before onViewCreated runs. It is read only when an
        // ErrorSendPayment state arrives.
        if(context is Activity) mainActivity = context as MainActivity
    }
}
