package calnetor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.calnetor.CourierStatisticsViewModel
import app.calnetor.StatsLoadState
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.databinding.FrCourierStatisticsBinding
import javax.inject.Inject
import app.ui.BindingFragment
import u8.ViewModelFactory2

class CourierStatisticsFragment :
    BindingFragment<FrCourierStatisticsBinding>(FrCourierStatisticsBinding::inflate) {

    private lateinit var viewModel: CourierStatisticsViewModel
    @Inject
    lateinit var factory: ViewModelFactory2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection happens here, before factory is read two lines below; the cast throws if the
        // activity is null or its application is not MyApplication.
        val appComponent = (activity?.application as MyApplication).getAppComponent();
        appComponent.inject(this);
        viewModel = ViewModelProvider(this, factory).get(CourierStatisticsViewModel::class.java)

        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after that.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            when (state) {
                StatsLoadState.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.dataLayout.visibility = View.GONE
                }

                StatsLoadState.LOADED -> {
                    binding.progressBar.visibility = View.GONE
                    binding.dataLayout.visibility = View.VISIBLE
                }

                else -> {
                    // Any state other than LOADING or LOADED is handled as an error: data is
                    // hidden and a toast is shown. Only ERROR_INTERNET gets the string resource;
                    // every other state gets the fixed message.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.dataLayout.visibility = View.GONE
                    val errorMessage = when (state) {
                        StatsLoadState.ERROR_INTERNET -> getString(R.string.bad_internet)
                        else -> "Ошибка получения данных"
                    }
                    showToast(errorMessage)
                }
            }
        }

        // A null value leaves the previously shown texts in place.
        viewModel.stats.observe(viewLifecycleOwner) { stats ->
            stats?.let {
                val day = it.day
                val week = it.week
                val month = it.month
                val all = it.total

                // Sums get a ruble sign appended, e.g. sum 1500 is shown as "1500 ₽".
                binding.incomeDayText.text = "${day.sum} ₽"
                binding.incomeWeekText.text = "${week.sum} ₽"
                binding.incomeMonthText.text = "${month.sum} ₽"
                binding.incomeAllText.text = "${all.sum} ₽"

                binding.ordersDayText.setText(day.count)
                binding.ordersWeekText.setText(week.count)
                binding.ordersMonthText.setText(month.count)
                binding.ordersAllText.setText(all.count)
            }
        }

        // A null value likewise leaves the favorite and blacklist texts unchanged.
        viewModel.statsLists.observe(viewLifecycleOwner) { stats ->
            stats?.let {
                binding.favoriteCountText.setText(it.favoriteCounter)
                binding.blackListsCountText.setText(it.blackListCounter)
            }
        }
    }
}
