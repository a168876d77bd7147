/*
 * Runs a screen where a phone number and an order code are entered to look up an order. The phone
 * and code fields push values into OrderReceiverViewModel, and the send button calls confirm. The
 * view model answers through its state LiveData, which StateObserver turns into field errors,
 * button styling, a loading swap, dialogs, a toast or navigation. The view model must exist before
 * any listener fires, because every callback reads it.
 */
package com.app.peshkariki.newPesh.newAuth.receiver

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.ReceiverOrderBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.model.AffinityCalculationStrategy
import app.ui.extensions.showToast
import app.factory.ViewModelFactory
import javax.inject.Inject
import order.receiver.OrderReceiverViewModel
import app.ui.BindingFragment
import viewstate.MapViewState

class ReceiverFragment : BindingFragment<ReceiverOrderBinding>(
    ReceiverOrderBinding::inflate
) {
    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var viewModel: OrderReceiverViewModel


    /**
     * Runs only while attached, because requireContext would throw otherwise. The dialog ignores
     * back and outside taps and is tied to the fragment's lifecycle. Afterwards the form and send
     * button are shown again and the spinner is hidden, so the user can retry.
     */
    private fun showError(message: String) {
        if (context != null) {
            val dialog = MaterialDialog(requireContext())
            dialog.title(text = getString(R.string.error))
            dialog.message(null, message)
            dialog.cancelable(false)
            dialog.lifecycleOwner(this)
            dialog.positiveButton(null, getString(R.string.close)) { dialog.dismiss() }
            dialog.show()

            binding.progressLoading.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            binding.buttonSend.visibility = View.VISIBLE
        }
    }
    private fun setupPhoneInput() {
        // The main mask expects +7, and this extra format accepts numbers typed starting with 8.
        // The PREFIX strategy picks whichever format best matches what has been typed so far.
        val affineFormats = listOf("8 ([000]) [000]-[00]-[00]")

        fun onExtracted(completed: Boolean, extractedValue: String, formattedValue: String) {
            // Only a fully filled mask reaches the view model, as its formatted text. A partial or
            // cleared number is passed as an empty string.
            if (completed) {
                // Значение введено полностью - телефон валиден
                viewModel.setPhone(formattedValue)
            } else {
                // Значение введено неполностью или удалено полностью
                viewModel.setPhone("")
            }
        }

        val maskWatcher = MaskedTextChangedListener(
            "+7 ([000]) [000]-[00]-[00]",
            affineFormats,
            AffinityCalculationStrategy.PREFIX,
            false,
            binding.phoneReceiver,
            null,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    completed: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    onExtracted(completed, extractedValue, formattedValue)
                }
            }
        )

        // The same listener is registered for both text and focus events, since its type
        // implements both.
        binding.phoneReceiver.addTextChangedListener(maskWatcher)
        binding.phoneReceiver.onFocusChangeListener = maskWatcher
    }
    override fun onPause() {
        viewModel.clearState()
        super.onPause()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((activity?.application) as MyApplication).appComponent.inject(this)
        // Injection on the previous line must come first, because factory is lateinit. The cast
        // assumes an attached activity whose application is MyApplication.
        viewModel = ViewModelProvider(this, factory)[OrderReceiverViewModel::class.java]
        binding.imageViewBack.setOnClickListener {
            this@ReceiverFragment.findNavController().popBackStack()

        }

        // This is called only after viewModel is assigned, since the mask callback calls into it.
        setupPhoneInput()

        binding.orderReceiver.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field, forwards the raw Editable, which may
                // be null.
                viewModel.setCode(s)
            }
        })

        binding.buttonSend.setOnClickListener {
            viewModel.confirm()
        }

        // Используем StateObserver
        val stateObserverWrapper = StateObserver()
        // The observer is bound to the view lifecycle, so each recreated view registers its own
        // observer.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            stateObserverWrapper.onStateChanged(state)
        }
    }


    private inner class StateObserver {
        fun onStateChanged(state: MapViewState?) {
            when (state) {
                MapViewState.PhoneInvalid -> {
                    binding.phoneReceiver.error = "Укажите номер телефона"
                }

                MapViewState.CodeInvalid -> {
                    binding.orderReceiver.error = "Укажите номер заказа"
                }

                is MapViewState.UpdateEnabled -> {
                    // Only the background drawable changes here; the click listener stays attached
                    // either way.
                    binding.buttonSend.setBackgroundResource(
                        if (state.enabled) R.drawable.button_login else R.drawable.button_gray
                    )
                }

                is MapViewState.OrderFound -> {
                    // A missing or empty oid counts as a failed lookup. Otherwise oid and phone go
                    // to the details screen, while order, isAuthorized and hash keep their
                    // defaults.
                    if (state.oid.isNullOrEmpty()) {
                        showError(getString(R.string.error_get_delivery))
                    } else {
                        this@ReceiverFragment.findNavController().navigate(
                            ReceiverFragmentDirections.toClientOrderReceiverDetails(state.oid, state.phone)
                        )
                    }
                }

                is MapViewState.Error -> showError(state.message)
                is MapViewState.Loading -> {
                    // Loading puts the spinner in place of the form and button, and the false case
                    // reverses all three.
                    if (state.isLoading) {
                        binding.progressLoading.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                        binding.buttonSend.visibility = View.GONE

                    } else {
                        binding.scrollView.visibility = View.VISIBLE
                        binding.buttonSend.visibility = View.VISIBLE
                        binding.progressLoading.visibility = View.GONE
                    }
                }

                is MapViewState.NoConnection -> {
                    // This is skipped when the fragment is detached.
                    context?.let { showToast("Произошла ошибка при загрузке данных") }
                }

                null -> {}
            }
        }
    }

}
