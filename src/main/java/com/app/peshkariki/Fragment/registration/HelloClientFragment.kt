/*
 * Runs an onboarding pager whose pages, indicator dots, button labels and Skip button depend on
 * the type navigation argument. When type is "1" the flow has two pages: the button on page 0
 * requests location permissions, and the permission callback moves the pager to page 1, whose
 * button opens the main activity with toCheckOnline set. For any other type the button steps
 * through three pages, and the last one opens the main activity. The page-change callback only
 * restyles the views, while onNextClicked reads the pager's current item to decide what a click
 * does. Every exit navigates first and then finishes the hosting activity.
 */
package com.app.peshkariki.Fragment.registration

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.ui.BindingFragment
import com.app.peshkariki.R
import app.ui.binding.FragmentHelloClientBinding
import app.onboarding.CasePagerAdapter
import onboarding.HelloClientFragmentArgs

class HelloClientFragment : BindingFragment<FragmentHelloClientBinding>(FragmentHelloClientBinding::inflate) {

    private lateinit var pagerAdapter: CasePagerAdapter
    /**
     * navArgs reads the fragment's arguments lazily on first access; type is compared with "1"
     * throughout to choose between the two-page and three-page flows.
     */
    private val viewModel: HelloClientFragmentArgs by navArgs()

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started; the callback gets a map from each requested permission to
     * whether it was granted.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionResult(permissions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Настройка адаптера ViewPager2 с передачей типа из аргументов фрагмента
        pagerAdapter = CasePagerAdapter(childFragmentManager, lifecycle, viewModel.type)
        binding.pagerPageStart.adapter = pagerAdapter

        // Управление видимостью третьей точки индикатора
        binding.viewPageThree.visibility = if (viewModel.type == "1") View.GONE else View.VISIBLE

        // Обработка переключения страниц
        binding.pagerPageStart.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.viewPageOne.setImageResource(R.drawable.indicator_select_page)
                        binding.viewPageTwo.setImageResource(R.drawable.indicator_no_select_page)
                        binding.viewPageThree.setImageResource(R.drawable.indicator_no_select_page)
                        // Example: with type "1", page 0 shows the allow label, and with any other
                        // type it shows next; Skip stays hidden on page 0 in both flows.
                        binding.buttonNext.text = if (viewModel.type == "1") {
                            getString(R.string.allow)
                        } else {
                            getString(R.string.next)
                        }
                        binding.buttonSkip.visibility = View.GONE
                    }
                    1 -> {
                        binding.viewPageOne.setImageResource(R.drawable.indicator_no_select_page)
                        binding.viewPageTwo.setImageResource(R.drawable.indicator_select_page)
                        binding.viewPageThree.setImageResource(R.drawable.indicator_no_select_page)
                        // Skip becomes visible only on page 1 of the type "1" flow; every other
                        // branch hides it.
                        binding.buttonSkip.visibility = if (viewModel.type == "1") View.VISIBLE else View.GONE
                        binding.buttonNext.text = if (viewModel.type == "1") {
                            getString(R.string.start_check_online)
                        } else {
                            getString(R.string.next)
                        }
                    }
                    else -> {
                        // onNextClicked never moves a type "1" pager past page 1, so this
                        // restyling applies only to the three-page flow.
                        if (viewModel.type != "1") {
                            binding.buttonSkip.visibility = View.GONE
                            binding.viewPageOne.setImageResource(R.drawable.indicator_no_select_page)
                            binding.viewPageTwo.setImageResource(R.drawable.indicator_no_select_page)
                            binding.viewPageThree.setImageResource(R.drawable.indicator_select_page)
                            binding.buttonNext.text = getString(R.string.proceed)
                        }
                    }
                }
            }
        })

        // Обработчик кнопки "Далее"
        binding.buttonNext.setOnClickListener {
            onNextClicked(viewModel.type)
        }

        // Обработчик кнопки "Пропустить"
        binding.buttonSkip.setOnClickListener {
            onSkipClicked()
        }
    }

    private fun hasBackgroundLocation() =
        ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * The action depends on the pager's current item at click time. Example: type "2" on page 1
     * moves to page 2, and on page 2 it opens the main activity without toCheckOnline.
     */
    private fun onNextClicked(type: String) {
        when (binding.pagerPageStart.currentItem) {
            0 -> if (type == "1") {
                // The page is not changed here; onPermissionResult moves the pager to page 1 once
                // the launcher returns.
                requestLocationPermissions()
            } else {
                binding.pagerPageStart.currentItem = 1
            }
            1 -> if (type == "1") {
                // Navigation is started before finish(), so the main activity is launched before
                // this one closes.
                findNavController()
                    .navigate(HelloClientFragmentDirections.actionHelloClientFragmentToMainActivity(toCheckOnline = true))
                requireActivity().finish()
            } else {
                binding.pagerPageStart.currentItem = 2
            }
            // With type "1", a click on page 2 does nothing.
            2 -> if (type != "1") {
                findNavController()
                    .navigate(HelloClientFragmentDirections.actionHelloClientFragmentToMainActivity())
                requireActivity().finish()
            }
        }
    }

    /**
     * Leaves the same way as the last step of the three-page flow, with toCheckOnline left at its
     * default of false.
     */
    private fun onSkipClicked() {
        findNavController()
            .navigate(HelloClientFragmentDirections.actionHelloClientFragmentToMainActivity())
        requireActivity().finish()
    }

    private fun requestBackgroundLocation() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            66
        )
    }

    private fun requestFineLocation() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
            99
        )
    }

    /**
     * Requests run in this order: the launcher request for fine location, then a direct
     * fine-location request if neither fine nor coarse is granted, then background location. Only
     * the launcher's result reaches onPermissionResult and moves the pager to page 1; this file
     * does not handle the results of the direct requests.
     */
    private fun requestLocationPermissions() {
        launchPermissionRequest()
        if (!hasLocationPermission()) {
            requestFineLocation()
        }
        // ACCESS_BACKGROUND_LOCATION became a separate runtime permission in API 29 (Q), so it is
        // requested only on that level and above, and only if it is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasBackgroundLocation()) {
            requestBackgroundLocation()
        }
    }

    /**
     * Both branches set page 1, so a denied permission does not stop the onboarding.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Переходим на следующую страницу независимо от результата
        if (permissions.all { it.value }) {
            binding.pagerPageStart.currentItem = 1
        } else {
            binding.pagerPageStart.currentItem = 1
        }
    }

    private fun launchPermissionRequest() {
        permissionLauncher.launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
    }

    private companion object

}
