/*
 * Shows the phone-entry step of order confirmation and mirrors the typed number into a ViewModel
 * kept in the activity's ViewModelStore, so any fragment of the same activity asking for this
 * class gets the same instance. onViewCreated injects viewModelFactory first, then wires the
 * agreement link and the phone field. The code button only re-saves the number when the ViewModel
 * deems it valid; this screen neither navigates nor observes events.
 */
package com.app.peshkariki.Fragment.ordercreation.confirmation

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.ui.BindingFragment
import com.app.peshkariki.MyApplication
import app.ui.binding.FragmentNewOrderConfirmationBinding
import app.ui.extensions.setOnClickAction
import app.ui.extensions.setTextIfChanged
import javax.inject.Inject
import app.ui.order.OrderConfirmationViewModel
import app.ui.order.PhoneTextWatcher
import app.ordercreation.ViewModelFactory

class OrderConfirmationFragment : BindingFragment<FragmentNewOrderConfirmationBinding>(
    FragmentNewOrderConfirmationBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created lazily, so viewModelFactory must be injected before the first access;
     * setupPhoneNumberField is that first access and runs after inject.
     */
    private val viewModel by createViewModelLazy(
        OrderConfirmationViewModel::class,
        { requireActivity().viewModelStore },
        { viewModelFactory }
    )

    private fun setupPhoneNumberField() {
        // Восстанавливаем сохранённый номер телефона из viewModel
        binding.phoneNumberField.setTextIfChanged(viewModel.phone)

        // Создаём наблюдатель за номером телефона
        val phoneNumWatcher = PhoneTextWatcher(binding.phoneNumberField).apply {
            onTextChanged = { number ->
                viewModel.setPhone(number?.toString())
            }
        }

        // The watcher is attached after the saved text is restored, so restoring does not trigger
        // setPhone.
        binding.phoneNumberField.addTextChangedListener(phoneNumWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)


        // Makes links inside the agreement text respond to taps.
        binding.userAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Сохраняем введённый номер телефона при его изменении
        setupPhoneNumberField()

        // Обработчик нажатия на кнопку отправки кода
        binding.getCodeButton.setOnClickAction {
            if (viewModel.isPhoneValid()) {
                viewModel.setPhone(binding.phoneNumberField.text.toString())
            }
        }

    }

}
