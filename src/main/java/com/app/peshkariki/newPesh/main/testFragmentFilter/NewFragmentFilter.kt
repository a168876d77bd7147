/*
 * Shows the order filter screen and keeps its controls in step with a view model. Taps and slider
 * moves go to ViewModelFilter, and the screen redraws from the view model's premium state and
 * filter settings. onViewCreated injects the factory, builds the view model, then wires listeners
 * and observers, so binding and viewModel exist before any callback runs. The price and weight
 * sliders and the hidden-order reset are dimmed or hidden unless the loaded premium info is
 * active. Tapping the locked area opens a bottom sheet that observes the same state to show
 * premium details, a countdown and a switch; the fragment and sheet share countDownTimer and
 * mainActivity.settings.
 */
package com.app.peshkariki.newPesh.main.testFragmentFilter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentFilterBinding
import app.ui.binding.PlugPremiumSheetBinding
import com.app.peshkariki.mainactivity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.BindingFragment
import app.dialog.DialogBuilder
import app.navigation.NavigationHelper
import app.ui.extensions.showToast
import app.dialog.DialogSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.viewmodel3.ViewModelFactory2

class NewFragmentFilter  : BindingFragment<FragmentFilterBinding>(FragmentFilterBinding::inflate) {

    /**
     * Filled by appComponent.inject in onViewCreated, and must be set before ViewModelProvider
     * reads it on the next line there.
     */
    lateinit var factory: ViewModelFactory2
    private lateinit var viewModel: ViewModelFilter

/**
 * Holds at most one running countdown. A new Success in the premium sheet cancels it and replaces
 * it, and onDestroyView cancels it.
 */
var countDownTimer: CountDownTimer? = null

    private fun setupClickListeners() {

        with(binding) {
            backIcon.setOnClickListener {
                NavigationHelper.findNavController(this@NewFragmentFilter).navigateUp()
            }

            // Each view passes a fixed option index to the view model as it stands. The
            // filterSettings observer then redraws the icons and chips from the settings that come
            // back.
            filterFoot.setOnClickListener { viewModel.toggleOption(0) }
            smallCarFilter.setOnClickListener { viewModel.toggleOption(1) }
            middleCarFilter.setOnClickListener { viewModel.toggleOption(2) }
            largeCarFilter.setOnClickListener { viewModel.toggleOption(3) }

            todayFilter.setOnClickListener { viewModel.toggleOption(7) }
            tomorrowFilter.setOnClickListener { viewModel.toggleOption(8) }
            allDaysFilter.setOnClickListener { viewModel.toggleOption(6) }


            resetButton.setOnClickListener {

                // The outcome arrives as PremiumState.Unknown, which hides the whole reset section
                // and re-enables the button.
                viewModel.clearHiddenOrder()

            }
        }

    }

    override fun onDestroyView() {
        // Stops the countdown before the views go away, so onTick no longer writes into the
        // sheet's switch after teardown.
        countDownTimer?.cancel()
        super.onDestroyView()

    }

    /**
     * The three sliders report differently: payment reports on every change, while weight and
     * price report once, when the finger lifts.
     */
    private fun setupSeekBars() {

        binding.paymentSlider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for user drags and for programmatic changes too, including the progress set
                // by the filterSettings observer.
                viewModel.setFilterValueWithLabel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // A new touch first sends 0, and the drag values follow it.
                viewModel.setFilterValueWithLabel(0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })


        binding.weightSlider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Writes the same progress back, so nothing reaches the view model during the
                // drag.
                binding.weightSlider.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The weight is sent only on release, with the slider's final progress.
                seekBar?.let { viewModel.onWeightChanged(it.progress) }
            }
        })



        binding.priceSlider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.priceSlider.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The price is sent only on release, through setFilterValue rather than the
                // labelled variant the payment slider uses.
                seekBar?.let { viewModel.setFilterValue(it.progress) }
            }
        })
    }

