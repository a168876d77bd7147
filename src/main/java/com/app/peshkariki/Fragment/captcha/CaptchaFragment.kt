/*
 * Shows a web captcha page inside a WebView and reports its outcome through an activity-scoped
 * view model before returning to the previous screen. The login view model's URL stream chooses a
 * subdomain prefix, which drives which captcha page loads. The same prefix is later used to strip
 * the success URL down to its token. Injection must run before the view model is built.
 */
package com.app.peshkariki.Fragment.captcha

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BindingFragment
import app.binding.captcha.CaptchaFragmentArgs
import app.binding.captcha.CaptchaViewModel
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentCaptchaBinding
import com.app.peshkariki.newPesh.newTwoAuth.newLogin.LoginTwoViewModel
import app.factory.ViewModelFactory

class CaptchaFragment :
    BindingFragment<FragmentCaptchaBinding>(FragmentCaptchaBinding::inflate) {

    /**
     * Activity-scoped, so the index and hint written here outlive this fragment after navigateUp.
     */
    private val authViewModel: CaptchaViewModel by activityViewModels()
    private val captchaViewModel: CaptchaFragmentArgs by navArgs()
    lateinit var factory: ViewModelFactory
    private lateinit var loginTwoViewModel: LoginTwoViewModel
    /**
     * Empty until the first URL arrives, so a redirect before then is stripped against the
     * prefix-less host.
     */
    private var subdomainPrefix = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        loginTwoViewModel = ViewModelProvider(this, factory)[LoginTwoViewModel::class.java]

        // Every URL emitted reloads the captcha page with the matching prefix; unknown URLs fall
        // back to no prefix.
        loginTwoViewModel.urlLiveData.observe(viewLifecycleOwner) { url ->
            // Subdomain prefix matching the current API base URL
            subdomainPrefix = when (url) {
                "https://alt2.delivery.example/eApis/app/" -> "alt2."
                "https://alt3.delivery.example/eApis/app/" -> "alt3."
                "https://alt4.delivery.example/eApis/app/" -> "alt4."
                "https://alt5.delivery.example/eApis/app/" -> "alt5."
                "https://alt6.delivery.example/eApis/app/" -> "alt6."
                "https://alt7.delivery.example/eApis/app/" -> "alt7."
                "https://alt8.delivery.example/eApis/app/" -> "alt8."
                "https://alt9.delivery.example/eApis/app/" -> "alt9."
                "https://alt10.delivery.example/eApis/app/" -> "alt10."
                "https://test-api.delivery.example/eApis/app/", "https://alt.delivery.example/eApis/app/" -> "alt."
                else -> ""
            }
            // Теперь используем subdomainPrefix в url
            binding.webView.loadUrl("https://$subdomainPrefix" + "delivery.example/site/CaptchaDetected")
        }
        // Only 0 shows registration; any other value shows password recovery.
        binding.tvToolbarTitle.text = if (captchaViewModel.screenType == 0) {
            getString(R.string.registration)
        } else {
            getString(R.string.recover_password)
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.backArrow.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Null or empty URLs change nothing and just load normally.
                if (!url.isNullOrEmpty()) {
                    if (url.contains("captchaSuccess")) {
                        authViewModel.index = 1
                        // Case-insensitive removal of the success prefix: a URL ending in
                        // captchaSuccess&token=abc on the matching host leaves "abc", but on
                        // another host the whole URL stays.
                        authViewModel.hint =
                            url.replace("https://" + subdomainPrefix + "delivery.example/captchaSuccess&token=", "", true)

                        // Defers navigation until the fragment is resumed, avoiding a nav call
                        // while it is stopped.
                        lifecycleScope.launchWhenResumed {
                            findNavController().navigateUp()
                        }
                    } else {
                        // Any other navigation away from the page counts as outcome 2.
                        authViewModel.index = 2
                        lifecycleScope.launchWhenResumed {
                            findNavController().navigateUp()
                        }
                    }
                }
                // False lets the WebView load the URL itself.
                return false
            }
        }
    }
}
