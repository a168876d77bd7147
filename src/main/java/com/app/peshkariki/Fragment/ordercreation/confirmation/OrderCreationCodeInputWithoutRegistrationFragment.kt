/*
 * Confirms an order placed without registration by checking a five-digit code sent to a phone
 * number, and then submits that order. onViewCreated first injects the factories, then requests a
 * code, shows the phone in the title and drives the resend button from a countdown. Five
 * one-character fields pass focus along, and filling the last one joins them and calls verifyCode.
 * A successful check loads the form, waits for a complete OrderFormState, and then either
 * registers a bank card or calls sendOrder. sendOrder reads the payment choice and draft from the
 * activity-scoped PaymentSelectionViewModel. Later results from the order view model open web
 * payment or additional services.
 */
package com.app.peshkariki.Fragment.ordercreation.confirmation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.BindingFragment
import app.ui.ViewEvent
import com.afollestad.materialdialogs.callbacks.onDismiss
import app.ui.order.OrderConfirmationViewModel
import com.app.peshkariki.MyApplication
import com.app.peshkariki.Model.BankCard
import com.app.peshkariki.R
import app.ui.binding.FragmentNewOrderCodeInputBinding
import com.app.peshkariki.newPesh.newTwoAuth.newLogin.LoginTwoViewModel
import app.dialog.DialogBuilder
import app.dialog.button
import app.dialog.title
import app.dialog.message
import app.ui.extensions.hideKeyboard
import app.ui.extensions.setOnClickAction
import app.ui.extensions.toggleKeyboard
import app.factory.ViewModelFactory as LoginViewModelFactory
import app.navigation.NavigationHelper
import app.ordercreation.OrderCreationViewModel
import app.ordercreation.OrderFormState
import app.ordercreation.PaymentSelectionViewModel
import app.ordercreation.ViewModelFactory
import androidx.navigation.NavDirections

