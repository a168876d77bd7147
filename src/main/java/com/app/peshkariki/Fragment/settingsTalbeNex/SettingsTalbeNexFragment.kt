/*
 * Lets the user view and save a БИК and a checking account number by turning each ViewState from
 * SettingsTalbeNexViewModel into progress-bar, field and toast changes. onViewCreated injects the
 * factory, gets the view model and subscribes to it. onResume then asks for a fresh load, and the
 * save button passes the current field text to saveSetting. The view model has to be obtained in
 * onViewCreated before onResume touches it.
 */
package com.app.peshkariki.Fragment.settingsTalbeNex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.peshkariki.MyApplication
import app.ui.BindingFragment
import app.navigation.NavigationHelper
import app.ui.binding.SettingsTalbeNexBinding
import app.ui.extensions.showToast
import app.viewmodel3.ViewModelFactory

class SettingsTalbeNexFragment :
    BindingFragment<SettingsTalbeNexBinding>(SettingsTalbeNexBinding::inflate) {

    /**
     * Filled by the appComponent.inject call in onViewCreated; because it is lateinit, reading it
     * before that call throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in observeViewModel. onResume can rely on it being set because onViewCreated always
     * runs before onResume.
     */
    private lateinit var viewModel: SettingsTalbeNexViewModel

    private fun observeViewModel() {
        // Scoped to the activity rather than the fragment, so the same instance and its last state
        // outlive this fragment's view being recreated.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SettingsTalbeNexViewModel::class.java]

        binding.imageViewBack.setOnClickListener(::onBackClick)

        // Observed with viewLifecycleOwner so the callback stops once the view is destroyed. Every
        // branch sets visibility and clickability explicitly because states can arrive in any
        // order.
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                // While loading, the inputs are hidden and only the progress bar shows.
                ViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.buttonsInput.visibility = View.GONE
                    binding.buttonSave.isClickable = true
                }

                is ViewState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonsInput.visibility = View.VISIBLE
                    binding.buttonSave.isClickable = true

                    // A field is overwritten only when the server returned a value. For example,
                    // Success(null, "123") leaves the БИК field as typed and fills the account
                    // field with 123.
                    state.bik?.let {
                        binding.tlBik.editText?.setText(it)
                    }
                    state.checkingAccount?.let {
                        binding.tlCheckingAccount.editText?.setText(it)
                    }
                }

                // Inputs stay visible, but the save button stops responding so a second tap cannot
                // start another request while one is running.
                ViewState.Saving -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonsInput.visibility = View.VISIBLE
                    binding.buttonSave.isClickable = false
                }

                ViewState.Saved -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonsInput.visibility = View.VISIBLE
                    binding.buttonSave.isClickable = true

                    showToast("Данные успешно сохранены!")
                }

                is ViewState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonsInput.visibility = View.VISIBLE
                    binding.buttonSave.isClickable = true

                    // The message text is shown exactly as it came from the repository result.
                    showToast(state.error)
                }

                ViewState.NoConnection -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonsInput.visibility = View.VISIBLE
                    binding.buttonSave.isClickable = true

                    showToast("Интернет не доступен")
                }

                ViewState.FatalError -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonsInput.visibility = View.VISIBLE
                    binding.buttonSave.isClickable = true

                    showToast("Ошибка, обратитесь в службу поддержки")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, on top of the load the view model starts when it is created, so
        // returning to the screen refreshes the fields from the server.
        viewModel.loadUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity?.application as MyApplication).appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        binding.buttonSave.setOnClickListener(::onSaveClick)
    }

    private fun onBackClick(view: View) {
        NavigationHelper.findNavController(this).navigateUp()
    }

    private fun onSaveClick(view: View) {
        val bik = binding.tlBik.editText?.text
        val checkingAccount = binding.tlCheckingAccount.editText?.text
        // The text is only checked for null, not for emptiness, so blank fields are sent on as
        // empty strings.
        if (bik != null && checkingAccount != null) {
            viewModel.saveSetting(bik.toString(), checkingAccount.toString())
        } else {
            showToast("Вы не заполнили поля БИК и расчетный счет")
        }
    }
}
