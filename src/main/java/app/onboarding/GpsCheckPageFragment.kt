/*
 * Shows one onboarding page about GPS permission or online checking. newInstance stores the page
 * index in the fragment arguments, and onViewCreated reads it back to choose the title, image and
 * description.
 */
package app.onboarding

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import app.ui.BindingFragment
import app.ui.binding.FragmentCasePageBinding

import com.app.peshkariki.R

class GpsCheckPageFragment : BindingFragment<FragmentCasePageBinding>(
    inflateBinding = FragmentCasePageBinding::inflate
) {

    companion object {
        private const val ARG_PAGE = "arg_page"

        /**
         * Passing the index through arguments rather than a constructor lets the framework restore
         * it when it recreates the fragment.
         */
        fun newInstance(page: Int): GpsCheckPageFragment {
            val args = bundleOf(
                ARG_PAGE to page
            )
            val fragment = GpsCheckPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing index reads as 0, the welcome page, and every index other than 0 shows the
            // online-check page, so positions 1 and 2 look the same.
            when (it.getInt(ARG_PAGE, 0)) {
                0 -> {
                    binding.tvTitle.text = "Добро пожаловать!"
                    binding.ivStartPage.setImageResource(R.drawable.page7)
                    binding.tvDescription.text = getString(R.string.offer_to_allow_gps)
                }
                else -> {
                    binding.tvTitle.text = "Проверка онлайн"
                    binding.ivStartPage.setImageResource(R.drawable.page8)
                    binding.tvDescription.text = getString(R.string.check_online_why_description)
                }
            }
        }
    }
}
