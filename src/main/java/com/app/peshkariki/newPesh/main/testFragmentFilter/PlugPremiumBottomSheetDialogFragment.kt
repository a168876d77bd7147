/*
 * Shows a bottom sheet where the user switches a premium option on or off, driven by states from
 * ViewModelFilter. onAttach keeps the hosting MainActivity, whose settings decide what a switch
 * click does and how the switch is reset after a cancelled dialog. onViewCreated injects the
 * factory, builds the view model and renders each PremiumState. A Success fills the texts, starts
 * a countdown to the premium end time and may close the sheet. A SuccessChangePremium reloads
 * through getFilter and marks the change, so the next Success pops back with a "premiumKey"
 * result; view model events appear as toasts.
 */
package com.app.peshkariki.newPesh.main.testFragmentFilter

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.PlugPremiumSheetBinding
import app.viewmodel3.ViewModelFactory
import app.ui.extensions.showToast
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import androidx.navigation.fragment.NavHostFragment

open class PlugPremiumBottomSheetDialogFragment :
    BottomSheetDialogFragment() {

    private lateinit var binding: PlugPremiumSheetBinding
    private lateinit var viewModel: ViewModelFilter

    /**
     * Assigned by appComponent.inject(this) in onViewCreated and read right after by
     * ViewModelProvider; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelFactory

    /**
     * Holds the one running countdown; it is replaced on every Success and cancelled in
     * onDestroyView so ticks stop with the view.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set in onAttach only when the host is a MainActivity; otherwise a switch click or the
     * dialog's cancel throws UninitializedPropertyAccessException when it reads settings.
     */
    private lateinit var mainActivity: MainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than in a view callback.
        setStyle(STYLE_NORMAL, R.style.PremiumBottomSheetTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlugPremiumSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling before the view goes keeps onTick and onFinish from writing into the binding
        // of a destroyed view.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Set by markPremiumChanged after a successful change; savePremiumKey reads it to decide
     * whether to leave the screen.
     */
    private var premiumChanged = false
    /**
     * Last description from a Success, reused as the confirm dialog's message; it is an empty
     * string until a Success arrives.
     */
    private var description = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        // Scoped to this fragment, so the view model lives as long as the sheet and not the
        // activity.
        viewModel = ViewModelProvider(this, factory)[ViewModelFilter::class.java]

        binding.switchPremium.setOnClickListener {
            // Passes whether settings.premiumState is 1; togglePremium then either changes the
            // value at once or asks first.
            togglePremium(mainActivity.settings.premiumState == 1)
        }

        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                PremiumState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.switchPremium.visibility = View.INVISIBLE
                    binding.title.visibility = View.INVISIBLE
                    binding.description2.visibility = View.INVISIBLE
                    binding.descriptionPlugPremium.visibility = View.INVISIBLE
                }

                // Unlike Loading, Refreshing leaves the title as it was while hiding the other
                // content.
                PremiumState.Refreshing -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.switchPremium.visibility = View.INVISIBLE
                    binding.description2.visibility = View.INVISIBLE
                    binding.descriptionPlugPremium.visibility = View.INVISIBLE
                }

                PremiumState.Empty -> {

                }

                PremiumState.Hidden -> {

                }

                PremiumState.Error -> {

                }

                PremiumState.Unknown -> {

                }

                is PremiumState.Success -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.switchPremium.visibility = View.VISIBLE
                    binding.title.visibility = View.VISIBLE
                    binding.description2.visibility = View.VISIBLE
                    binding.descriptionPlugPremium.visibility = View.VISIBLE
                    // The switch is checked only for the exact string "1"; any other value leaves
                    // it unchecked.
                    binding.switchPremium.setChecked(state.premium == "1")

                    countDownTimer?.cancel()
                    // Milliseconds left until the end time; for example an end 90 000 ms ahead
                    // makes the first tick show [00:01:30], then one tick per second. An end
                    // already passed gives zero or less and the timer finishes, clearing the text.
                    val time = state.premiumInfo.overTime.time - System.currentTimeMillis()
                    countDownTimer = object : CountDownTimer(time, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val hms = formatTime(millisUntilFinished)
                            // Writes only while the fragment is at least STARTED, so ticks that
                            // arrive in the background leave the UI alone.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                                binding.switchPremium.text = "[$hms]"
                            }
                        }

                        override fun onFinish() {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                                binding.switchPremium.text = ""
                            }
                        }
                    }.start()

                    // Title line plus one bullet per non-empty advantage; title "T" with ["a", "",
                    // "b"] gives "T\n● a\n● b\n".
                    val stringList = StringBuilder()
                    stringList.append(state.premiumInfo.premiumTitle + "\n")
                    // If iteration throws NullPointerException, it is logged and the text keeps
                    // the title and any bullets added before the throw.
                    try {
                        state.premiumInfo.premiumListAdvantages.forEach {
                            if (it != "") {
                                stringList.append("● $it" + "\n")
                            }
                        }
                    } catch (e: NullPointerException) {
                        ErrorLogger.log(e)
                    }

                    binding.descriptionPlugPremium.text = stringList.toString()

                    binding.description2.text = state.premiumInfo.description
                    description = state.premiumInfo.description
                    // Runs after the sheet is filled because it may pop the back stack and leave
                    // the screen.
                    savePremiumKey(state.premium,state.premiumInfo.isActive)
                }

                is PremiumState.SuccessChangePremium -> {
                    // Reloads the data; the Success that follows sees premiumChanged as true and
                    // pops back with the result.
                    viewModel.getFilter()
                    markPremiumChanged(true)
                }

                PremiumState.Idle -> {

                }
            }
        }
        viewModel.observeEvents(viewLifecycleOwner) { event ->
            if (context != null) {
                this.showToast(event.message)
            }
        }
    }

    // After a premium change, report it to the current back stack entry and leave the screen
    private fun savePremiumKey(premium: String, isActiv: Int) {
        // Sets "premiumKey" to true and calls popBackStack() only after a change made from this sheet.
        if (premiumChanged){
            NavHostFragment.findNavController(this).run {
                previousBackStackEntry?.savedStateHandle?.set("premiumKey", true)
                popBackStack()
            }
        }
    }


    /**
     * Splits milliseconds into hours, minutes and seconds, padding single digits to two; 3 725 999
     * ms gives 3725 s, so 1 h, 2 min, 5 s and "01:02:05". Hours are not capped, so 100 hours gives
     * "100:00:00".
     */
    private fun formatTime(ms: Long): String {
        var remaining = ms / 1000
        val hours = remaining / 3600
        remaining -= hours * 3600
        val minutes = remaining / 60
        remaining -= minutes * 60
        val seconds = remaining

        val hh = hours.toString().let { if (it.length == 1) "0$it" else it }
        val mm = minutes.toString().let { if (it.length == 1) "0$it" else it }
        val ss = seconds.toString().let { if (it.length == 1) "0$it" else it }

        return "$hh:$mm:$ss"
    }


    /**
     * premium is true when settings.premiumState is 1: then, with no dialog, the change requested
     * is true if settings.premium is 0 and false otherwise. When it is false, a confirm dialog
     * turns premium on, and cancel resets the switch to match premiumState.
     */
    private fun togglePremium(premium: Boolean) {
        if (premium) {
            if (mainActivity.settings.premium == 0) {
                viewModel.changePremium(true)
            } else {
                viewModel.changePremium(false)
            }
        } else {
            context?.let {
                DialogBuilder(it, this).show() {
                    title(text = "Премиум-аккаунт")
                    message(text = description)
                    positiveButton(text = "Подключить") {
                        viewModel.changePremium(true)
                    }
                    negativeButton(R.string.cancel) {
                        dismiss()
                        binding.switchPremium.setChecked(mainActivity.settings.premiumState == 1)
                    }
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    /**
     * In this file it is only called with true, so the flag stays set for the rest of the
     * fragment's life.
     */
    fun markPremiumChanged(changed: Boolean) {
        premiumChanged = changed
    }

}
