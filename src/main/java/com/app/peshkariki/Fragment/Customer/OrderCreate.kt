/*
 * Hosts a web page for creating or editing a shop order inside a WebView and authorizes it with a
 * bearer token taken from the navigation arguments. onViewCreated injects dependencies, builds the
 * view model, configures the WebView, installs a chrome client that shows JavaScript alerts as
 * native dialogs and a view client that routes each navigation, and then loads the add or edit
 * page. The routing pops this fragment on a fixed redirect and sends courier-staff pages to an
 * external app. Other pages stay in the WebView, and add pages also reset the title. Injection has
 * to happen before viewModelFactory is read.
 */
package com.app.peshkariki.Fragment.Customer

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.order.create.OrderCreateArgs
import app.order.create.OrderCreateViewModel
import app.order.create.OrderViewModelFactory
import app.ui.binding.CreateOrderBinding
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.BaseBindingFragment
import app.dialog.DialogBuilder

class OrderCreate:BaseBindingFragment<CreateOrderBinding>() {
    /**
     * Set by the app component's inject call in onViewCreated; reading it before then throws.
     */
    lateinit var viewModelFactory: OrderViewModelFactory
    private lateinit var viewModel: OrderCreateViewModel
    private val argsLazy = navArgs<OrderCreateArgs>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).getAppComponent().inject(this)

        binding.backImage.setOnClickListener { onBackClick(it) }
        viewModel = ViewModelProvider(this, viewModelFactory)[OrderCreateViewModel::class.java]
        viewModel.checkIfUserAuthorized()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        // File URLs may not reach other origins, while JavaScript, DOM storage and database
        // support stay on for the order page.
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.allowFileAccessFromFileURLs = false
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

          binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true marks the alert as handled, and the page waits until confirm is
            // called. The dialog cannot be cancelled, so it closes only through the button that
            // calls confirm.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                context?.let {DialogBuilder(it, this@OrderCreate).show {
                    message(text = message)
                    positiveButton(text = context.getString(R.string.close)) { result!!.confirm() }
                    cancelable(false)
                }}
                return true
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return when {
                    // This fixed redirect means the page is finished, so the fragment pops itself.
                    // Returning false lets the WebView go on with the load.
                    url == "http://app.redirect/shopMyOrders" -> {
                        this@OrderCreate.findNavController().popBackStack()
                        false
                    }
                    url != null && url.contains("addForAll?") -> {
                        // buildTitle with its default empty id yields the create-order title.
                        // Loading the URL here and returning true keeps the page inside the
                        // WebView.
                        binding.titleText.text = buildTitle()
                        binding.webView.loadUrl(url)
                        true
                    }
                    url != null && url.contains("cabinet/staffCouriers") -> {
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        browserIntent.data = Uri.parse(url)
                        // Hands the page to any app that handles ACTION_VIEW. If no such app
                        // exists, a toast is shown instead of letting the exception escape.
                        try { startActivity(browserIntent) }
                        catch (e: ActivityNotFoundException) { showToast(getString(R.string.no_browser))}
                        true
                    }

                    // A null URL shows an error dialog that cannot be cancelled, and its button
                    // pops this fragment.
                    url == null ->
                    {
                        context?.let {
                            DialogBuilder(it, this@OrderCreate).show {
                                message(text = "Возникла ошибка.")
                                positiveButton(text = context.getString(R.string.close)) { this@OrderCreate.findNavController().popBackStack() }
                                cancelable(false)
                            }
                        }
                        false
                    }
                    else -> {
                        binding.webView.loadUrl(url)
                        true
                    }
                }
            }
        }

        val oid = args.oid
        val token = args.token
        val url = args.url
        val isRestart = args.isRestart
        // The token goes into an Authorization header on the first page load.
        val headers = mapOf("Authorization" to "Bearer $token")
        var siteUrl = url

        // Paths are appended straight onto url, so it needs its trailing slash. For example, oid
        // "42" with isRestart false appends order/ShopEditOrderPageWeb?oid=42&isRestart=false.
        if (oid.isNullOrBlank()) {
            siteUrl = "${siteUrl}order/ShopAddOrderPageWeb"
        } else {
            binding.titleText.text = buildTitle(oid)
            siteUrl = "${siteUrl}order/ShopEditOrderPageWeb?oid=${oid}&isRestart=${isRestart}"
        }
        binding.webView.loadUrl(siteUrl, headers)
    }

    /**
     * Read from the fragment arguments on first access through navArgs.
     */
    private val args: OrderCreateArgs
        get() = argsLazy.value

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = CreateOrderBinding.inflate(inflater, parent, false)

    /**
     * A blank id gives the create-order title; any other id is appended after the order-number
     * prefix.
     */
    private fun buildTitle(orderId: String = ""): String = if (orderId.isNotBlank()) "Заказ №$orderId" else "Создание заказа"


    /**
     * Sends the header arrow through the activity's back handling, the same path as the system
     * back button.
     */
    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

}
