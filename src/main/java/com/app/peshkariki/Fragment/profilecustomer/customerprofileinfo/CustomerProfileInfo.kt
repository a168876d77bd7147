/*
 * Loads a customer's cashless company and billing details and shows them in editable text fields.
 * onAttach keeps the host activity. onViewCreated injects the factory, gets the activity-scoped
 * view model, wires the back button, starts observing state and then asks the view model to load.
 * Each state it receives either fills the fields, shows an error dialog or toast, or is ignored
 * while loading.
 */
package com.app.peshkariki.Fragment.profilecustomer.customerprofileinfo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.profile.viewmodel.ProfileViewModelFactory
import app.ui.BindingFragment
import app.ui.binding.ProfileCustomerEditBinding
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.Model.CashlessBilling
import com.app.peshkariki.Model.CashlessInfo
import com.app.peshkariki.mainactivity.MainActivity
import app.navigation.NavigationHelper
import javax.inject.Inject

class CustomerProfileInfo :
    BindingFragment<ProfileCustomerEditBinding>(ProfileCustomerEditBinding::inflate) {

    private lateinit var viewModel: CustomerProfileInfoViewModel

    private lateinit var mainActivity: MainActivity

    @Inject
    lateinit var factory: ProfileViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // Kept so that Error states can open the activity's error dialog; if the context is
            // not an Activity, this field stays uninitialised.
            mainActivity = context as MainActivity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication)
            .appComponent
            .inject(this)

        // The factory is lateinit and is only filled by the inject call above, so injection must
        // come first. Using the activity as owner means the view model and its last state outlive
        // this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), factory)[CustomerProfileInfoViewModel::class.java]

        binding.backImage.setOnClickListener { onBackClicked(it) }

        // Because the view model is activity-scoped, a state left from an earlier visit is
        // redelivered as soon as observation starts. The load below then replaces it.
        observeViewModel()

        viewModel.profileClientCash()
    }

    /**
     * Only non-null values are written, so a field whose value is null keeps whatever text it
     * already shows.
     */
    private fun updateBillingViews(cashlessBilling: CashlessBilling) {
        cashlessBilling.cashlessBillingBik?.let { binding.bikText.setText(it) }
        cashlessBilling.cashlessBillingCheckingAcc?.let { binding.rasCashText.setText(it) }
        cashlessBilling.cashlessBillingCorrespondentAcc?.let { binding.corCashText.setText(it) }
        cashlessBilling.cashlessBillingLegalAddress?.let { binding.addressText.setText(it) }
    }

    private fun updateCashlessViews(cashlessInfo: CashlessInfo) {
        cashlessInfo.cashlessName?.let { binding.companyText.setText(it) }
        cashlessInfo.cashlessInn?.let { binding.innText.setText(it) }
        cashlessInfo.cashlessKpp?.let { binding.kppText.setText(it) }
        cashlessInfo.cashlessOgrn?.let { binding.ogrnText.setText(it) }
        cashlessInfo.cashlessFio?.let { binding.directorText.setText(it) }
    }

    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is never touched without a view.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when(state) {
                is CustomerProfileState.SuccessProfileClientCash -> {
                    updateCashlessViews(state.cashlessInfo)
                    updateBillingViews(state.cashlessBilling)
                }
                is CustomerProfileState.Error -> mainActivity.showErrorDialog(state.messageError)
                is CustomerProfileState.NoConnectionState -> showToast(getString(R.string.no_internet_connection))
                is CustomerProfileState.FatalErrorState -> showToast(getString(R.string.error))
                else -> {} // LoadingState
            }
        }
    }

    /**
     * The clicked view is not used; navigateUp returns to the previous destination in the back
     * stack.
     */
    private fun onBackClicked(it: View) {
        NavigationHelper.navController(this).navigateUp()
    }
}
