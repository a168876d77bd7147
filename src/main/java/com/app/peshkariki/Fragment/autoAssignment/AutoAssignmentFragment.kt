/*
 * Shows a switch for automatic assignment, a rules link and a description, and keeps the switch in
 * step with a view model and the host activity's settings. The view model is obtained after
 * dependency injection, and its description, screen state and one-off events are observed for the
 * view's lifetime. A switch click asks for confirmation before enabling and then sends the new
 * value through the view model; turning it off is sent at once. The Sending, Sent and Failed
 * states that follow show a blocking dialog, store the value in the activity settings, or put the
 * switch back.
 */
package com.app.peshkariki.Fragment.autoAssignment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BindingFragment
import app.ui.ViewEvent
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import app.ui.binding.AutoAssignmentBinding
import app.dialog.DialogBuilder
import app.viewmodel3.ViewModelFactory2
import app.navigation.NavigationHelper
import app.dialog.DialogSheet
import app.dialog.setTitle
import app.dialog.setMessage
import app.dialog.setPositiveButton
import app.dialog.setNegativeButton
import app.ui.extensions.showToast

class AutoAssignmentFragment :
    BindingFragment<AutoAssignmentBinding>(AutoAssignmentBinding::inflate) {

    /**
     * Filled by the application component's inject call in onViewCreated, and must be set before
     * the view model is requested.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity and outlives this fragment's view.
     */
    private lateinit var viewModel: AutoAssignmentViewModel
    private lateinit var mainActivity: MainActivity

    /**
     * Holds the dialog opened in the Sending state so that any later state can dismiss it.
     */
    private var dialog: DialogSheet? = null
    /**
     * Title for the Sending dialog, set in onSwitchClick to match the direction of the change.
     */
    private var statusMessage: String = ""

    // ── Lifecycle ────────────────────────────────────────────────────────────

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so viewModel is already assigned when loadProfile is
        // called.
        val mainActivity = activity as MainActivity
        // Shows the cached setting at once, before the profile reload; autoWork equal to 1 means
        // enabled.
        binding.switchAutoAssignment.isChecked = mainActivity.settings.autoWork == 1
        viewModel.loadProfile()
    }

    // ── Init ─────────────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity?.application as MyApplication)
            .appComponent.inject(this)

        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[AutoAssignmentViewModel::class.java]

        // Observers are attached only after viewModel is assigned, since bindViewModel reads it.
        bindViewModel()

        mainActivity = activity as MainActivity

        // Switch
        binding.switchAutoAssignment.setOnClickListener { onSwitchClick(it) }

        // Ссылка на правила
        val spannable = SpannableString("Подробные правила")
        // The span runs from 0 to the text length, so the whole label is styled as a link.
        spannable.setSpan(
            RulesLinkSpan(),
            0, spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.linkRules.text = spannable
        // Opening the rules goes through this listener, because the span's own onClick does
        // nothing.
        binding.linkRules.setOnClickListener { onRulesClick(it) }

        // Navigation
        binding.imageViewBack.setOnClickListener { onBackClick(it) }
    }

    // ── ViewModel ─────────────────────────────────────────────────────────────

    private fun bindViewModel() {

        // Описание автоназначения
        viewModel.autoAssignment.observe(viewLifecycleOwner) { description ->
            description?.let { binding.description.text = it }
        }

        // Состояние экрана
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {

                is AutoAssignmentState.Idle -> {
                    // Idle hides the content and shows only the progress bar, closing any dialog
                    // still open.
                    dialog?.dismiss()
                    binding.scrollRoot.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }

                is AutoAssignmentState.SuccessLoaded -> {
                    // Обновляем Settings в MainActivity
                    mainActivity.settings.autoWorkEnabled = state.autoWorkEnabled
                    mainActivity.refreshSettingsState()

                    // Только устанавливаем состояние без слушателя
                    setSwitchChecked(state.autoWork == 1)
                    // For example, autoWork 0 leaves the switch off and stores 0 in settings, and
                    // the activity is refreshed after each settings write.
                    mainActivity.settings.autoWork = state.autoWork
                    mainActivity.refreshSettingsState()

                    dialog?.dismiss()
                    binding.scrollRoot.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                is AutoAssignmentState.Sending -> {
                    // The dialog cannot be cancelled by the user, so it stays until a later state
                    // dismisses it.
                    dialog = DialogBuilder(requireContext(), this).show() {
                        setTitle(text = statusMessage)
                        setMessage(text = "Пожалуйста, подождите")
                        setCancelable(false)
                    }
                }

                is AutoAssignmentState.Sent -> {
                    // The click has already moved the switch, so its current position is stored in
                    // the activity settings as 1 for on or 0 for off.
                    dialog?.dismiss()
                    // Сохраняем состояние переключателя в настройках
                    if (!binding.switchAutoAssignment.isChecked) {
                        binding.switchAutoAssignment.isChecked = false
                        applyAutoWork(0)
                    } else {
                        binding.switchAutoAssignment.isChecked = true
                        applyAutoWork(1)
                    }
                }

                is AutoAssignmentState.Failed -> {
                    // Inverting the switch restores its position from before the click; a failed
                    // enable goes from on back to off.
                    dialog?.dismiss()
                    // Откат switch при ошибке
                    binding.switchAutoAssignment.isChecked =
                        !binding.switchAutoAssignment.isChecked
                }
            }
        }

        // События
        viewModel.observeEvents(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is ViewEvent.Info -> showToast(viewEvent.message())

                is ViewEvent.Warning -> showToast(viewEvent.message())

                is ViewEvent.ErrorMessage -> DialogBuilder(requireContext(), this).show() {
                    // Errors open a dialog the user must close, while the other event kinds only
                    // show a toast.
                    setTitle(text = getString(R.string.error))
                    setMessage(text = viewEvent.message())
                    setNegativeButton { dismiss() }
                }

                is ViewEvent.Message -> showToast(viewEvent.message())
            }
        }
    }

    // ── Handlers ──────────────────────────────────────────────────────────────

    private fun onSwitchClick(v: View) {
        // The switch has already toggled when this listener runs, so this is the position the user
        // asked for.
        val isChecked = binding.switchAutoAssignment.isChecked

        if (isChecked) {
            // Enabling needs confirmation, while disabling in the else branch is sent without a
            // dialog.
            DialogBuilder(requireContext(), this).show() {
                setTitle(text = "Включение автоназначения")
                setMessage(text = "Вы уверены, что хотите включить автоназначение?")

                setPositiveButton(text = "Включить") {
                    // 1 requests enabling; the Sending state that follows opens the dialog titled
                    // with statusMessage.
                    viewModel.sendAutoAssignment(1)
                    statusMessage = "Включение автоназначения"
                }

                setNegativeButton(text = "Отмена") {
                    // Cancelling puts the switch back to off, since the click had turned it on.
                    binding.switchAutoAssignment.isChecked = false
                    dismiss()
                }
            }
        } else {
            viewModel.sendAutoAssignment(0)
            statusMessage = "Выключение автоназначения"
        }
    }

    private fun onRulesClick(v: View) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://delivery-service.example/funkcija_avtonaznachenie")
        }
        // If no app can open the web link, startActivity throws ActivityNotFoundException, which
        // is shown as a toast instead of crashing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.no_browser))
        }
    }

    private fun onBackClick(v: View) {
        NavigationHelper.from(this).navigateBack()
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun setSwitchChecked(checked: Boolean) {
        binding.switchAutoAssignment.isChecked = checked
    }

    /**
     * Применяет значение автоназначения к MainActivity и Settings.
     */
    private fun applyAutoWork(value: Int) {
        (activity as MainActivity).settings.autoWork = value
        (activity as MainActivity).refreshSettingsState()
    }

    // ── Private spans ─────────────────────────────────────────────────────────

    private class RulesLinkSpan : URLSpan("") {
        /**
         * The empty body means the span itself opens nothing, and only the click listener on
         * linkRules reacts to a tap.
         */
        override fun onClick(view: View) {
            // click handled via binding.linkRules.setOnClickListener
        }
    }
}
