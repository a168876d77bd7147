/*
 * Phone-entry step of order confirmation for users without registration: the typed number is
 * mirrored into an activity-scoped ViewModel. Once the ViewModel judges the number valid, the
 * get-code button navigates to the code-input screen. Events from the ViewModel are shown to the
 * user as toasts. The agreement text gets LinkMovementMethod so its links respond to taps.
 */
package com.app.peshkariki.Fragment.ordercreation.confirmation

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.ui.BindingFragment
import com.app.peshkariki.MyApplication
import app.ui.ViewEvent
import app.ui.binding.FragmentNewOrderConfirmationBinding
import app.ui.extensions.setOnClickAction
import app.ui.extensions.setTextIfChanged
import app.ui.extensions.showToast
import javax.inject.Inject
import app.ui.order.OrderConfirmationViewModel
import app.ui.order.PhoneTextWatcher
import app.ordercreation.ViewModelFactory

class OrderConfirmationWithoutRegistrationFragment : BindingFragment<FragmentNewOrderConfirmationBinding>(
    FragmentNewOrderConfirmationBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Shares the activity-scoped ViewModel; viewModelFactory is filled by the component in
     * onViewCreated, before the first access.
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

        // Attaching the watcher only after the restore keeps the restored text from being echoed
        // back into setPhone.
        binding.phoneNumberField.addTextChangedListener(phoneNumWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        binding.userAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Сохраняем введённый номер телефона при его изменении
        setupPhoneNumberField()

        // Обработчик нажатия на кнопку отправки кода
        binding.getCodeButton.setOnClickAction {
          if(viewModel.isPhoneValid())
          {
              // The field's current text is written to the ViewModel right before navigation, so
              // the ViewModel holds the number exactly as shown at the moment of the click.
              viewModel.setPhone(binding.phoneNumberField.text.toString())
              // create() with no arguments sends cardBankId and type as null.
              val action = OrderConfirmationDirections.create()
              findNavController().navigate(action)
          }
        }


        // Both branches show the event's message as a toast, so errors and other events look the
        // same to the user.
        viewModel.observeEvents(viewLifecycleOwner) {
            when (it) {
                is ViewEvent.Error -> {
                    showToast(it.message)
                }
                else -> {
                    showToast(it.message)
                }
            }
        }


    }

}
