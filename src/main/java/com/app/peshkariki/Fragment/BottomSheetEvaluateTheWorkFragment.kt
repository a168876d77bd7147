/*
 * Shows a bottom sheet where the user rates the work on a ticket and can leave a comment, then
 * sends both for the ticket id passed in the navigation arguments. The rating bar and text field
 * listeners keep the rating and comment fields current, and each change recomputes whether the
 * finish button is active. onAttach must store the MainActivity and onCreate must inject the
 * factory before submitEvaluateTheWork runs, since the request goes through the activity's
 * sessionCallbacksHolder and the result updates the activity-scoped MessageTicketViewModel. After
 * a response, the sheet passes a flag back to the previous back stack entry and closes itself.
 */
package com.app.peshkariki.Fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.FragmentEvaluateTheWorkBinding
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showToast
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.Fragment.Ticket.MessageTicketViewModel
import com.app.peshkariki.mainactivity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import pricesearch.BottomSheetEvaluateTheWorkFragmentArgs
import ticket.TicketViewModelFactory

class BottomSheetEvaluateTheWorkFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentEvaluateTheWorkBinding
    private lateinit var mainActivity: MainActivity

    @Inject
    lateinit var viewModelFactoryMessageTicket: TicketViewModelFactory
    private lateinit var viewModelMessageTicket: MessageTicketViewModel

    /**
     * Starts at 5, which already meets the enabling rule, but updateSubmitButton only runs after
     * the first rating or text change.
     */
    private var rating = 5
    private var comment = ""
    /**
     * Supplies the tid that identifies which ticket is being rated.
     */
    private val viewModelDelegate: BottomSheetEvaluateTheWorkFragmentArgs by navArgs()

    /**
     * A SupervisorJob keeps one failed child from cancelling the whole scope, and cancelling it in
     * onDestroy also cancels a submit that is still in flight.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the factory is set before any fragment state
        // is restored.
        with(activity?.application as MyApplication) {
            appComponent.inject(this@BottomSheetEvaluateTheWorkFragment)
        }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEvaluateTheWorkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireContext().hideKeyboard(binding.root)
        // The ViewModel is scoped to the activity, so canBeAssessed is seen by other fragments
        // sharing it.
        viewModelMessageTicket =
            ViewModelProvider(
                requireActivity(),
                viewModelFactoryMessageTicket
        ) [MessageTicketViewModel::class.java]

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            this@BottomSheetEvaluateTheWorkFragment.rating = rating.toInt()
            updateSubmitButton()
        }

        binding.tlReason.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                comment = s.toString()
                updateSubmitButton()
            }
        })

        binding.buttonFinish.setOnClickListener {
            // The click does nothing unless updateSubmitButton last marked the button clickable,
            // and a rating of 0 is also ignored.
            if (!binding.buttonFinish.isClickable) return@setOnClickListener
            if (rating > 0) {
                submitEvaluateTheWork()
            }
        }
    }

    // Ratings of 1 or 2 require a comment longer than three characters
    private fun updateSubmitButton() {
        // Since && binds tighter than ||, rating 2 with "ok" (length 2) gives gray, rating 2 with
        // "slow" (length 4) gives active, and rating 4 is active with any comment.
        when {
            rating in 1..2 && comment.length > 3
                    || rating in 3..5 -> {
                binding.buttonFinish.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_login)
                binding.buttonFinish.isClickable = true
            }
            else -> {
                binding.buttonFinish.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_gray)
                binding.buttonFinish.isClickable = false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A MainActivity is required later for the network call.
        if (context is Activity) mainActivity = context as MainActivity
    }

    private fun submitEvaluateTheWork() {
        scope.launch {
            if (!isActive) {
                ErrorLogger.instance.logMessage("launch stoped")
                return@launch
            }
            try {
                // The call runs off the main thread with the captured rating, comment and tid.
                val response = withContext(Dispatchers.IO) {
                    mainActivity.sessionCallbacksHolder.setEvaluateTheWork(
                        tid = viewModelDelegate.tid,
                        rating = rating,
                        comment = comment
                    )
                }
                // Waits until the fragment is at least STARTED and then runs the UI and navigation
                // work on the main thread.
                whenStarted {
                    if (!response.status && response.error.isNotEmpty()) {
                        showToast(response.error)
                    }
                    // This runs even when the response reports an error, so the ticket is treated
                    // as assessed and the sheet still closes.
                    viewModelMessageTicket.canBeAssessed = false
                    val navController = findNavController()
                    // The previous screen can read "ticketEvaluated" from its SavedStateHandle to
                    // react to the rating.
                    navController.previousBackStackEntry
                        ?.savedStateHandle?.set("ticketEvaluated", true)
                    navController.popBackStack()
                }
            } catch (e: Exception) {
                // On an exception the error is only logged and the sheet stays open.
                ErrorLogger.instance.logException(e)
            }
        }
    }
}
