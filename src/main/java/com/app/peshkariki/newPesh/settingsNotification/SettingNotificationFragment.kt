/*
 * Screen for viewing and changing notification settings. onAttach keeps the host MainActivity.
 * onViewCreated injects the factory, builds the view model, wires the server-side settings list
 * and three local preference switches, then calls observeViewModel so that events, loading state
 * and the settings list drive the views. Each switch change is written to default shared
 * preferences and also sent to the view model. onResume refetches the settings every time the
 * screen comes back to the front.
 */
package com.app.peshkariki.newPesh.settingsNotification

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.BindingFragment
import app.ui.ViewEvent
import com.app.peshkariki.Model.NotificationSettingItem
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.NotificationSettingsBinding
import com.app.peshkariki.mainactivity.MainActivity
import app.dialog.DialogBuilder
import app.ui.extensions.showToast
import app.notifications.NotificationsFactory
import androidx.navigation.fragment.NavHostFragment
import notificationsettings.SettingNotificationAdapter
import notificationsettings.SettingNotificationViewModel
import notificationsettings.SettingUiState
import androidx.preference.PreferenceManager

class SettingNotificationFragment : BindingFragment<NotificationSettingsBinding>(NotificationSettingsBinding::inflate) {

    /**
     * Set by appComponent.inject(this) in onViewCreated. It must be filled before the
     * ViewModelProvider call uses it.
     */
    lateinit var factory: NotificationsFactory
    private lateinit var viewModel: SettingNotificationViewModel
    private lateinit var adapterSettingNotification: SettingNotificationAdapter
    private lateinit var mainActivity: MainActivity

    /**
     * onResume runs after onViewCreated, so viewModel is already built when fetchSettings is
     * called here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchSettings()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        viewModel =
            ViewModelProvider(
                this,
                factory,
            )[SettingNotificationViewModel::class.java]

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)

        // A tapped item with value 0 gets a "turn on" dialog that sends 1. Any other value, for
        // example 1 or 2, gets the "disable" dialog that sends 0. Nothing changes unless the
        // positive button is pressed.
        adapterSettingNotification =
            SettingNotificationAdapter { settingNotification: NotificationSettingItem ->
                context?.let { safeContext ->
                    if (settingNotification.value == 0) {
                        DialogBuilder(safeContext, this).show {
                            title(null, getString(R.string.turn_on_notification))
                            message(null, getString(R.string.want_turn_on_notification))
                            positiveButton(null, getString(R.string.turn_on)) {
                                viewModel.changeSettingNotification(settingNotification, 1)
                            }
                            negativeButton(null, getString(R.string.cancel))
                        }
                    } else {
                        DialogBuilder(safeContext, this).show {
                            title(null, getString(R.string.disable_notification))
                            message(null, getString(R.string.want_disable_notification))
                            positiveButton(null, getString(R.string.disable)) {
                                viewModel.changeSettingNotification(settingNotification, 0)
                            }
                            negativeButton(null, getString(R.string.cancel))
                        }
                    }
                }
            }

        binding.notificationList.run {
            adapter = adapterSettingNotification
        }

        // If the key was never saved, the default is true, so a fresh install shows the switch on.
        // The checked state is set before the listener is attached, so loading it does not write
        // the preference back or send an update.
        binding.notificationVibroSwitch.isChecked =
            preferences.getBoolean(
                "pushVibro",
                true,
            )

        // apply writes the preference asynchronously. After that, the same value goes to the view
        // model as "1" or "0".
        binding.notificationVibroSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean("pushVibro", isChecked).apply()
            updateVibroSetting(isChecked)
        }

        binding.notificationSoundSwitch.isChecked =
            preferences.getBoolean(
                "pushSound",
                true,
            )

        binding.notificationSoundSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean("pushSound", isChecked).apply()
            updateSoundSetting(isChecked)
        }

        binding.adsSwitch.isChecked =
            preferences.getBoolean(
                "adsNotification",
                true,
            )

        binding.adsSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean("adsNotification", isChecked).apply()
            updateAdsSetting(isChecked)
        }

        // On API 26 and above, the sound and vibration rows are hidden. Their switches are still
        // bound above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.notificationSoundLayout.visibility = View.GONE
            binding.notificationVibroLayout.visibility = View.GONE
        }

        binding.backImage.setOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }

        // For settings type "2", only the ads switch is shown and the per-item list is hidden. Any
        // other type hides the ads row and shows the list.
        if (mainActivity.settings.type == "2") {
            binding.titleText.visibility = View.GONE
            binding.notificationList.visibility = View.GONE
            binding.adsSwitch.visibility = View.VISIBLE
        } else {
            binding.adsPushLayout.visibility = View.GONE
            binding.adsSwitch.visibility = View.GONE
        }

        observeViewModel()
    }

    /**
     * onAttach runs before onViewCreated, which reads mainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, not
        // when the fragment is destroyed.
        viewModel.observeEvents(
            viewLifecycleOwner,
        ) { event ->
            when (event) {
                is ViewEvent.Error -> {
                    // A string resource id takes precedence over the raw message when both are
                    // present.
                    val text = event.resId?.let { getString(it) } ?: event.message
                    showToast(text)
                }
            }
        }

        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                is SettingUiState.Idle -> {
                    // Idle shows the spinner and hides the content. Success does the reverse.
                    binding.progressBar.isVisible = true
                    binding.dataLayout.isVisible = false
                }

                is SettingUiState.Success -> {
                    binding.progressBar.isVisible = false
                    binding.dataLayout.isVisible = true
                }
            }
        }

        // Each emitted list replaces the adapter's contents through submitList.
        viewModel.getSettings().observe(viewLifecycleOwner) { settingList ->
            adapterSettingNotification.submitList(settingList)
        }
    }

    /**
     * Sound and vibration both send their value through the same permission argument.
     */
    private fun updateSoundSetting(isChecked: Boolean) {
        val value = if (isChecked) "1" else "0"
        viewModel.updateSettings(permission = value)
    }

    private fun updateVibroSetting(isChecked: Boolean) {
        val value = if (isChecked) "1" else "0"
        viewModel.updateSettings(permission = value)
    }

    /**
     * The ads switch uses the separate ads argument of updateSettings.
     */
    private fun updateAdsSetting(isChecked: Boolean) {
        val value = if (isChecked) "1" else "0"
        viewModel.updateSettings(ads = value)
    }
}