// Formats milliseconds as HH:MM:SS.
private fun formatTime(timeMillis: Long): String {

    // Integer division throughout. For example, 3,725,000 ms gives 3725 s; then 3725 / 3600 = 1,
    // leaving 125; then 125 / 60 = 2, leaving 5; the result is "01:02:05".
    var seconds = timeMillis / 1000
    var minute = ((seconds / 3600))
    seconds -= minute * 3600
    val hour = ((seconds / 60))
    seconds -= hour * 60

    // Padding only adds a leading zero to a single digit, so 100 hours or more keep every digit,
    // as in "100:00:00".
    var timeHourText = "$minute"

    if (timeHourText.length == 1) {
        timeHourText = "0$timeHourText"
    }

    var timeMinuteText = "$hour"

    if (timeMinuteText.length == 1) {
        timeMinuteText = "0$timeMinuteText"
    }

    var timeSecondText = "$seconds"

    if (timeSecondText.length == 1) {
        timeSecondText = "0$timeSecondText"
    }

    return "$timeHourText:$timeMinuteText:$timeSecondText"
}
    /**
     * Builds the premium bottom sheet and drives it from the same state LiveData the screen uses.
     * getFilter reloads the data, and a sheet-specific observer fills the sheet on Success. The
     * switch either asks for confirmation or toggles premium directly. On dismiss, the observer is
     * removed and the filter is reloaded.
     */
    private fun showPremiumDialog() {

        viewModel.getFilter()

        val promptsDialog = BottomSheetDialog(requireContext())
        // Inflated with a null parent because the view is handed to the dialog through
        // setContentView.
        val dialogView = PlugPremiumSheetBinding.bind(layoutInflater.inflate(R.layout.fragment_bottom_sheet_plug_premium, null))
        promptsDialog.setCancelable(true)
        promptsDialog.setContentView(dialogView.getRoot())
        // Captured by the switch handler below. It stays empty until the first Success in this
        // sheet fills it, so an earlier tap shows an empty confirmation message.
        var descriptionPlugPremium = ""

        dialogView.switchPremium.setOnClickListener {
            // When premiumState is not 1, enabling needs confirmation. Otherwise the switch flips
            // premium, sending true when settings.premium is 0 and false for any other value.
            if (mainActivity.settings.premiumState != 1) {
                context?.let { ctx ->
                    DialogBuilder(ctx, this@NewFragmentFilter).show {
                        title(text = "Премиум-аккаунт")
                        message(text = descriptionPlugPremium)
                        positiveButton(text = "Подключить") {
                            viewModel.changePremium(true)
                            promptsDialog.dismiss()
                        }
                        negativeButton(R.string.cancel) {
                            dismiss()
                            // Cancelling puts the switch back to match premiumState, undoing the
                            // check the tap just made.
                            dialogView.switchPremium.isChecked = mainActivity.settings.premiumState == 1
                        }
                    }
                }
            } else {
                if (mainActivity.settings.premium == 0) {
                    viewModel.changePremium(true)
                } else {
                    viewModel.changePremium(false)
                }
            }
        }

        // Each call adds another observer on the same state, tied to the view lifecycle and
        // removed when this dialog is dismissed, alongside the one registered in observeViewModel.
        val dialogObserver = Observer<PremiumState> { state ->
            when (state) {
                PremiumState.Loading -> {
                    with(binding) {
                        progressBarReload.visibility = View.GONE
                    }
                    dialogView.progressBar.visibility = View.VISIBLE
                    dialogView.switchPremium.visibility = View.GONE
                    dialogView.description2.visibility = View.GONE
                    dialogView.descriptionPlugPremium.visibility = View.GONE
                }

                is PremiumState.Success -> {
                    with(binding) {
                        progressBarReload.visibility = View.GONE
                    }
                    dialogView.progressBar.visibility = View.GONE
                    dialogView.switchPremium.visibility = View.VISIBLE
                    dialogView.description2.visibility = View.VISIBLE
                    dialogView.descriptionPlugPremium.visibility = View.VISIBLE

                    // Writes the loaded values into mainActivity.settings, which the switch
                    // handler above reads on the next tap.
                    dialogView.switchPremium.isChecked = state.premium == "1"
                    mainActivity.settings.premiumState = state.premiumInfo.isActive
                    mainActivity .settings.premium = state.premium.toInt()

                    // Cancels any earlier countdown so that only one timer writes to the switch
                    // text.
                    countDownTimer?.cancel()

                    // The duration is the end time minus now. An end time 90 s ahead gives a first
                    // tick showing "00:01:30". An end time already past gives a non-positive
                    // duration, so Android's CountDownTimer goes straight to onFinish.
                    countDownTimer = object : CountDownTimer(
                        state.premiumInfo.overTime.time - System.currentTimeMillis(),
                        1000
                    ) {

                        override fun onTick(millisUntilFinished: Long) {
                            val remainingTime = formatTime(millisUntilFinished)

                            // Checks the fragment's lifecycle, not the dialog's, so while the
                            // fragment is only created or stopped the tick is dropped.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                                dialogView.switchPremium.text = "[$remainingTime]"

                            }
                        }

                        override fun onFinish() {

                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                                dialogView.switchPremium.text = ""

                            }
                        }
                    }.start()

                    // Builds the title line followed by one bullet line per advantage, skipping
                    // empty entries. A title T with advantages a, "", b gives "T\n● a\n● b\n".
                    val stringBuilder = java.lang.StringBuilder()
                    stringBuilder.append(state.premiumInfo.premiumTitle + "\n")
                    for (i in state.premiumInfo.premiumListAdvantages){
                        if (i != ""){
                            stringBuilder.append("● $i\n")
                        }
                    }
                    dialogView.descriptionPlugPremium.text = stringBuilder.toString()
                    dialogView.description2.text = state.premiumInfo.description

                    // Kept for the confirmation dialog the switch opens.
                    descriptionPlugPremium = state.premiumInfo.description
                }

                is PremiumState.SuccessChangePremium -> {
                    // Dismissing triggers the listener below, which detaches this observer and
                    // reloads the filter.
                    promptsDialog.dismiss()
                }

                PremiumState.Refreshing -> {
                    with(binding) {
                        progressBarReload.visibility = View.GONE
                    }
                    dialogView.progressBar.visibility = View.VISIBLE
                    dialogView.switchPremium.visibility = View.GONE
                    dialogView.description2.visibility = View.GONE
                    dialogView.descriptionPlugPremium.visibility = View.GONE
                }

                PremiumState.Idle -> {

                }

                PremiumState.Error -> {

                }

                PremiumState.Empty -> {
                    dialogView.progressBar.visibility = View.GONE
                    dialogView.switchPremium.visibility = View.VISIBLE
                    dialogView.description2.visibility = View.VISIBLE
                    dialogView.descriptionPlugPremium.visibility = View.VISIBLE
                }

                PremiumState.Hidden -> {

                }

                PremiumState.Unknown -> {

                }
            }
        }
        // LiveData hands the newly added observer the current state at once, so the sheet reflects
        // whatever state is already loaded.
        viewModel.state.observe(viewLifecycleOwner, dialogObserver)

        // The toast is shown only while the fragment still has a context.
        viewModel.observeEvents(viewLifecycleOwner) { notify ->
            if (context != null) {
                showToast(notify.message)
            }
        }

        promptsDialog.show()

        // Removing the observer stops later states from touching this sheet's views. getFilter
        // then reloads, so the main observer redraws the screen with any premium change.
        promptsDialog.setOnDismissListener {
            viewModel.state.removeObserver(dialogObserver)
            viewModel.getFilter()
        }
    }

