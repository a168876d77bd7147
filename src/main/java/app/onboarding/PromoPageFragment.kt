/*
 * Shows one promotional onboarding page. newInstance puts the page index into the fragment
 * arguments, and onViewCreated reads it to pick one of three title, image and text sets.
 */
package app.onboarding

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import app.ui.BindingFragment
import app.ui.binding.FragmentCasePageBinding

import com.app.peshkariki.R

class PromoPageFragment : BindingFragment<FragmentCasePageBinding>(
    inflateBinding = FragmentCasePageBinding::inflate
) {

    companion object {
        private const val ARG_PAGE = "arg_page"

        /**
         * The index lives in the arguments bundle, so it survives when the framework recreates the
         * fragment.
         */
        fun newInstance(page: Int): PromoPageFragment {
            val args = bundleOf(
                ARG_PAGE to page
            )
            val fragment = PromoPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the views keep whatever the layout defines.
        arguments?.let {
            // Index 0 is the welcome page, 1 the bonuses page, and any other value, such as 2,
            // falls through to the discounts page.
            when (it.getInt(ARG_PAGE, 0)) {
                0 -> {
                    binding.tvTitle.text = "Добро пожаловать!"
                    binding.ivStartPage.setImageResource(R.drawable.page6)
                    // The embedded newlines force line breaks at fixed places in the description.
                    binding.tvDescription.text = "Теперь все курьеры на ладони. Контролируйте процесс доставки \nот создания до завершения, \nне отвлекаясь от важных дел."
                }
                1 -> {
                    binding.tvTitle.text = "Бонусы"
                    binding.ivStartPage.setImageResource(R.drawable.page4)
                    binding.tvDescription.text = "За каждую созданную доставку Вы получите кэшбэк в виде бонусов. \nКопите бонусы и оплачивайте ими доставки!"
                }
                else -> {
                    binding.tvTitle.text = "Скидки"
                    binding.ivStartPage.setImageResource(R.drawable.page5)
                    binding.tvDescription.text = "Экономьте с еженедельными push-уведомлениями о скидках и акциях. Создайте свой первый заказ уже сейчас!"
                }
            }
        }
    }
}
