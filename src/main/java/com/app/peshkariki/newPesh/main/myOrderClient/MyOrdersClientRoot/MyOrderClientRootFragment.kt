/*
 * Hosts a three-tab ViewPager whose tab titles come from getTabTitle through a TabLayoutMediator,
 * and switches the tab mode once the tab widths are measured. While resumed it also listens for
 * in-app DISPLAY_MESSAGE broadcasts and shows a dialog for those of type "4". The receiver is
 * built once in onViewCreated, registered in onResume and unregistered in onPause, so those two
 * lifecycle methods must stay paired.
 */
package com.app.peshkariki.newPesh.main.myOrderClient.MyOrdersClientRoot

import adapters.MyOrdersPagerAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BaseBindingFragment
import com.app.peshkariki.R
import app.ui.binding.FragmentMyOrderClientRootBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.afollestad.materialdialogs.MaterialDialog

class MyOrderClientRootFragment : BaseBindingFragment<FragmentMyOrderClientRootBinding>() {
    /**
     * Kept across view recreation; onViewCreated builds it only when null, so one instance is
     * registered and unregistered.
     */
    private var messageReceiver: BroadcastReceiver? = null
    private var pagerAdapter: MyOrdersPagerAdapter? = null

    override fun onPause() {
        super.onPause()
        if (messageReceiver != null) {
            activity?.unregisterReceiver(messageReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        messageReceiver?.let { messageReceiver ->
            val filter = IntentFilter("com.app.peshkariki.DISPLAY_MESSAGE")
            // The flag argument exists from API 33; RECEIVER_NOT_EXPORTED keeps broadcasts from
            // other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity?.registerReceiver(messageReceiver, filter)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (messageReceiver == null) {
            messageReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val data = intent!!.extras!!.getString("message")
                    val title = intent.extras!!.getString("title").let {
                        if (it.isNullOrEmpty()) {
                            getString(R.string.information)
                        } else {
                            it
                        }
                    }
                    // Only type "4" opens a dialog and other types are dropped. The dialog is not
                    // cancelable, so only its close button dismisses it.
                    val type = intent.extras!!.getString("type")
                    if (type == "4" && context != null) {
                        val dialog = MaterialDialog(context)
                        dialog.title(null, title)
                        dialog.message(null, data, null)
                        dialog.positiveButton(null, getString(R.string.close)) {
                            dialog.dismiss()
                        }
                        dialog.cancelable(false)
                        dialog.show()
                    }
                }
            }
        }

        pagerAdapter = MyOrdersPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // Tab widths are known only after layout, so the mode is recomputed on every layout change
        // of the tab bar.
        binding.tabLayout.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            updateTabMode(v)
        }
    }

    // Uses scrollable centered tabs when all tabs fit the screen width, fixed filled tabs otherwise
    private fun updateTabMode(
        view: View
    ) {
        // Example: on a 1080 px screen with tabs of 300, 250 and 200 px, the total of 750 is under
        // 1080 and 1080 / 3 = 360 covers the widest tab of 300, so the tabs scroll and center. A
        // 400 px tab would fail the second test and select fixed, filled tabs.
        var totalTabsSize = 0
        var maxTabWidth = 0
        for (i in 0 until binding.tabLayout.tabCount) {
            // Child 0 of the TabLayout is treated as the container of the tab views, and tab i is
            // read from it.
            val tab = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabView = tab.getChildAt(i)
            totalTabsSize += tabView.width
            maxTabWidth = maxTabWidth.coerceAtLeast(tabView.width)
        }
        val device_width = resources.displayMetrics.widthPixels
        if (totalTabsSize < device_width && device_width / binding.tabLayout.tabCount >= maxTabWidth) {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMyOrderClientRootBinding.inflate(inflater, container, false)

    /**
     * Any position other than 0, 1 or 2 throws, so the pager adapter must not offer more than
     * three pages.
     */
    private fun getTabTitle(position: Int) = when (position) {
        0 -> "Активные"
        1 -> "Архив"
        2 -> "Вы получатель"
        else -> throw IllegalStateException("No tab expected at position $position")
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = getTabTitle(position)
    }
}
