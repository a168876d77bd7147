/*
 * Hosts a web order form in a WebView and turns its special redirect URLs into app actions. Page
 * links pass through handleUrl, which closes the screen, hands token redirects to
 * handleOrderRedirect, opens the dialer for phone links, or loads other URLs in the same WebView.
 * A token redirect hides the page and passes the token to the shared LoginViewModel. Its two
 * LiveData observers then chain: a true token flag triggers saveVersion, and a true version flag
 * navigates to additional services. Load errors and null URLs end in a non-cancelable dialog whose
 * close button pops the back stack.
 */
package com.app.peshkariki.newPesh.newAuth.createOrderWeb

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.ui.BaseBindingFragment
import app.ui.binding.CreateOrderBinding
import app.ui.extensions.isIntentResolvable
import app.ui.extensions.showToast
import app.factory.ViewModelFactory
import app.login.LoginViewModel

import com.app.peshkariki.MyApplication
import com.app.peshkariki.R

import app.dialog.DialogSheet

import app.dialog.DialogBuilder
import app.dialog.message
import app.logging.ErrorLogger

import navargs.UrlArgs

class CreateOrderWeb : BaseBindingFragment<CreateOrderBinding>() {

    /**
     * Filled by appComponent.inject in onViewCreated, which must run before the ViewModelProvider
     * call that reads it.
     */
    lateinit var factory: ViewModelFactory

    lateinit var viewModel: LoginViewModel

    private val args: UrlArgs by navArgs()

    private var progressDialog: DialogSheet? = null

    /**
     * Only read by the phone-link branch of handleOrderRedirect; when null, that branch does
     * nothing.
     */
    private var fallbackUrl: String? = null

    /**
     * Holds the last token cut from a redirect URL, with the redirect prefix stripped off.
     */
    private var orderToken: String = ""

    override fun onDestroyView() {
        // Dismissed before super so no dialog outlives the fragment's view.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)
        // Each flag only acts when true, so a false value emitted by the view model leaves the
        // screen as it is.
        viewModel.tokenLiveData.observe(viewLifecycleOwner) { loading ->
            if(loading) {
                viewModel.saveVersion()
            }

        }
        viewModel.versionLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                try {
                    val action = OrderNavigation.toAdditionalServices()
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }

        }

        binding.backImage.setOnClickListener(::onBackClicked)

        // All stored cookies are removed each time the view is created, so every visit opens the
        // page without an earlier web session.
        CookieManager.getInstance().let { cookieManager ->
            cookieManager.setAcceptCookie(true)
            cookieManager.removeAllCookie()
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // Requests without a URL are passed as null so handleUrl shows its error dialog.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ) = if (request != null) {
                handleUrl(request.url.toString())
            } else {
                handleUrl(null)
            }

            // The String overload serves older Android releases that never call the request-based
            // one.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ) = handleUrl(url)

            @Suppress("DEPRECATION")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                handleOrderRedirect(failingUrl)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // Failures of sub-resources such as images are ignored; only a failed page load is
                // treated as a redirect or an error.
                if (request?.isForMainFrame == true) {
                    handleOrderRedirect(request.url.toString())
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // If either context or result is missing, the alert is dropped but true is still
                // returned.
                context?.let { ctx ->
                    result?.let { result ->
                        DialogBuilder(ctx, this@CreateOrderWeb).show {
                            message(
                                message = message ?: ""
                            )
                            positiveButton(
                                text = context.getString(R.string.close),
                                click = { result.confirm() }
                            )
                            cancelable(cancelable = false)
                        }
                    }
                }

                // Returning true tells the WebView the alert is handled, so it shows no dialog of
                // its own and waits for result.confirm().
                return true
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        // Pages loaded from file URLs cannot read content from other origins.
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.loadUrl(args.baseUrl + "order/ShopPublicAddOrderPageWeb")
    }

    // Returning false lets the WebView load the URL itself.
    private fun handleUrl(touchedUrl: String?): Boolean {

        touchedUrl?.let { safeUrl ->
            when {
                // The bare URL pops the screen, then falls through to return false, so the WebView
                // may still try to load it.
                safeUrl == "http://app.redirect/shopMyOrders" -> {
                    findNavController().popBackStack()
                }
                safeUrl.startsWith("http://app.redirect/shopMyOrders?token=") -> {
                    handleOrderRedirect(safeUrl)
                }
                safeUrl.startsWith("tel:") -> {
                    val number = safeUrl.replace("tel:", "")
                    dialPhone(number = number)
                    return true
                }

                else -> {
                    // Loading the URL here and returning true keeps navigation inside this WebView
                    // instead of an outside browser.
                    binding.webView.loadUrl(safeUrl)
                    return true
                }
            }
        } ?: run {
            showError("Произошла ошибка.", "null")
        }
        return false
    }

    private fun dialPhone(number: String) {
        // The number is wrapped back into a tel: URI because handleUrl removed every "tel:" from
        // it.
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        val context = requireContext()

        // With no app to handle dialing, the number goes to the clipboard instead, and a toast is
        // shown only while the fragment is attached.
        if (context.isIntentResolvable(dialIntent)) {
            startActivity(dialIntent)
        } else {
            with(
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
            ) {
                setPrimaryClip(ClipData.newPlainText("courierapp", number))
            }

            if (this.context != null) {
                showToast("Номер телефона скопирован")
            }
        }
    }

    private fun handleOrderRedirect(url: String?) {
        url?.let { safeUrl ->
            if (safeUrl.startsWith("http://app.redirect/shopMyOrders?token=")) {
                // Hiding the page stops further interaction while the view model handles the
                // token.
                binding.webView.visibility = View.GONE
                orderToken = safeUrl.replaceFirst(oldValue = "http://app.redirect/shopMyOrders?token=", newValue = "", ignoreCase = true)
                viewModel.setToken(orderToken)
            } else if(safeUrl.startsWith("tel:")) {
                fallbackUrl?.let {
                    binding.webView.loadUrl(it)
                }
            } else {
                showError("Что - то пошло не так. Попробуйте повторить заказ и если ошибка не исчезла, свяжитесь с администрацией", safeUrl)
                    .also {
                        // The failing URL is both shown to the user and logged.
                        ErrorLogger.log(safeUrl)
                    }
            }
        } ?: run {
            showError("Что - то пошло не так. Попробуйте повторить заказ и если ошибка не исчезла, свяжитесь с администрацией", "null")
        }
    }

    /**
     * Always returns false, so a caller may return its result from shouldOverrideUrlLoading.
     */
    private fun showError(message: String, url: String): Boolean {
        context?.let { ctx ->
            DialogBuilder(ctx, this).show {
                // The URL follows the message after one space, so a null input shows the text
                // "null".
                message(
                    message = message + " " + url
                )
                positiveButton(
                    text = context.getString(R.string.close),
                    click = { this@CreateOrderWeb.findNavController().popBackStack() }
                )
                cancelable(cancelable = false)
            }
        }

        return false
    }

    private fun onBackClicked(view: View) {
        // Sends the tap through the activity's back handling instead of popping the nav controller
        // directly.
        requireActivity().onBackPressed()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CreateOrderBinding =
        CreateOrderBinding.inflate(inflater, container, false)

}
