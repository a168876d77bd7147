/*
 * Runs the courier's referral screen. It injects a view-model factory, renders the view model's
 * observed state (screen texts, own promo code, referrer, invited users) and reacts to its one-off
 * events. A referral-program fetch starts when the view is created, with the spinner showing, and
 * pull-to-refresh repeats it. An entered code is sent to the view model; a success event
 * re-fetches the program and requests a confirmation dialog, while an error event replaces the
 * content with the error view. Copy and share read the latest state value, so they use whatever
 * the last emitted state held.
 */
package com.app.peshkariki.Fragment.courierInviteFriends

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.BaseBindingFragment
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import app.util.observeInLifecycle
import app.ui.binding.InviteFriendsBinding
import app.courier.invite.InviteFriendsViewModelFactory
import app.ui.extensions.showToast
import app.invite.adapter.createInviteAdapterDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.list.DelegatingDiffAdapter
import app.util.DialogHelper

class CourierInviteFriendsFragment : BaseBindingFragment<InviteFriendsBinding>() {


    @Inject
    internal lateinit var viewModelFactory: InviteFriendsViewModelFactory
    private val inviteesAdapter: DelegatingDiffAdapter =
        DelegatingDiffAdapter(createInviteAdapterDelegate())

    private lateinit var viewModel: CourierInviteFriendsViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InviteFriendsBinding {
        return InviteFriendsBinding.inflate(inflater, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MyApplication).appComponent.inject(this)
        // The factory is a lateinit filled by the injection just above, so this lookup must come
        // after it. Using this fragment as the owner scopes the view model to the fragment rather
        // than to its view.
        viewModel = ViewModelProvider(this, viewModelFactory)[CourierInviteFriendsViewModel::class.java]

        observeState()
        observeViewModelEvents()
        binding.inviteFriendsRecycler.adapter = inviteesAdapter
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_progress)

        // First load hides both content and error and shows the spinner until an event from the
        // fetch changes it.
        showState(false, false, true)
        viewModel.getReferralProgram()


        binding.backIcon.setOnClickListener {
            onBackClicked(it)
        }

        binding.btnInviteFriend.setOnClickListener {
            onShareClicked(it)
        }

        binding.swipeRefresh.setOnRefreshListener {
            refreshInvites()
        }

        binding.buttonConfirmPromoCode.setOnClickListener {
            applyPromoCode(it)
        }

        binding.buttonPromoCode.setOnClickListener {
            onCopyClicked(it)
        }
    }

    /**
     * Each flag drives one view, in the order content, error, refreshing; for example (false,
     * true, false) shows only the error view with the spinner stopped.
     */
    private fun showState(contentIsVisible: Boolean, errorIsVisible: Boolean, isRefreshing: Boolean) {
        binding.content.isVisible = contentIsVisible
        binding.error.isVisible = errorIsVisible
        binding.swipeRefresh.isRefreshing = isRefreshing
    }
    private fun copyPromoCode() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads the last posted state; if none has arrived yet, null is passed as the clip text
        // and the toast still appears.
        val clip = ClipData.newPlainText("copied code", viewModel.stateLiveData.value?.userPromoCode)
        clipboard.setPrimaryClip(clip)
        showMessage(getString(R.string.promo_code_copied))
    }

     private fun observeViewModelEvents() {
        // Collection is tied to viewLifecycleOwner, so events are handled only while the
        // fragment's view exists.
        viewModel.uiState.onEach { event ->
            when (event) {
                is CourierInviteFriendsEvent.LoadingEvent -> {
                    showState(true, false, false)

                }
                is CourierInviteFriendsEvent.ErrorEvent -> {
                    showState(false, true, false)
                }
                is CourierInviteFriendsEvent.SuccessEvent -> {

                    // A successful apply triggers a fresh fetch so the rendered state is reloaded,
                    // then the confirmation dialog is requested.
                    viewModel.getReferralProgram()
                    DialogHelper.createDialog(
                        requireContext(),
                        getString(R.string.success_promo_code),
                        getString(R.string.promo_code_body),
                        getString(R.string.okay)
                    )
                }

                is CourierInviteFriendsEvent.MessageEvent -> {
                    showMessage(event.message)
                }
            }
        }.observeInLifecycle(viewLifecycleOwner)
    }

    private fun observeState() {
        viewModel.observeState(viewLifecycleOwner) { state ->
            with(binding) {
                referralTitle.text = state.screenText.screenTitle
                referralDescription.text = state.screenText.screenDescription
                // isReferral locks the code input: true disables the button and the field and
                // gives the button the gray background; false leaves them usable with the
                // login-style background.
                buttonConfirmPromoCode.isClickable = !state.isReferral
                buttonConfirmPromoCode.isEnabled = !state.isReferral
                receivedPromoCode.isEnabled = !state.isReferral
                // Every state emission overwrites the field, so anything the user typed is
                // replaced whenever new state arrives.
                receivedPromoCode.editText?.setText(state.referrerPromoCode)
                buttonPromoCode.text = state.userPromoCode
                inviteesAdapter.setItems(state.invitedUsers)
                // An empty invitee list hides this view (GONE); any entry shows it.
                invitedList.isVisible = state.invitedUsers.isNotEmpty()
                val referrerName = state.referrerFio
                // Null and empty names both hide the label; otherwise the name is formatted into
                // the referrer_name string.
                if (referrerName.isNullOrEmpty()) {
                    inviterName.visibility = View.GONE
                } else {
                    inviterName.visibility = View.VISIBLE
                    binding.inviterName.text = getString(R.string.referrer_name, referrerName)
                } // ФИО того, кто делал инвайт
                buttonConfirmPromoCode.setBackgroundResource(
                    if (state.isReferral)
                        R.drawable.button_gray
                    else
                        R.drawable.button_login
                )
            }
        }
    }

    private fun applyPromoCode(view: View)
    {
        // The field text is passed exactly as typed, without trimming.
        val promoCode = binding.receivedPromoCode.editText?.text.toString()
        viewModel.applyReferralCode(promoCode)
    }

    private fun shareLink() {
        // Share text comes from the latest state's screen text; with no state yet the extra is
        // null.
        val text = viewModel.stateLiveData.value?.screenText?.shareCodeText
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, getString(R.string.share_link)))
    }

    private fun refreshInvites()
    {

        // Same state as the first load: content and error are hidden while the spinner runs.
        showState( false,  false,  true)
        viewModel.getReferralProgram()
    }

    private fun onBackClicked(view: View) = findNavController().navigateUp()

    private fun onShareClicked(view: View) = shareLink()

    private fun onCopyClicked(view: View) = copyPromoCode()


    private fun showMessage(message: String?) {
        // A null message, for example a MessageEvent without text, falls back to the generic error
        // string.
        val text = message ?: requireContext().getString(R.string.error)
        showToast(text)
    }
}
