/*
 * Runs a three-step self-employment setup screen from states sent by a view model shared with the
 * activity. onViewCreated injects the factory, asks for the user and observes the state. Each
 * state shows either the progress bar, a blocking download dialog, one step panel or a snackbar.
 * Each step panel fills its fields from the user's saved self-employed data and points the single
 * shared button at the matching view-model call. A broadcast receiver (active between onResume and
 * onPause) and the launching intent's "type" extra both reload the user when the type is "14".
 */
package com.app.peshkariki.Fragment.lanlaRia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BindingFragment
import app.dialog.DialogBuilder
import com.app.peshkariki.Model.User
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.LanlaRiaBinding
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.main.talbeNex.SelfEmployed
import com.google.android.material.snackbar.Snackbar
import app.dialog.DialogSheet
import app.ui.extensions.showToast
import app.ui.input.Validatable
import javax.inject.Inject
import app.navigation.NavigationHelper
import lanlaria.LanlaRiaViewModel
import app.profile2.InstructionState
import app.viewmodel3.ViewModelFactory

/**
 * Satisfies Validatable through isValid, which both the back arrow and step 4 use to leave the
 * screen.
 */
class LanlaRiaFragment: BindingFragment<LanlaRiaBinding>(LanlaRiaBinding::inflate),
    Validatable {
    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Built once in onViewCreated and then reused on later view creations because of the null
     * check; onResume registers it and onPause unregisters it, so each pause undoes one resume.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * Set only in onAttach when the host is MainActivity; onResume and onPause use it to register
     * and unregister the receiver.
     */
    private lateinit var mainActivity: MainActivity
    private lateinit var viewModel: LanlaRiaViewModel
    /**
     * Kept so that every later state can dismiss the download dialog before showing its own view.
     */
    private var dialog: DialogSheet? = null

    /**
     * Hides all three panels and the button until a step state arrives.
     */
    private fun showLoading() {
        binding.progressBarMain.visibility = View.VISIBLE
        binding.llStepOne.visibility = View.GONE
        binding.llStepTwo.visibility = View.GONE
        binding.llStepThree.visibility = View.GONE
        binding.buttonNext.visibility = View.GONE
    }

    private fun bindUser(user: User) {
        binding.tvStatus.visibility = if (user.fns.fnsMessage != null) View.VISIBLE else View.GONE
        // When the message is null the view is hidden and the elvis return leaves the earlier text
        // in place rather than clearing it.
        binding.tvStatus.text = user.fns.fnsMessage ?: return
    }

    /**
     * Each show method sets a new listener on the same button, so only the latest step's action
     * runs on a tap.
     */
    private fun showStepOne(employed: SelfEmployed) {
        binding.tvStepNumber.text = getString(R.string.step_one_title)
        binding.tvStepDescription.text = getString(R.string.step_one_description_self)

        binding.llStepOne.visibility = View.VISIBLE
        binding.llStepTwo.visibility = View.GONE
        binding.llStepThree.visibility = View.GONE

        binding.progressBarMain.visibility = View.GONE

        binding.buttonNext.visibility = View.VISIBLE
        binding.buttonNext.text = getString(R.string.continu)
        binding.buttonNext.setOnClickListener {
            // Only a text of exactly 12 characters is sent; for example, a 10-digit entry shows
            // the incorrect-INN toast and calls nothing.
            if (binding.etInn.text?.length == 12) {
                if (binding.etInn.text == null) {
                    showToast("Вы не ввели ИНН")
                } else {
                    viewModel.fnsBind(binding.etInn.text.toString())
                }
            } else {
                showToast("ИНН указан не корректно")
            }
        }
        // Fills the field only when a value is saved, so an empty saved INN leaves whatever the
        // user typed.
        if (employed.inn != "") {
            binding.etInn.setText(employed.inn)
        }

        binding.tvWarning.text = getString(R.string.warning_self)
    }

    private fun showStepThree() {
        binding.tvStepNumber.text = getString(R.string.step_three_title)
        binding.tvStepDescription.text = getString(R.string.step_three_description_self)

        binding.llStepOne.visibility = View.GONE
        binding.llStepTwo.visibility = View.GONE

        binding.progressBarMain.visibility = View.GONE

        binding.llStepThree.visibility = View.VISIBLE
        binding.buttonNext.visibility = View.VISIBLE
        binding.tvDescriptionBottom.text = getString(R.string.self_bottom)
        binding.buttonNext.text = "Перейти в \"Мой налог\""
        binding.buttonNext.setOnClickListener {
            // Returns null when no app with that package is installed, which leads to the toast
            // and the browser fallback below.
            val intent = requireContext().packageManager.getLaunchIntentForPackage("com.gnivts.selfemployed")
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (intent != null) {
                requireContext().startActivity(intent)
            } else {
              showToast("Установите приложение \"Мой налог\"")
              startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://lknpd.nalog.ru")))
            }
        }
    }
    /**
     * Second step: collects the BIK and checking account, then saves them together with the INN
     * from step one.
     */
    private fun showStepTwo(employed: SelfEmployed) {
        binding.tvStepNumber.text = getString(R.string.step_two_title)
        binding.tvStepDescription.text = getString(R.string.step_two_description_self)

        binding.llStepOne.visibility = View.GONE
        binding.llStepTwo.visibility = View.VISIBLE
        binding.llStepThree.visibility = View.GONE

        binding.progressBarMain.visibility = View.GONE

        binding.buttonNext.visibility = View.VISIBLE
        binding.buttonNext.text = getString(R.string.continu)
        binding.buttonNext.setOnClickListener {
            // The checks run in order: account length, then BIK length. A 20-digit account with an
            // 8-character BIK reports the BIK. Only a 20-character account and a 9-character BIK
            // reach saveSetting.
            when {
                binding.etCheckingAcc.text?.length != 20 -> {
                    showToast("Расчетный счет указан не корректно")
                } binding.etBik.text?.length != 9 -> {
                showToast("БИК указан не корректно")
            }
                binding.etBik.text == null -> {
                    showToast("Вы не ввели БИК")
                }
                binding.etCheckingAcc.text == null -> {
                    showToast("Вы не ввели расчетный счет")
                }
                else -> {
                    // The INN comes from the step-one field, which is hidden but still in the
                    // layout, so the value entered earlier is sent along with the bank details.
                    viewModel.saveSetting(
                        binding.etInn.text.toString(),
                        binding.etBik.text.toString(),
                        binding.etCheckingAcc.text.toString()
                    )
                }
            }
        }

        // Same fill-only-when-saved rule as step one, applied to each field separately.
        if (employed.bik != "") {
            binding.etBik.setText(employed.bik)
        }
        if (employed.checkingAcc != "") {
            binding.etCheckingAcc.setText(employed.checkingAcc)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; receiver is non-null here because onViewCreated
        // runs before the first resume.
        mainActivity.unregisterReceiver(receiver!!)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("com.app.peshkariki.DISPLAY_MESSAGE")

        // On API 33 and above, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from
        // reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mainActivity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mainActivity.registerReceiver(receiver, filter)
        }

        // Reads the activity's launch extras, so while that intent carries type "14", every resume
        // reloads the user.
        val bundle = requireActivity().intent?.extras
        if (bundle != null) {
            val type = bundle.getString("type")
            if (type == "14") {
                viewModel.getUser()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        // Scoped to the activity, so the state outlives this fragment's view and is shared with
        // any other user of the same activity scope.
        viewModel = ViewModelProvider(requireActivity(), factory)[LanlaRiaViewModel::class.java]
        viewModel.getUser()

        if (receiver == null) {
            // Reloads the user when a message of type "14" is broadcast
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    val bundle = intent?.extras
                    val message = bundle!!.getString("type")
                    if (message != null && message == "14") {
                        viewModel.getUser()
                    }
                }
            }
        }
        // The back arrow goes through isValid, which resets the view model before leaving.
        binding.imageViewBack.setOnClickListener {
            isValid()
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Idle shows the loading layout until a step state replaces it.
                InstructionState.Idle -> {
                    dialog?.dismiss()
                    showLoading()
                }
                InstructionState.DownloadProgress -> {
                    binding.progressBarMain.visibility = View.GONE
                    // The dialog cannot be cancelled, so it stays until a later state dismisses
                    // it; with no context the field becomes null.
                    dialog = context?.let {
                        DialogBuilder(it, this)
                            .show {
                                title(text = context.getString(R.string.download))
                                message(
                                    text = "Подождите, происходит загрузка данных.."
                                )
                                cancelable(false)
                            }
                    }

                }
                is InstructionState.Instruction2 -> {
                    dialog?.dismiss()
                    bindUser(state.user)
                    // Steps 1–3 pick a panel. Step 4 means the flow is done and leaves the screen
                    // through isValid.
                    when (state.step) {
                        1 -> showStepOne(state.user.selfEmployedData!!)
                        2 -> showStepTwo(state.user.selfEmployedData!!)
                        3 -> showStepThree()
                        4 -> isValid()
                    }
                }
                is InstructionState.Refresh -> {
                    dialog?.dismiss()
                    // Unlike Instruction2, Refresh does not rebind the status text and has no step
                    // 4.
                    when (state.step) {
                        1 -> showStepOne(state.user.selfEmployedData!!)
                        2 -> showStepTwo(state.user.selfEmployedData!!)
                        3 -> showStepThree()
                    }
                }
                is InstructionState.Error -> {
                    dialog?.dismiss()
                    binding.progressBarMain.visibility = View.GONE
                    // Shows the error text carried by the state.
                    Snackbar.make(
                        view,
                        state.error,
                        Snackbar.LENGTH_LONG
                    ) .show()
                }
                InstructionState.NoConnection -> {
                    dialog?.dismiss()
                    binding.progressBarMain.visibility = View.GONE
                    Snackbar.make(
                        view,
                        "Интернет не доступен",
                        Snackbar.LENGTH_LONG
                    ) .show()
                }
                InstructionState.FatalError -> {
                    dialog?.dismiss()
                    binding.progressBarMain.visibility = View.GONE
                    Snackbar.make(
                        view,
                        "Ошибка, обратитесь в службу поддержки",
                        Snackbar.LENGTH_LONG
                    ) .show()
                }
            }

        }
    }

    /**
     * Clears the view-model state before popping the screen and returns true in every case.
     */
    override fun isValid(): Boolean {
        viewModel.reset()
        NavigationHelper.from(this).navigateBack()
        return true
    }

    /**
     * The fragment expects a MainActivity host; with any other host, mainActivity is never set and
     * onResume cannot register the receiver.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }
}
