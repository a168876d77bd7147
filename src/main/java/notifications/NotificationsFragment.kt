/*
 * Displays the notification list screen: once the view exists, it gets its injected factory,
 * builds the view model and adapter, and renders each state the view model emits. Tapping a row
 * opens a dialog with the full message, and that dialog's close button marks the notification
 * read. The floating button asks for confirmation before marking all notifications read. The
 * visibility of the list, the empty text and the floating button is switched entirely from the
 * observed state.
 */
package notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BindingFragment
import com.app.peshkariki.MyApplication
import com.app.peshkariki.Model.responseRetrofit.Notifications
import com.app.peshkariki.R
import app.ui.binding.NotificationListBinding
import app.dialog.DialogBuilder
import javax.inject.Inject
import app.notifications.NotificationsFactory

class NotificationsFragment : BindingFragment<NotificationListBinding>(NotificationListBinding::inflate) {

    private lateinit var viewModel: NotificationFnsViewModel
    private lateinit var adapter: NotificationsAdapter

    @Inject
    lateinit var factory: NotificationsFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MyApplication).appComponent.inject(this)

        viewModel = ViewModelProvider(this, factory)[NotificationFnsViewModel::class.java]

        adapter = NotificationsAdapter()
        binding.list.adapter = adapter

        observeViewModel()

        // Every row tap opens the details dialog for that notification.
        adapter.setListener(object : NotificationListener {
            override fun onNotificationClick(notificationFns: Notifications) {
                showNotificationDetails(notificationFns)
            }
        })

        binding.floatingButton.setOnClickListener { showReadAllDialog() }
    }
    fun showNotificationDetails(notificationFns: Notifications) {
        val context = requireContext()
        DialogBuilder(context, this).show {
            title(text = notificationFns.title)
            message(text = notificationFns.message)
            // Closing through this button is what marks the shown notification read, passing its
            // id as a string.
            positiveButton(text = this.context.getString(R.string.close)) {
                // Обработчик нажатия кнопки "Закрыть"
                viewModel.readNotification(notificationFns.notificationId.toString())
            }
        }
    }

    fun showReadAllDialog() {
        val context = requireContext()
        DialogBuilder(context, this).show {
            title(text = "Прочитать все уведомления")
            message(text = "Вы действительно хотите прочитать все уведомления?")
            positiveButton(text = "Да") {
                // Вызываем функцию прочтения всех уведомлений
                viewModel.readAllNotifications()
            }
            negativeButton(text = "Нет") {
                // Отменяем действие
                dismiss()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.observeState(viewLifecycleOwner) { state ->
            when (state) {
                // Nothing changes while loading, so the previous content stays on screen.
                NotificationFnsState.LoadingState -> {}

                is NotificationFnsState.SuccessLoading -> {
                    // An empty list is not submitted, so the adapter keeps any rows it had; they
                    // stay hidden while the empty text shows.
                    if (state.notificationFns.isEmpty()) {
                        binding.emptyText.visibility = View.VISIBLE
                        binding.list.visibility = View.GONE
                        binding.floatingButton.visibility = View.GONE
                    } else {
                        adapter.submitList(state.notificationFns)
                        binding.emptyText.visibility = View.GONE
                        binding.list.visibility = View.VISIBLE
                        binding.floatingButton.visibility = View.VISIBLE
                    }
                }

                is NotificationFnsState.ErrorLoading -> {
                    // Errors reuse the empty text for the message and hide the list, while the
                    // floating button keeps whatever visibility it had.
                    binding.emptyText.visibility = View.VISIBLE
                    binding.list.visibility = View.GONE
                    binding.emptyText.text = state.message
                }
            }
        }
    }

}