class OrderCreationCodeInputWithoutRegistrationFragment : BindingFragment<FragmentNewOrderCodeInputBinding>(
    FragmentNewOrderCodeInputBinding::inflate
) {

    /**
     * Filled by appComponent.inject in onViewCreated. Both codeInputViewModel's delegate and the
     * OrderCreationViewModel provider read it, so neither may be touched before injection.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to this fragment, unlike the two activity-scoped view models below.
     */
    private lateinit var viewModelOrderCreation: OrderCreationViewModel
    private lateinit var loginViewModel: LoginTwoViewModel
    /**
     * Injected alongside viewModelFactory and used only to build loginViewModel.
     */
    lateinit var factory: LoginViewModelFactory

    /* ================= VIEWMODELS ================= */
    private val codeInputViewModel: OrderConfirmationViewModel by activityViewModels {
        // activityViewModels shares one instance with other fragments of the same activity. The
        // factory is consulted only when that instance does not exist yet.
        viewModelFactory
    }

    /**
     * Uses the default factory. It holds the payment choice, order draft, cards, wallets and
     * comment that sendOrder reads.
     */
    private val stateViewModel: PaymentSelectionViewModel by activityViewModels()

    /* ================= UI ================= */

    override fun onResume() {
        super.onResume()
        // Runs on every resume, together with focusing the first field, so code entry always
        // restarts at the first digit.
        requireContext().toggleKeyboard()
        binding.first.requestFocus()
    }

    /* ================= INIT ================= */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* DI */
        val appComponent = (activity?.application as MyApplication).appComponent
        // Must run before the ViewModelProvider calls below, which need the injected factories.
        // The cast throws if the application is not MyApplication.
        appComponent.inject(this)

        viewModelOrderCreation = ViewModelProvider(
            this,
            viewModelFactory
        )[OrderCreationViewModel::class.java]

        /* ================= CODE INPUT ================= */

        // 1. Код отправлен (телефон)
        codeInputViewModel.phoneLiveData.observe(viewLifecycleOwner) { phone ->
            binding.title.text = getString(
                R.string.order_confirmation_code_sent_template,
                phone ?: ""
            )
        }

        // 2. Запрашиваем код при входе на экран
        codeInputViewModel.requestConfirmationCode()

        // Built with the separately injected factory and scoped to this fragment.
        loginViewModel = ViewModelProvider(
            this,
            factory
        )[LoginTwoViewModel::class.java]

        // 3. Назад
        binding.changeNumberButton.setOnClickAction {
            navigateBack()
        }

        // A null value means the countdown is over, so the button is enabled with its plain label.
        // A value such as 30 disables it and fills the template with 30.
        codeInputViewModel.timerLiveData.observe(viewLifecycleOwner) { seconds ->
            if (seconds == null) {
                // ✅ Таймер закончился — кнопка активна
                binding.resendButton.isEnabled = true
                binding.resendButton.text = getString(R.string.order_confirmation_resend_code)
            } else {
                // ⏳ Таймер идёт — ждём
                binding.resendButton.isEnabled = false
                binding.resendButton.text = getString(
                    R.string.order_confirmation_resend_code_template,
                    seconds
                )
            }
        }

        // Нажатие "Отправить код повторно"
        binding.resendButton.setOnClickListener {
            // Makes the same request as on entering the screen.
            codeInputViewModel.requestConfirmationCode()
        }

        /* ================= EVENTS ================= */

        codeInputViewModel.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Toast -> {
                    Toast.makeText(
                        requireContext(),
                        event.message(),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is ViewEvent.Dialog -> {
                    // The title is the same fixed text whatever the event carries.
                    DialogBuilder(requireContext(), viewLifecycleOwner).show {
                        title("Заказ создан")
                        message(event.message())
                        // The lazy delegate runs the action at most once. A button tap that is
                        // followed by dismissal reads runOnce.value twice but invokes the action
                        // only once.
                        val runOnce = lazy { event.action.invoke() }
                        button(event.buttonText) { runOnce.value }
                        onDismiss { runOnce.value }
                    }
                }
            }
        }

        /* ================= OTP INPUT LOGIC ================= */

        binding.first.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The first field only moves forward, since there is no earlier field to return
                // to.
                if (s?.length == 1) binding.second.requestFocus()
            }
        })

        binding.second.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An emptied field sends focus back, so deleting in the second field returns to
                // the first. One character moves focus on to the third.
                if (s?.length == 0) binding.first.requestFocus()
                if (s?.length == 1) binding.third.requestFocus()
            }
        })

        binding.third.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same rule as the second field: empty goes back to the second, one character goes
                // on to the fourth.
                if (s?.length == 0) binding.second.requestFocus()
                if (s?.length == 1) binding.fourth.requestFocus()
            }
        })

        binding.fourth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty goes back to the third, one character goes on to the fifth.
                if (s?.length == 0) binding.third.requestFocus()
                if (s?.length == 1) binding.fifth.requestFocus()
            }
        })

        binding.fifth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0) binding.fourth.requestFocus()
                // Focus moves back first. Only an exactly one-character fifth field goes on to
                // verification, so clearing it just returns focus to the fourth.
                if (s?.length != 1) return
                // The fields are joined in order, e.g. 1,2,3,4,5 gives "12345". An empty earlier
                // field yields a shorter string, e.g. "1245", and that is still sent.
                codeInputViewModel.codeInput.value =
                        "${binding.first.text}${binding.second.text}${binding.third.text}${binding.fourth.text}${binding.fifth.text}"

                // codeInput must be set before this call, since verification works from that
                // value.
                codeInputViewModel.verifyCode()

            }
        })

        /* ================= VERIFIED ================= */

        codeInputViewModel.successLiveData.observe(viewLifecycleOwner) { verified ->
            if (!verified) return@observe

            // 1) Загружаем форму
            viewModelOrderCreation.getProps()

            // 2) Наблюдаем завершение загрузки
            val observer = object : Observer<OrderFormState?> {
                // Written as an object so it can remove itself through this once the form is
                // ready.
                override fun onChanged(state: OrderFormState?) {
                    // Null or incomplete states are ignored and the observer stays attached. On
                    // completion, payment index 5 with both sessionId and code null registers a
                    // card; any other case calls sendOrder at once. Each true success value calls
                    // getProps and attaches a new observer.
                    if (state?.isComplete == true) {
                        // 🔥 Только здесь — когда всё готово
                        val selectedIndex = stateViewModel.selectedIndex
                        // Отправляем заказ
                        // 1) Если выбрана оплата картой
                        if (selectedIndex == 5) {

                            // 2) Если карта ещё не сохранена
                            if (codeInputViewModel.sessionId == null && codeInputViewModel.code == null) {

                                // 3) Добавляем карту
                                viewModelOrderCreation.addBankCardWithRegister()

                            } else {
                                // 4) Карта уже есть → сразу отправляем заказ
                                sendOrder()
                            }

                        } else {
                            // 5) Другие типы оплаты — сразу отправляем заказ
                            sendOrder()
                        }

                        // Убираем observer, чтобы не сработал дважды
                        viewModelOrderCreation.stateLiveData.removeObserver(this)
                    }
                }
            }

            // Подписываемся
            viewModelOrderCreation.stateLiveData.observe(viewLifecycleOwner, observer)
        }

        // A non-blank message is used as the URL for the web payment screen with type 2. Null or
        // blank messages are skipped.
        viewModelOrderCreation.getRegisterMessage().observe(viewLifecycleOwner) { message ->
            if (message == null || message.isBlank()) return@observe

            val directions: NavDirections = NewOrderCodeInputFragmentDirections.actionToWebPayment(
                url = message,
                type = 2
            )

            NavigationHelper.findNavController(this).navigate(directions)
        }

        /* ================= EVENTS ================= */

        viewModelOrderCreation.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Toast -> {
                    // Shows order-creation toasts just as the code-input events are shown above.
                    Toast.makeText(
                        requireContext(),
                        event.message(),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is ViewEvent.Dialog -> {
                    // Same single-run dialog pattern as for the code-input events.
                    DialogBuilder(requireContext(), viewLifecycleOwner).show {
                        title("Заказ создан")
                        message(event.message())
                        val runOnce = lazy { event.action.invoke() }
                        button(event.buttonText) { runOnce.value }
                        onDismiss { runOnce.value }
                    }
                }
            }
        }

        // A non-null value is treated as an order id and opens additional services for that id.
        // Null does nothing.
        viewModelOrderCreation.orderError.observe(viewLifecycleOwner) { orderId ->
            if (orderId != null) {

                val directions = NewOrderCodeInputFragmentDirections.actionToAdditionalServicesWithoutRegistration(
                    oid = orderId
                )

                NavigationHelper.findNavController(this).navigate(directions)
            }
        }

    }

    /* ================= HELPERS ================= */

    private fun sendOrder() {

        // 1. Используем только что добавленную карту
        if (stateViewModel.selectedIndex == 5 &&
            codeInputViewModel.sessionId != null &&
            codeInputViewModel.code != null
        ) {

            // A one-card list built from the just-added card. sessionId goes through toInt, so
            // "123" gives id 123 and non-numeric text throws; other fields are blank or zero.
            val newCards = listOf(
                BankCard(
                    id = codeInputViewModel.sessionId!!.toInt(),
                    numberCard = "",
                    paySistemCard = codeInputViewModel.code!!,  // эта переменная должна быть заполнена после добавления
                    balanceCard = 0L,
                    issuer = "",
                    selectedAutoPay = 0,
                    isChecked = true
                )
            )

            // The !! throws if the draft was never set, so earlier screens must have filled it.
            val order = stateViewModel.orderDraft.value!!
            // Comment and ewallets may be null and are passed on unchanged.
            val comment = stateViewModel.comment.value
            val operation = stateViewModel.operation
            val paymentValue = stateViewModel.paymentValue
            val ewallets = stateViewModel.ewallets.value
            

            // The user id passed here is codeInputViewModel.message.
            viewModelOrderCreation.createOrderFromModel(
                model = order,
                monetaryOperationValue = operation,
                userId = codeInputViewModel.message,
                cash = paymentValue,
                ewallets = ewallets,
                bankCardList = newCards,
                promo = comment,
                paymentType = stateViewModel.selectedIndex
            )

            // 2. Работаем со старыми картами
        } else {
            // This branch covers non-card payments and card payments without a new sessionId/code
            // pair.
            val order = stateViewModel.orderDraft.value!!
            val comment = stateViewModel.comment.value
            // Throws if bankCards is null, even when the payment type does not use cards.
            val bankCards = stateViewModel.bankCards.value!!
            val operation = stateViewModel.operation
            val paymentValue = stateViewModel.paymentValue
            val ewallets = stateViewModel.ewallets.value

            viewModelOrderCreation.createOrderFromModel(
                model = order,
                monetaryOperationValue = operation,
                userId = codeInputViewModel.message,
                cash = paymentValue,
                ewallets = ewallets,
                bankCardList = bankCards,
                promo = comment,
                paymentType = stateViewModel.selectedIndex
            )
        }
    }


    private fun navigateBack() {
        // Closes the keyboard through the root view first, then pops back to the previous
        // destination.
        requireContext().hideKeyboard(binding.root)
        NavigationHelper.findNavController(this).navigateUp()
    }

}
