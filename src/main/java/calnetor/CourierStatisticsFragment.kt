/*
 * Shows courier earnings and order counts once the view exists, injecting the factory before it
 * obtains CourierStatisticsViewModel. Three LiveData streams from the view model drive the screen.
 * The load state switches between the spinner and the data block and shows a toast on errors,
 * while the stats and list counters fill the text fields. All observers are tied to the view
 * lifecycle, so they stop when the view is destroyed.
 */
package calnetor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.calnetor.CourierStatisticsViewModel
import app.calnetor.StatsLoadState
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.CourierStatisticsBinding2
import javax.inject.Inject
import app.ui.BindingFragment
import app.viewmodel3.ViewModelFactory2

class CourierStatisticsFragment :
    BindingFragment<CourierStatisticsBinding2>(CourierStatisticsBinding2::inflate) {

    private lateinit var viewModel: CourierStatisticsViewModel
    @Inject
    lateinit var factory: ViewModelFactory2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection happens here, so factory is only usable after this call, and the view model
        // has to be fetched afterwards.
        val appComponent = (activity?.application as MyApplication).getAppComponent();
        appComponent.inject(this);
        // ViewModelProvider scopes the view model to this fragment, so a recreated view gets the
        // same instance and its current LiveData values.
        viewModel = ViewModelProvider(this, factory).get(CourierStatisticsViewModel::class.java)

        observeViewModel()
    }

    private fun observeViewModel() {
        // Null states are ignored. Any state other than LOADING and LOADED counts as a failure:
        // ERROR_INTERNET gets its own message and all others get a generic one.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            when (state) {
                StatsLoadState.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.clData.visibility = View.GONE
                }

                StatsLoadState.LOADED -> {
                    binding.progressBar.visibility = View.GONE
                    binding.clData.visibility = View.VISIBLE
                }

                else -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.clData.visibility = View.GONE
                    val errorMessage = when (state) {
                        StatsLoadState.ERROR_INTERNET -> getString(R.string.bad_internet)
                        else -> "Ошибка получения данных"
                    }
                    showToast(errorMessage)
                }
            }
        }

        // Each period (day, week, month and total) supplies a sum, shown with a ruble sign, and a
        // count. For example, a sum of 1500 becomes "1500 ₽".
        viewModel.stats.observe(viewLifecycleOwner) { stats ->
            stats?.let {
                val day = it.day
                val week = it.week
                val month = it.month
                val all = it.total

                binding.tvIncomeDay.text = "${day.sum} ₽"
                binding.tvIncomeWeek.text = "${week.sum} ₽"
                binding.tvIncomeMonth.text = "${month.sum} ₽"
                binding.tvIncomeAll.text = "${all.sum} ₽"

                binding.tvNumbersOrdersDay.setText(day.count)
                binding.tvNumbersOrdersWeek.setText(week.count)
                binding.tvNumbersOrdersMonth.setText(month.count)
                binding.tvNumbersOrdersAll.setText(all.count)
            }
        }

        // The favorite and blacklist counters arrive on a separate stream, so they may appear
        // before or after the income figures.
        viewModel.statsLists.observe(viewLifecycleOwner) { stats ->
            stats?.let {
                binding.tvCountFavorite.setText(it.favoriteCounter)
                binding.tvCountBlackLists.setText(it.blackListCounter)
            }
        }
    }
}
