/*
 * Shows a payment page in a WebView for either a balance top-up or binding a card, chosen by the
 * type in the navigation arguments, and learns the outcome by watching the URLs the page navigates
 * to. onViewCreated injects the ViewModel factory, fills the outcome texts, configures the WebView
 * and then loads the URL from the arguments. A URL with the failure marker opens a non-cancelable
 * error dialog that goes back on confirm. A URL with the success marker is parsed for a card id
 * and type, which are stored on the activity-scoped OrderConfirmationViewModel before going back,
 * so other screens in the same activity can read them.
 */
package com.app.peshkariki.Fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payment2.PaymentArgs
import app.ui.BindingFragment
import com.app.peshkariki.MyApplication
import app.ui.binding.FragmentWebBalanceBinding
import app.ordercreation.ViewModelFactory
import app.dialog.DialogBuilder
import app.ui.extensions.showToast
import javax.inject.Inject
import app.ui.order.OrderConfirmationViewModel

class WebBalanceWithRegisterFragment :
    BindingFragment<FragmentWebBalanceBinding>(FragmentWebBalanceBinding::inflate) {

    /**
     * Set by the inject call in onViewCreated; the viewModel delegate reads it only on first
     * access, so that access must come after injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val navArgs: PaymentArgs by navArgs()

    /**
     * Assigned only in initMessages; reading any of these three before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var successTitle: String
    private lateinit var successMessage: String
    private lateinit var errorText: String

    private val viewModel by activityViewModels<OrderConfirmationViewModel>(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Maps the payment type to texts: 0 is a top-up, 1 and 2 are card binding. Any other value throws,
     * so navArgs must carry one of these three.
     */
    private fun initMessages() {

        when (navArgs.type) {
            0 -> {
                successTitle = "Успешное пополнение"
                successMessage = "Успешное пополнение"
                errorText = "Произошла ошибка при пополнении"
            }
            1 -> {
                successTitle = "Карта успешно привязана"
                successMessage =
                    "Карта успешно привязана.\nВаша заявка на проверку онлайн будет обработана в течение 24 часов."
                errorText = "Не удалось привязать карту"
            }
            2 -> {
                successTitle = "Карта успешно привязана"
                successMessage = "Карта успешна привязана"
                errorText = "Произошла ошибка при добавлении карты"
            }
            else -> throw IllegalStateException("Wrong payment type passed: ${navArgs.type}")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (activity?.application as MyApplication).appComponent.inject(this)


        initMessages()

        // A top-up, type 0, keeps the toolbar title from the layout.
        if (navArgs.type == 1 || navArgs.type == 2) {
            binding.tvToolbarTitle.text = "Добавление карты"
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url.isNullOrEmpty()) {
                        return false
                    }
                    // This is checked before the success marker because the failure marker also
                    // contains card_recurrent_create. If showing the dialog throws, the error is
                    // printed and control falls through to the success check below.
                    if (url.contains("card_recurrent_create_fail")) {
                        try {
                            context?.apply {
                                DialogBuilder(this, this@WebBalanceWithRegisterFragment).show {
                                    title(text = "Ошибка")
                                    message(text = errorText)
                                    cancelable(false)
                                    positiveButton {
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                            // Returning true stops the WebView from loading the failure URL.
                            return true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (url.contains("card_recurrent_create")) {
                        // The part after the marker holds "bank_card_id=...&type=..."; strip the keys and split the values
                        val data =
                            url.split("card_recurrent_create")[1]
                                .replace("bank_card_id", "").replace("type", "").replace("=", "").replace("?", "")
                                .split("&")

                        // getOrNull keeps a URL with fewer than two parts from throwing. For a
                        // suffix ?bank_card_id=55&type=visa, the cleanup leaves 55&visa, which
                        // gives id 55 and type visa.
                        val bankCardId = data.getOrNull(0)
                        val bankCardType = data.getOrNull(1)

                        // If either value is missing, the URL loads normally and nothing is
                        // stored.
                        if (bankCardId.isNullOrEmpty() || bankCardType.isNullOrEmpty()) {
                            return false
                        }

                        showToast(successTitle)

                        // The card id goes into sessionId and the card type into code on the
                        // ViewModel shared with the activity.
                        viewModel.sessionId = bankCardId
                        viewModel.code = bankCardType
                        findNavController().navigateUp()

                    }
                    // false lets the WebView load every other URL itself, including a success URL
                    // after navigateUp has been called.
                    return false
                }
            }
        binding.webView.loadUrl(navArgs.url)

        // The back image leaves the screen with navigateUp, the same exit used by the dialog
        // button and the success path.
        binding.imageViewBack.setOnClickListener(::onRetryClick)

    }

    private fun onRetryClick(view: View) {
        findNavController().navigateUp()
    }

}
