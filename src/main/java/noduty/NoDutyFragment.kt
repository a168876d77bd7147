/*
 * Shows the duty tab of a courier who may not take duties yet. After injection and building the
 * view model, the fragment shows a loading indicator until the first tariff arrives. render then
 * hides it and fills the 4, 6 and 8 hour prices and the required rating. Two buttons navigate
 * through the activity's root_container controller, and any failure is logged. The rules link
 * opens in an outside browser, with a toast when no app can open it.
 */
package noduty

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.duty.DutyViewModelFactory
import app.logging.ErrorLogger
import app.noduty.NoDutyViewModel
import app.tariff.TariffConfig
import app.ui.BindingFragment
import app.ui.binding.NoDutyBinding
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import javax.inject.Inject

/**
 * The duty tab of a courier who may not take duties yet: what a shift pays, the rating duties
 * need, and the ways on (self-employment, the online check, the duty rules).
 */
class NoDutyFragment : BindingFragment<NoDutyBinding>(NoDutyBinding::inflate) {

    /**
     * Injected at the start of onViewCreated; the ViewModelProvider call needs it.
     */
    @Inject
    lateinit var factory: DutyViewModelFactory

    private lateinit var viewModel: NoDutyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory)[NoDutyViewModel::class.java]

        binding.becomeSelfEmployedButton.setOnClickListener {
            navigate(RootFragmentDirections.toTalbeNexInstructionFragment())
        }
        binding.passVerificationButton.setOnClickListener {
            navigate(RootFragmentDirections.toCheckOnlineProfileFragment())
        }
        binding.dutyCourLinkText.setOnClickListener { openDutyRules() }
        // Stays visible until the first tariff is delivered, and only render hides it.
        binding.loadingIndicator.visibility = View.VISIBLE
        viewModel.tariff.observe(viewLifecycleOwner, ::render)
    }

    private fun render(tariff: TariffConfig) {
        binding.loadingIndicator.visibility = View.GONE
        // A tariff without the "4" key shows just the label, without a price.
        binding.fourHoursPriceText.text = shiftPrice("4 часа", tariff.tariff["4"])
        binding.sixHoursPriceText.text = shiftPrice("6 часов", tariff.tariff["6"])
        binding.eightHoursPriceText.text = shiftPrice("8 часов", tariff.tariff["8"])
        // The rating is put into the text exactly as the tariff holds it.
        binding.dutyDescriptionText.text =
            "Дежурства доступны курьерам с рейтингом не ниже ${tariff.requiredRating}"
    }

    private fun shiftPrice(hours: String, price: String?) =
        if (price == null) hours else "$hours — ${getString(R.string.rubles, price)}"

    private fun navigate(directions: NavDirections) {
        try {
            // Uses the root container's controller, where the RootFragmentDirections actions are
            // defined.
            Navigation.findNavController(requireActivity(), R.id.root_container).navigate(directions)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun openDutyRules() {
        try {
            // Opens the duty rules in an outside app, and fails if no app can handle the link.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://delivery.example/dezhurnyj_kurier")))
        } catch (e: ActivityNotFoundException) {
            // Shown instead of a crash when no app can open the link.
            showToast(getString(R.string.no_browser))
        }
    }
}
