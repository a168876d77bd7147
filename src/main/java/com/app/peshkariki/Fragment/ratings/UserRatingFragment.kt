package com.app.peshkariki.Fragment.ratings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BindingFragment
import app.ui.ViewEvent
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.ui.binding.FragmentRatingBinding
import app.ui.extensions.showToast
import javax.inject.Inject
import app.binding.rating.ViewState
import app.binding.rating.RatingHistoryAdapter
import app.binding.rating.RatingListViewModel
import app.viewmodel3.ViewModelFactory2

/**
 * Фрагмент для отображения рейтингов пользователя.
 * Отвечает за отображение списка оценок, состояния загрузки и обработку ошибок.
 */
class UserRatingFragment : BindingFragment<FragmentRatingBinding>(FragmentRatingBinding::inflate) {

    // ViewModel, управляющий состоянием и логикой экрана рейтингов
    private lateinit var viewModel: RatingListViewModel

    // Адаптер для RecyclerView, отображающего список рейтингов
    private lateinit var adapterRating: RatingHistoryAdapter

    // Фабрика ViewModel для внедрения зависимостей
    @Inject
    lateinit var factory: ViewModelFactory2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Кнопка "Назад" — возвращает к предыдущему экрану
        binding.imageViewBack.setOnClickListener { navigateBack() }

        // Внедрение зависимостей через Dagger:
        // получаем фабрику из Application и инициализируем ViewModel
        (activity?.application as MyApplication)
            .appComponent.inject(this)
        // The factory is only usable after inject(this) above; swapping these two lines leaves the
        // lateinit factory unset and throws.
        viewModel = ViewModelProvider(this, factory)[RatingListViewModel::class.java]

        // Настройка RecyclerView:
        // используем адаптер для отображения списка рейтингов и добавляем разделитель между элементами
        adapterRating = RatingHistoryAdapter()
        // The divider follows the vertical list orientation, so one line is drawn between
        // consecutive rating rows.
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        binding.recyclerViewHistory.apply {
            adapter = adapterRating
            addItemDecoration(dividerItemDecoration)
        }

        // Подписываемся на изменения состояния и событий ViewModel
        observeViewModel()

        // Загружаем список рейтингов
        viewModel.loadRatingList()
    }

    /**
     * Метод для подписки на изменения состояния и событий ViewModel.
     * Управляет видимостью элементов интерфейса в зависимости от состояния загрузки,
     * данных и возможных ошибок.
     */
    private fun observeViewModel() {
        // Наблюдаем за состоянием (Loading и т.д.)
        viewModel.observeState(this) { state ->
            if (state is ViewState.Initial) {
                // Пока идёт загрузка — показываем ProgressBar, скрываем список и заглушку
                binding.tvEmptyHistoryRating.visibility = View.GONE
                // Only the Loading state is handled here; hiding and showing views after loading
                // is left to the ratings observer below.
                binding.recyclerViewHistory.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }
        }

        // Подписываемся на события (например, Error)
        viewModel.observeEvents(this) { event ->
            if (event is ViewEvent.TextMessage) {
                // Если произошла ошибка, показываем Toast с сообщением и возвращаемся назад
                val message = event.resId?.let { getString(it) } ?: event.message
                // The double-bang throws if the event carries neither a resource id nor a message.
                showToast(message!!)
                findNavController().navigateUp()
            }
        }

        // Наблюдаем за списком рейтингов (LiveData)
        viewModel.ratings.observe(viewLifecycleOwner) { rating ->
            if (rating.isNotEmpty()) {
                // Если список не пуст — показываем RecyclerView и скрываем ProgressBar и пустой текст
                binding.apply {
                    recyclerViewHistory.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    tvEmptyHistoryRating.visibility = View.GONE
                }
            } else {
                // Если пусто — показываем сообщение "Список пуст"
                binding.apply {
                    // An empty list hides the progress bar too, so loading ends visibly even when
                    // there is nothing to show.
                    recyclerViewHistory.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    tvEmptyHistoryRating.visibility = View.VISIBLE
                    tvEmptyHistoryRating.text = getString(R.string.empty_list)
                }
            }
            // Передаём данные в адаптер для отображения
            adapterRating.submitList(rating)
        }
    }

    /**
     * Метод для возврата на предыдущий экран.
     * Использует NavController, чтобы выполнить навигационный переход назад.
     */
    private fun navigateBack() {
        findNavController().navigateUp()
    }
}