/**
 * Opacity used for the premium-only controls while they are locked.
 */
private val alpha = 0.7f

    /**
     * Picks the phrase by count: 2, 3 and 4 use one word form, counts above 4 use another, and
     * everything else (1, 0 or negatives) uses the singular phrasing. For example, 3 gives "скрыто
     * 3 заказа." and 7 gives "скрыто 7 заказов.".
     */
    private fun formatHiddenOrders(count: Int): String {
        return when {
            count == 2 -> "скрыто $count заказа."
            count == 3 -> "скрыто $count заказа."
            count == 4 -> "скрыто $count заказа."
            count > 4 -> "скрыто $count заказов."
            else -> "скрыт $count заказ."
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {

        // Sets the weight slider's upper bound. SeekBar clamps a progress that is higher than the
        // new max.
        viewModel.maxWeight.observe(viewLifecycleOwner) { maxWeight ->
            binding.weightSlider.max = maxWeight
        }

        // Drives the main screen. Loading hides content and disables reset, Success unlocks or
        // locks the premium controls, Idle shows the empty layout with a network toast, Hidden
        // reports a failed save, and Unknown reflects a completed reset.
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                PremiumState.Loading -> {
                    with(binding) {
                        resetButton.isClickable = false
                        scrollView.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                        emptyLayout.visibility = View.GONE
                        progressBarReload.visibility = View.GONE
                    }
                }

                is PremiumState.Success -> {
                    with(binding) {
                        progressBarReload.visibility = View.GONE
                        resetButton.isClickable = true
                        scrollView.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE

                        // Only isActive values 1 and 0 are handled. Any other value leaves the
                        // sliders, reset section and alpha as they were.
                        if (state.premiumInfo.isActive == 1) {

                            // The reset section appears only when some orders are hidden. Its text
                            // is resetDescription, then the count phrase, then resetDescription2,
                            // with single spaces between them.
                            if (state.hiddenOrder != 0){

                                resetButton.visibility = View.VISIBLE
                                resetDescription.visibility = View.VISIBLE
                                titleReset.visibility = View.VISIBLE

                                val stringBuilder = StringBuilder()
                                stringBuilder.append(getString(R.string.resetDescription))
                                stringBuilder.append(" ")
                                stringBuilder.append(formatHiddenOrders(state.hiddenOrder))
                                stringBuilder.append(" ")
                                stringBuilder.append(getString(R.string.resetDescription2))

                                resetDescription.text = stringBuilder.toString()


                            }else{

                                resetButton.visibility = View.GONE
                                resetDescription.visibility = View.GONE
                                titleReset.visibility = View.GONE

                            }

                            lock.visibility = View.GONE

                            priceFilterLabel.alpha = 1f
                            priceSlider.alpha = 1f
                            selectedPriceLabel.alpha = 1f
                            selectedWeightLabel.alpha = 1f
                            weightSlider.alpha = 1f
                            weightFilterLabel.alpha = 1f

                            priceSlider.isEnabled = true
                            weightSlider.isEnabled = true
                        } else if (state.premiumInfo.isActive == 0) {
                            resetButton.visibility = View.GONE
                            resetDescription.visibility = View.GONE
                            titleReset.visibility = View.GONE
                            priceFilterLabel.alpha = alpha
                            priceSlider.alpha = alpha
                            selectedPriceLabel.alpha = alpha
                            selectedWeightLabel.alpha = alpha
                            weightSlider.alpha = alpha
                            weightFilterLabel.alpha = alpha

                            priceSlider.isEnabled = false
                            weightSlider.isEnabled = false

                            // The taps that open the premium sheet are wired only in this locked
                            // branch.
                            clPremFilter.setOnClickListener {
                                showPremiumDialog()
                            }

                            llTitlePremFilter.setOnClickListener {
                                showPremiumDialog()
                            }
                        }
                    }
                }

                PremiumState.Idle -> {
                    with(binding) {
                        scrollView.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        progressBarReload.visibility = View.GONE
                        emptyLayout.visibility = View.VISIBLE
                        // Idle is treated as a failed load: the content is hidden, the empty
                        // layout is shown and the network toast appears.
                        showToast(getString(R.string.bad_internet))
                    }
                }

                PremiumState.Empty -> {
                    binding.scrollView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.progressBarReload.visibility = View.GONE

                }

                PremiumState.Error -> {
                    with(binding) {
                        progressBarReload.visibility = View.GONE
                        progressBar.visibility = View.GONE

                    }
                }

                PremiumState.Refreshing -> {

                    binding.scrollView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.progressBarReload.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.VISIBLE

                }

                PremiumState.Hidden -> {

                    binding.progressBarReload.visibility = View.GONE
                    // A pending error message is shown once in a sheet. Without one, a generic
                    // save-failure toast is shown instead.
                    if (viewModel.errorMessage != "") {
                        context?.let {
                            val dialog = DialogSheet(it)
                            dialog.title(text = getString(R.string.error))
                            dialog.message(text = viewModel.errorMessage)
                            dialog.positiveButton(text = getString(R.string.close)) {
                                dialog.dismiss()
                            }

                            // Binds the dialog to the fragment's lifecycle through the
                            // material-dialogs lifecycle extension.
                            dialog.lifecycleOwner(this@NewFragmentFilter)

                            dialog.show()
                        }

                        // Cleared so that a later Hidden state with no new message falls through
                        // to the toast.
                        viewModel.errorMessage = ""
                    } else {

                        showToast("Не удалось сохранить настройки")

                    }
                }

                PremiumState.Unknown -> {

                    // Reached after clearHiddenOrder. It re-enables the button, confirms with a
                    // toast and hides the reset section, since no hidden orders remain.
                    binding.resetButton.isClickable = true

                    showToast("Скрытые заказы возвращены")

                    with(binding) {
                        resetButton.visibility = View.GONE
                        resetDescription.visibility = View.GONE
                        titleReset.visibility = View.GONE


                        scrollView.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        progressBarReload.visibility = View.GONE

                    }
                }

                is PremiumState.SuccessChangePremium -> {
                    // After a premium change, the filter is reloaded so the next Success redraws
                    // the locked or unlocked controls.
                    viewModel.getFilter()
                }

            }
        }

        // Redraws every control from the loaded settings. A null value is ignored.
        viewModel.filterSettings.observe(viewLifecycleOwner) { settings ->
            settings ?: return@observe

            binding.weightSlider.progress = settings.maxWeight
            // Integer division, so a maxWeight of 2500 shows as 2 in the label.
            binding.selectedWeightLabel.text =
                getString(R.string.filter_selected_weight_template, settings.maxWeight / 1000)

            // The priceSlider max is 1000, set in onViewCreated, so a larger minPrice is shown at
            // the slider's end.
            binding.priceSlider.progress = settings.minPrice
            binding.selectedPriceLabel.text =
                getString(R.string.filter_selected_price_template, settings.minPrice)

            binding.footIcon.setImageResource(
                if (settings.foot == 1) R.drawable.food_on else R.drawable.food_off
            )
            binding.smallCarIcon.setImageResource(
                if (settings.car == 1) R.drawable.small_on else R.drawable.small_off
            )
            binding.middleCarIcon.setImageResource(
                if (settings.middleCar == 1) R.drawable.midle_on else R.drawable.midle_off
            )
            binding.largeCarIcon.setImageResource(
                if (settings.bigCar == 1) R.drawable.big_on else R.drawable.big_off
            )

            // orderDayVisible 2, 3 and 1 check today, tomorrow and all days. Any other value
            // leaves all three unchecked.
            binding.todayFilter.isChecked = settings.orderDayVisible == 2
            binding.tomorrowFilter.isChecked = settings.orderDayVisible == 3
            binding.allDaysFilter.isChecked = settings.orderDayVisible == 1

            binding.selectedPaymentLabel.text = settings.minPriceString
            // A progress that differs from the current one fires the payment listener's
            // onProgressChanged, which sends the value to setFilterValueWithLabel.
            binding.paymentSlider.progress = settings.minPrice

            // Called after every non-null settings emission, once the controls are updated.
            viewModel.onSaveSetting()
        }
    }
    lateinit var mainActivity : MainActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned only when the host is MainActivity. Otherwise, the later reads in the premium
        // code throw UninitializedPropertyAccessException.
        if(context is MainActivity ) mainActivity = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because the ViewModelProvider call needs factory to be set.
        val app = activity?.application as MyApplication
        app.appComponent.inject(this)
        viewModel = ViewModelProvider(this, factory).get(ViewModelFilter::class.java)
        // Set before the listeners and observers are registered, so the first progress the
        // settings apply is clamped to 0..1000.
        binding.priceSlider.max = 1000
        setupClickListeners()
        setupSeekBars()
        observeViewModel()

    }
}
