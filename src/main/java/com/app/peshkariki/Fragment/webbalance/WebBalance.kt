/*
 * Loads a payment or card-binding page in a WebView and reacts when the page redirects to an
 * address containing the success or the error marker. The navigation argument type picks the texts
 * (0, or 1 and 2) and decides what success does. Types 0 and 2 show a toast and pop back. Type 1
 * shows a processing dialog, asks the activity-scoped view model to update the balance for the
 * order, and navigates to the root screen. An error shows a dialog whose button pops back.
 * initMessages must run before the page loads, because the handlers read its texts.
 */
package com.app.peshkariki.Fragment.webbalance

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.api.ApiService
import app.ui.BindingFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentWebBalanceBinding
import app.ui.extensions.showToast
import app.payment2.PaymentArgs
import app.dialog.DialogBuilder
import app.logging.ErrorLogger

class WebBalance : BindingFragment<FragmentWebBalanceBinding>(FragmentWebBalanceBinding::inflate) {

    private val paymentArgs by navArgs<PaymentArgs>()

    private val viewModel by activityViewModels<WebBalanceViewModel>()

    /**
     * Filled by appComponent.inject in onViewCreated; reading it before that throws.
     */
    lateinit var dependency: ApiService

    /**
     * These lateinit texts are assigned only in initMessages; the toast and dialog builders read
     * them.
     */
    private lateinit var errorText: String
    private lateinit var successText: String
    private lateinit var successTitle: String
    /**
     * Holds the processing dialog created for type 1 so the fragment keeps a reference to it.
     */
    private var loadingDialog: MaterialDialog? = null

    private fun navigateToDeliveryMethods() {
        findNavController().navigate(WebBalanceDirections.actionToDeliveryMethods())
    }

    private fun navigateToRootWithResult() {
        // The view model is shared with the activity, so the update started here outlives this
        // fragment once the navigation below replaces it.
        viewModel.updateBalance(paymentArgs.orderId)
        findNavController().navigate(
            WebBalanceDirections.actionToRootFragment()
        )
    }

    private fun initMessages() {
        // Type 0 and types 1 or 2 get different texts. Any other value, for example 3, throws, and
        // since this runs before loadUrl no page is ever loaded.
        when (paymentArgs.type) {
            0 -> {
                successTitle = "Успешное пополнение"
                successText = "Успешное пополнение"
                errorText = "Произошла ошибка при пополнении"
            }
            1, 2 -> {
                successTitle = "Карта успешно привязана"
                successText = "Карта успешна привязана"
                errorText = "Произошла ошибка при добавлении карты"
            }
            else -> {
                throw IllegalStateException("Wrong payment type passed: ${paymentArgs.type}")
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)

        binding.imageViewBack.setOnClickListener(::onBackClick)

        initMessages()

        // Types 1 and 2 replace the toolbar title with the card-adding string; type 0 keeps the
        // layout's title.
        if (paymentArgs.type == 1 || paymentArgs.type == 2) {
            binding.tvToolbarTitle.text = getString(R.string.adding_card)
        }
        // Lint's JavaScript warning is silenced by the annotation on onViewCreated.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.webViewClient = object : WebViewClient() {

            // The payment page reports its outcome through the address it redirects to
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null or empty url skips both checks and returns false, so the WebView loads it
                // itself. Example: type 0 with a success url shows the toast and pops. It then
                // still runs the error check, and returns false unless the url also holds the
                // error marker.
                if (url?.isNotEmpty() == true) {
                    if (url.contains("uspeshnoe_popolnenie")) {
                        when (paymentArgs.type) {
                            0, 2 -> {
                                try {
                                    showToast(successTitle)
                                    findNavController().popBackStack()
                                } catch (e: Exception) {
                                    ErrorLogger.logError(e)
                                }
                            }
                            1 -> {
                                // If the fragment is already detached, context is null and nothing
                                // is shown or navigated.
                                context?.let {
                                    loadingDialog =
                                        DialogBuilder(it, this@WebBalance).create(::showProcessing)
                                    // showProcessing makes the dialog non-cancelable with no
                                    // auto-dismiss, so it stays up while the navigation below
                                    // runs.
                                    loadingDialog!!.show()
                                    navigateToRootWithResult()
                                }
                            }
                            else -> {
                                try {
                                    context?.let {
                                        DialogBuilder(it, this@WebBalance).create(::showSuccess)
                                    }
                                    // Returning true stops the WebView from loading the success
                                    // url.
                                    return true
                                } catch (e: Exception) {
                                    ErrorLogger.logMessage("WebBalance ${e.message}")
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    // Builds the dialog through showError and returns true so the error url is not
                    // loaded.
                    if (url.contains("oshibka_popolnenija")) {
                        try {
                            context?.let {
                                DialogBuilder(it, this@WebBalance).create(::showError)
                            }
                            return true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Every url not handled above continues to load normally in the WebView.
                return false
            }
        }

        // Loading starts only after the client above is set, so the first redirects are already
        // intercepted.
        binding.webView.loadUrl(paymentArgs.url)
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Not cancelable, so the positive button, via onSuccessDismissed, is the only way out.
     */
    private fun showSuccess(dialog: MaterialDialog): Unit = dialog.run {
        title(text = successTitle)
        message(text = successText)
        cancelable(false)
        positiveButton(click = ::onSuccessDismissed)
    }

    private fun showProcessing(dialog: MaterialDialog): Unit = dialog.run {
        title(text = getString(R.string.data_processing))
        message(text = getString(R.string.link_being_checked))
        cancelable(false)
        noAutoDismiss()
    }

    /**
     * Type 1 continues to delivery-method choice; every other type returns to the previous screen.
     */
    private fun onSuccessDismissed(dialog: MaterialDialog) {
        if (paymentArgs.type == 1) {
            navigateToDeliveryMethods()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Non-cancelable error dialog whose only button pops back via onErrorDismissed.
     */
    private fun showError(dialog: MaterialDialog): Unit = dialog.run {
        title(text = getString(R.string.error))
        message(text = errorText)
        cancelable(false)
        positiveButton(click = ::onErrorDismissed)
    }

    private fun onErrorDismissed(dialog: MaterialDialog) {
        findNavController().popBackStack()
    }
}
