/*
 * Runs the confirmation-code step of order creation. It asks for a code when the view is built,
 * shows the phone number and a resend countdown, and moves focus through five one-character
 * fields. Filling the fifth field joins them into one code and verifies it. After a successful
 * check it fetches props and waits once for a complete form state, then either registers a bank
 * card or submits the order. The confirmation and payment view models live in the activity's store
 * and are shared across fragments there, while the order-creation and login models are scoped to
 * this fragment.
 */
package com.app.peshkariki.Fragment.ordercreation.confirmation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.BindingFragment
import app.ui.ViewEvent
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.app.peshkariki.Model.BankCard
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentNewOrderCodeInputBinding
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.newTwoAuth.newLogin.LoginTwoViewModel
import app.dialog.DialogBuilder
import app.ui.extensions.hideKeyboard
import app.ui.extensions.setOnClickAction
import app.ui.extensions.toggleKeyboard
import app.ui.order.OrderConfirmationViewModel
import app.factory.ViewModelFactory as LoginViewModelFactory
import app.ordercreation.OrderCreationViewModel
import app.ordercreation.OrderFormState
import app.ordercreation.PaymentSelectionViewModel
import app.ordercreation.ViewModelFactory
import javax.inject.Inject

class OrderCreationCodeInputFragment :
    BindingFragment<FragmentNewOrderCodeInputBinding>(
        FragmentNewOrderCodeInputBinding::inflate
    ) {

    /**
     * Filled by inject() in onViewCreated, and nothing may read it before then. It builds both the
     * fragment-scoped OrderCreationViewModel and the activity-scoped OrderConfirmationViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The aliased factory, used only to obtain loginViewModel.
     */
    @Inject
    lateinit var factory: LoginViewModelFactory

    private lateinit var loginViewModel: LoginTwoViewModel

    /**
     * Created from this fragment's own store in onViewCreated, so it is not shared with other
     * fragments.
     */
    private lateinit var viewModelOrderCreation: OrderCreationViewModel

    /**
     * Kept in the activity's store, so fragments of this activity that ask for it there get the
     * same instance. The factory is read lazily on first access, which comes after injection in
     * onViewCreated.
     */
    private val codeInputViewModel: OrderConfirmationViewModel by createViewModelLazy(
        OrderConfirmationViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Built by the activity's default factory, so it needs no injection. It supplies the draft,
     * payment index, comment and cards that get submitted.
     */
    private val orderViewModel: PaymentSelectionViewModel by createViewModelLazy(
        PaymentSelectionViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Both calls pass the same arguments except the card list. orderDraft must hold a value here,
     * and in the second branch bankCards must too, because both are read with !!.
     */
    private fun submitCodeOrder() {
        // Selected index 5 with card data present submits that single card
        if (orderViewModel.selectedIndex == 5 &&
            codeInputViewModel.sessionId != null &&
            codeInputViewModel.code != null
        ) {
            // With index 5 and both sessionId and code set, a single BankCard is built from those
            // two values. Its remaining text fields are blank, its numbers are 0 and its last flag
            // is true.
            viewModelOrderCreation.createOrderFromModel(
                orderViewModel.orderDraft.value!!,
                orderViewModel.operation,
                codeInputViewModel.message,
                orderViewModel.paymentValue,
                orderViewModel.ewallets.value,
                listOf(
                    BankCard(
                        codeInputViewModel.sessionId!!.toInt(),
                        "",
                        codeInputViewModel.code!!,
                        0,
                        "",
                        0,
                        true
                    )
                ),
                orderViewModel.comment.value,
                orderViewModel.selectedIndex
            )
        } else {
            // Used for any other index, or for index 5 when either sessionId or code is null; it
            // takes the card list as it stands.
            viewModelOrderCreation.createOrderFromModel(
                orderViewModel.orderDraft.value!!,
                orderViewModel.operation,
                codeInputViewModel.message,
                orderViewModel.paymentValue,
                orderViewModel.ewallets.value,
                orderViewModel.bankCards.value!!,
                orderViewModel.comment.value,
                orderViewModel.selectedIndex
            )
        }
    }

    /**
     * The keyboard is hidden before navigateUp so it does not stay open over the previous
     * destination.
     */
    private fun closeKeyboardAndNavigate() {
        requireContext().hideKeyboard(binding.root)
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        requireContext().toggleKeyboard()
        // Focus goes back to the first digit on every resume, even if later fields still hold
        // digits.
        binding.first.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app: MyApplication = activity?.application as MyApplication
        app.appComponent.inject(this)
        viewModelOrderCreation = ViewModelProvider(this, viewModelFactory)[OrderCreationViewModel::class.java]

        // A null phone fills the title template with an empty string.
        codeInputViewModel.phoneLiveData.observe(viewLifecycleOwner) {
            binding.title.text = getString(R.string.order_confirmation_code_sent_template, it ?: "")
        }
        // A new code is requested every time the view is created, including when the fragment
        // returns from the back stack.
        codeInputViewModel.requestConfirmationCode()

        loginViewModel = ViewModelProvider(this, factory)
            .get(LoginTwoViewModel::class.java)

        binding.changeNumberButton
            .setOnClickAction { closeKeyboardAndNavigate() }

        // Null means the countdown has ended, so resend is enabled. Any other value is shown in
        // the template while the button stays disabled.
        codeInputViewModel.timerLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.resendButton.isEnabled = true
                binding.resendButton.text =
                    getString(R.string.order_confirmation_resend_code)
            } else {
                binding.resendButton.isEnabled = false
                binding.resendButton.text =
                    getString(R.string.order_confirmation_resend_code_template, it)
            }
        }

        // Resending only repeats the request; the timer observer above decides when the button is
        // enabled.
        binding.resendButton.setOnClickListener {
            codeInputViewModel.requestConfirmationCode()
        }

        codeInputViewModel.observeEvents(viewLifecycleOwner) { event ->
            if (event is ViewEvent.Toast) {
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            } else if (event is ViewEvent.Dialog) {
                DialogBuilder(requireContext(), viewLifecycleOwner)
                    .show {
                        title(text = "Заказ создан")
                        message(text = event.message)
                        // The button press and the dismiss that follows both read runOnce.value,
                        // but lazy runs event.action() only on the first read.
                        val runOnce = lazy { event.action() }
                        positiveButton(text = event.buttonText) { runOnce.value }
                        onDismiss { runOnce.value }
                    }
            }
        }

        // Each digit field moves focus forward when filled and back when cleared
        binding.first.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            // The first field has no previous field, so it only moves forward. Only a length of
            // exactly one advances focus.
            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length == 1) {
                    binding.second.requestFocus()
                }
            }
        })

        binding.second.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            // Clearing a middle field sends focus back one field, and one character sends it
            // forward. The third and fourth fields below follow the same rule.
            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length == 0) {
                    binding.first.requestFocus()
                } else if (editable?.length == 1) {
                    binding.third.requestFocus()
                }
            }
        })

        binding.third.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length == 0) {
                    binding.second.requestFocus()
                } else if (editable?.length == 1) {
                    binding.fourth.requestFocus()
                }
            }
        })

        binding.fourth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length == 0) {
                    binding.third.requestFocus()
                } else if (editable?.length == 1) {
                    binding.fifth.requestFocus()
                }
            }
        })

        binding.fifth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            // Only this field starts verification. With digits 1, 2, 3, 4, 5 the code is "12345".
            // An empty earlier field just adds nothing, giving a shorter code. Editing an earlier
            // field later does not re-verify until this field changes again.
            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length == 0) {
                    binding.fourth.requestFocus()
                } else if (editable?.length == 1) {
                    codeInputViewModel.codeInput.value = "${binding.first.text}${binding.second.text}${binding.third.text}${binding.fourth.text}${binding.fifth.text}"
                    codeInputViewModel.verifyCode()
                }
            }
        })

        // The value is read with !!, so null must never be emitted. Only true goes on, and each
        // true adds another one-shot observer and calls getProps again.
        codeInputViewModel.successLiveData.observe(viewLifecycleOwner) {
            if (it!!) {
                viewModelOrderCreation.getProps()
                // Waits once for a complete form state, then submits or registers a card
                viewModelOrderCreation.stateLiveData.observe(viewLifecycleOwner, object :
                    Observer<OrderFormState?> {
                    override fun onChanged(formState: OrderFormState?) {
                        if (formState != null && formState.isComplete) {
                            // Index 5 with neither sessionId nor code registers a new card instead
                            // of submitting. With only one of them null, the flow reaches
                            // submitCodeOrder and falls to its card-list branch.
                            if (orderViewModel.selectedIndex == 5 &&
                                codeInputViewModel.sessionId == null &&
                                codeInputViewModel.code == null
                            ) {
                                viewModelOrderCreation.addBankCardWithRegister()
                            } else {
                                submitCodeOrder()
                            }
                            // The observer is removed only after a complete state is handled. A
                            // null or incomplete state leaves it in place for the next emission,
                            // and removal stops later emissions from submitting twice.
                            viewModelOrderCreation.stateLiveData.removeObserver(this)
                        }
                    }
                })
            }
        }

        // Only a non-blank message navigates, passing the message along with the fixed second
        // argument.
        viewModelOrderCreation.getRegisterMessage().observe(viewLifecycleOwner) {
            if (it != null && !it.isBlank()) {
                findNavController().navigate(
                    OrderCodeInputDirections.create(it, 2)
                )
            }
        }

        // Order-creation events are shown the same way as confirmation events, with the same
        // once-only dialog action.
        viewModelOrderCreation.observeEvents(viewLifecycleOwner) { event ->
            if (event is ViewEvent.Toast) {
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            } else if (event is ViewEvent.Dialog) {
                DialogBuilder(requireContext(), viewLifecycleOwner)
                    .show {
                        title(text = "Заказ создан")
                        message(text = event.message)
                        val runOnce = lazy { event.action() }
                        positiveButton(text = event.buttonText) { runOnce.value }
                        onDismiss { runOnce.value }
                    }
            }
        }

        // Any non-null error ends this activity and opens MainActivity.
        viewModelOrderCreation.getOrderError().observe(viewLifecycleOwner) {
            if (it != null) {
                requireActivity().finish()
                val userIntent = Intent(context, MainActivity::class.java)
                requireContext().startActivity(userIntent)
            }
        }
    }
}
