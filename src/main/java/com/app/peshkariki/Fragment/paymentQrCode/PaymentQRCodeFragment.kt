/*
 * Shows a dot's payment QR code and its outcome, driven by the view model's state and its one-shot
 * events. onViewCreated first injects the factory, then connects render to state changes and
 * handleEvent to the event flow, both tied to the view's lifecycle. A new screen asks for the
 * code; a recreated one resumes status polling. Polling runs as a single coroutine kept in
 * pollingJob, started either there or on a retry event. Once the status is final, render swaps the
 * QR image for the success or error block.
 */
package com.app.peshkariki.Fragment.paymentQrCode

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payment2.PaymentQRCodeFragmentArgs
import app.payment2.PaymentQrCodeViewModelFactory
import app.ui.BindingFragment
import app.ui.binding.FragmentPaymentQrCodeBinding
import com.app.peshkariki.MyApplication
import com.bumptech.glide.Glide
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payment.qr.PaymentQRCodeState
import payment.qr.PaymentQrStatus
import javax.inject.Inject

/**
 * Payment of a dot by QR code: shows the code the server issues for the dot, then polls its status
 * until the payment succeeds or fails, shows the result and goes back.
 */
class PaymentQRCodeFragment :
    BindingFragment<FragmentPaymentQrCodeBinding>(FragmentPaymentQrCodeBinding::inflate) {

    /**
     * Filled by the app component's inject call in onViewCreated. It must be set before the
     * ViewModelProvider line reads it, or lateinit throws.
     */
    @Inject lateinit var viewModelFactory: PaymentQrCodeViewModelFactory
    private lateinit var viewModel: PaymentQrCodeViewModel

    private val args: PaymentQRCodeFragmentArgs by navArgs()
    /**
     * The running status-polling coroutine, if any. startPolling checks it so that a retry event
     * arriving while polling is active does not start a second collector.
     */
    private var pollingJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[PaymentQrCodeViewModel::class.java]

        binding.imageViewBack.setOnClickListener { findNavController().navigateUp() }

        viewModel.observeState(viewLifecycleOwner) { render(it) }
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { handleEvent(it) }
        }
        // A QR code already issued (e.g. after rotation) is not asked for again; its status polling
        // resumes instead, and the view model polls only while the payment is in progress.
        if (viewModel.currentState.qrImage.isEmpty()) viewModel.getQrCode(args.dotId)
        else startPolling()
    }

    private fun handleEvent(event: PaymentEvent) {
        when (event) {
            PaymentEvent.ShowLoadingEvent -> setLoading(true)
            PaymentEvent.HideLoadingEvent -> setLoading(false)
            PaymentEvent.RetryEvent -> startPolling()
            PaymentEvent.NavigateBackEvent -> findNavController().navigateUp()
            is PaymentEvent.ErrorEvent -> {
                setLoading(false)
                Toast.makeText(
                    requireContext(),
                    event.message ?: "Произошла ошибка, попробуйте позже",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun startPolling() {
        // Returns early only while a previous job is still active. A finished or cancelled job, or
        // no job at all, lets a new one start.
        if (pollingJob?.isActive == true) return
        pollingJob = viewLifecycleOwner.lifecycleScope.launch {
            // The collected values are discarded. Collecting only keeps the status flow running
            // inside this job until the job ends or the view goes away.
            viewModel.getQrCodeStatus().collect { }
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingQrAnimation.visibility = if (loading) View.VISIBLE else View.GONE
        binding.QrProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun render(state: PaymentQRCodeState) {
        binding.qrHint.text = state.hint
        binding.informationForPayment.text = state.informationForPayment
        // The image URL is kept as the view's tag, so a state update that leaves the URL unchanged
        // does not make Glide load it again. For example, a new hint with the same URL changes
        // only the texts.
        if (state.qrImage.isNotEmpty() && binding.qrImage.tag != state.qrImage) {
            binding.qrImage.tag = state.qrImage
            Glide.with(binding.qrImage).load(state.qrImage).into(binding.qrImage)
        }
        // Success and error are the only final statuses. Any other status, including the state
        // before polling starts, counts as not done, so the QR stays visible whenever its URL is
        // set.
        val done = state.qrStatus == PaymentQrStatus.SUCCESS_PAYMENT || state.qrStatus == PaymentQrStatus.ERROR_PAYMENT
        binding.qrImage.visibility = if (state.qrImage.isNotEmpty() && !done) View.VISIBLE else View.GONE
        binding.statusAnimation.visibility = if (done) View.VISIBLE else View.GONE
        binding.success.visibility = if (state.qrStatus == PaymentQrStatus.SUCCESS_PAYMENT) View.VISIBLE else View.GONE
        binding.error.visibility = if (state.qrStatus == PaymentQrStatus.ERROR_PAYMENT) View.VISIBLE else View.GONE
    }
}
