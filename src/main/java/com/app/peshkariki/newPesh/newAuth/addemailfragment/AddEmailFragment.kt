/*
 * Lets the user save an email to their profile or skip this step. After the view is created, the
 * fragment injects its factory, gets an activity-scoped view model, wires both buttons and starts
 * observing state. A valid email is sent to the view model, and the state that comes back is shown
 * as a toast. Success and skip both navigate on, passing the incoming type argument along.
 */
package com.app.peshkariki.newPesh.newAuth.addemailfragment

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BindingFragment
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentAddEmailBinding
import app.ui.extensions.showToast
import app.viewmodel.factory.AddEmailFragmentArgs
import app.viewmodel.factory.AddEmailViewModelFactory
import javax.inject.Inject

class AddEmailFragment: BindingFragment<FragmentAddEmailBinding>(FragmentAddEmailBinding::inflate) {

    companion object

    @Inject
    lateinit var viewModelFactory: AddEmailViewModelFactory

    private val navArgs: AddEmailFragmentArgs by navArgs<AddEmailFragmentArgs>()


    private lateinit var viewModel : AddEmailFragmentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)
        // Injection on the line above must run first, or the lateinit factory throws; scoping to
        // the activity keeps the view model and its last state across recreated views.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(AddEmailFragmentViewModel::class.java)

        binding.addEmailButton.setOnClickListener { onSaveClicked(it) }
        binding.skipText.setOnClickListener { onNextClicked(it) }
        observeState()
    }


    private fun onSaveClicked(view: View) {
        // Invalid input is stopped here and never reaches the view model; for example, "abc" only
        // shows a toast.
        if (isValidEmail(binding.tietAddEmail)){
            val email = binding.tietAddEmail.text
            viewModel.editEmailProfile(email.toString())

        } else {
            showToast(getString(R.string.invalid_email))
        }
    }

    private fun onNextClicked(view: View) {
        navigateToHelloClient()
    }


    private fun observeState() {
        // Tied to the view lifecycle so the observer goes away with the view; LiveData hands the
        // latest state to a new observer. That replayed state was handled by an earlier view, so
        // it is skipped.
        val replayed = viewModel.stateLiveData.value
        // Only the first delivery can count as a replay, so a later equal value, such as a second
        // identical Error, is still shown.
        var firstDelivery = true
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            val isReplay = firstDelivery && replayed != null && it == replayed
            firstDelivery = false
            if (isReplay) return@observe
            when (it) {
                AddEmailState.Success -> {
                    showToast(getString(R.string.data_save_successfully))
                    navigateToHelloClient()
                }
                is AddEmailState.Error -> showToast(it.messageError)
                AddEmailState.NoConnection -> showToast(getString(R.string.no_internet_connection))
                AddEmailState.FatalError -> showToast(getString(R.string.error))
                else -> {}
            }
        }
    }


    private fun isValidEmail(text: EditText): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(text.text.toString()).matches()
    }

    private fun navigateToHelloClient(){
        // Reads the type argument this fragment was opened with and forwards it unchanged.
        val direction = AddEmailDirections.toAction(navArgs.type)
        findNavController().navigate(direction)
    }
}
