/*
 * Shows the client's promo code and lets the user copy it or share it. After injection, the
 * fragment gets the promo code view model and reacts to its load state by showing exactly one of
 * three blocks: progress, data or error. When the state is LOADED, the code and hint are copied
 * into fields, and the copy and share actions later read the code from there. The host activity is
 * captured in onAttach, which runs before onViewCreated, so its settings and system services are
 * ready when the view is built. Injection must come before the factory is used to create the view
 * model.
 */
package com.app.peshkariki.newPesh.main.clientPromoCode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import app.ui.binding.ClientPromoCodeBinding
import app.ui.extensions.showToast
import javax.inject.Inject
import promocode.LoadState
import promocode.PromoCodeViewModel
import app.ui.BindingFragment
import app.viewmodel3.ViewModelFactory2

class ClientPromoCodeFragment :
    BindingFragment<ClientPromoCodeBinding>(ClientPromoCodeBinding::inflate) {
    /**
     * Assigned in onAttach and used afterwards for the settings and the clipboard service.
     */
    private lateinit var mainActivity: MainActivity
    private lateinit var viewModel: PromoCodeViewModel

    /**
     * Stays null until the first LOADED state copies the value from the view model.
     */
    private var promoCode: String? = null
    private var promoDescription: String? = null
    /**
     * The API url with "eApis/app/" removed; for example, "host/eApis/app/" becomes "host/".
     */
    private var apiBaseUrl: String? = null
    @Inject
    lateinit var factory: ViewModelFactory2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory)[PromoCodeViewModel::class.java]
        apiBaseUrl = mainActivity.settings.apiUrl.replace("eApis/app/", "")

        // Copying is bound to a long press; copyPromoCode returns true, so the long click counts
        // as handled.
        binding.btnPromoCode.setOnLongClickListener { copyPromoCode(it) }
        binding.btnShare.setOnClickListener { sharePromoCode(it) }
        binding.imageViewBack.setOnClickListener { navigateBack(it) }

        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is touched only while the view exists.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (null == state) return@observe
            when (state) {
                LoadState.LOADING -> {
                    binding.clProgressBar.visibility = View.VISIBLE
                    binding.clData.visibility = View.GONE
                    binding.clErrorText.visibility = View.GONE
                }

                LoadState.LOADED -> {
                    promoCode = viewModel.promoCode
                    promoDescription = viewModel.formHint

                    binding.tvTitle.text = viewModel.formText
                    binding.btnPromoCode.text = promoCode

                    binding.clProgressBar.visibility = View.GONE
                    binding.clData.visibility = View.VISIBLE
                    binding.clErrorText.visibility = View.GONE
                }

                // All three error states share one layout. Only ERROR_INTERNET uses the string
                // resource, and the other two show a fixed text.
                LoadState.ERROR, LoadState.ERROR_INTERNET, LoadState.FATAL_ERROR -> {
                    binding.clProgressBar.visibility = View.GONE
                    binding.clData.visibility = View.GONE
                    val message =
                        if (state == LoadState.ERROR_INTERNET) {
                            getString(R.string.bad_internet)
                        } else {
                            "Ошибка получения данных"
                        }
                    binding.tvError.text = message

                    binding.clErrorText.visibility = View.VISIBLE
                    // The same message appears in the error block and also as a toast.
                    showToast(message)
                }

                else -> {}
            }
        }
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun copyPromoCode(view: View): Boolean {
        val clipboard = mainActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the cached code on the clipboard as plain text under a fixed label.
        val clip = ClipData.newPlainText("dostavkin", promoCode)
        clipboard.setPrimaryClip(clip)

        showToast("Промокод скопирован")
        return true
    }

    private fun sharePromoCode(view: View) {
        // The cached code is inserted into the link inside the share text.
        val shareText = "Закажите доставку в сервисе «Доставкин» со скидкой 20%: https://dostavkin.example/order/addPublicDelivery?promocode=$promoCode"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareText)

        // The chooser lets the user pick the receiving app each time instead of relying on a
        // default handler.
        startActivity(Intent.createChooser(intent, "Поделиться промокодом"))
    }
}
