/*
 * Shows the user's self-employment status and sends both the connect button and the new-system row
 * to the next screen. It also turns part of the bottom text into a link to CONTRACT_URL. User data
 * from TalbeNexViewModel's LiveData decides whether the check-upload row shows and how it looks. A
 * receiver registered on the hosting MainActivity opens a downloaded file when the reported
 * download id matches the stored one.
 */
package com.app.peshkariki.newPesh.main.talbeNexOld

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BindingFragment
import com.app.peshkariki.MyApplication
import com.app.peshkariki.Model.User
import com.app.peshkariki.R
import app.ui.binding.TalbeNexOldBinding
import com.app.peshkariki.mainactivity.MainActivity
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment
import app.profile2.LoadState
import app.profile2.TalbeNexViewModel
import app.ui.extensions.showToast
import app.viewmodel3.ViewModelFactory

private const val CONTRACT_URL = "https://npd.nalog.ru/app/"

class TalbeNexOldFragment :
    BindingFragment<TalbeNexOldBinding>(TalbeNexOldBinding::inflate) {

    /**
     * Registered in onViewCreated, unregistered in onPause and registered again in onResume; as a
     * lateinit property it must exist before the first pause.
     */
    private lateinit var downloadReceiver: BroadcastReceiver
    /**
     * Guards both directions: onPause unregisters only when this is true, and onResume skips
     * registering while it is true. That way the first resume after onViewCreated does not
     * register a second time.
     */
    private var receiverRegistered = false
    /**
     * The download the receiver reacts to. While it is null or -1 every broadcast is ignored, and
     * it is set to -1 once a file is opened.
     */
    private var downloadId: Long? = null
    private var downloadManager: DownloadManager? = null
    private lateinit var viewModel: TalbeNexViewModel
    private lateinit var mainActivity: MainActivity

    @Inject
    lateinit var factory: ViewModelFactory

    override fun onPause() {
        super.onPause()
        if (receiverRegistered) {
            context?.unregisterReceiver(downloadReceiver)
            receiverRegistered = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (!receiverRegistered && ::downloadReceiver.isInitialized) registerDownloadReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appComponent = (activity?.application as MyApplication).appComponent
        // Injection fills factory, which ViewModelProvider reads later in this method, so it must
        // come first.
        appComponent.inject(this)
        // Opens the downloaded document once the tracked download has finished
        downloadReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                val downloadId =
                    intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // Example: with 42 stored, a broadcast carrying 42 opens the file and stores -1,
                // so a repeat of 42 is then ignored. A broadcast without the extra yields -1 and
                // returns.
                if (downloadId == null
                    || downloadId == -1L
                    || this@TalbeNexOldFragment.downloadId == -1L
                    || downloadId != this@TalbeNexOldFragment.downloadId
                ) {
                    return
                }
                downloadId?.also {
                    viewModel.state.value = LoadState.LOADED_DOCUMENT
                    val open = Intent(Intent.ACTION_VIEW)
                    val uri = downloadManager?.getUriForDownloadedFile(downloadId)
                    val type = downloadManager?.getMimeTypeForDownloadedFile(downloadId)
                    open.setDataAndType(uri, type)
                    // Lets the viewer app read the content URI supplied by DownloadManager;
                    // assigning flags replaces any flags set before.
                    open.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                    try {
                        this@TalbeNexOldFragment.context?.startActivity(open)
                    } catch (e: ActivityNotFoundException) {
                        showToast(getString(R.string.no_app_for_file))
                    }
                    this@TalbeNexOldFragment.downloadId = -1L
                }
            }
        }
        binding.newSelfSystemLayout.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                TalbeNexOldFragmentDirections.actionToTalbeNexFragment()
            )
        }
        binding.connectButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                TalbeNexOldFragmentDirections.actionToTalbeNexFragment()
            )
        }
        // Offsets 150 to 161 are character positions in the layout's text, so that text must be at
        // least 161 characters long or setSpan throws.
        val spannable = Spannable.Factory.getInstance().newSpannable(binding.bottomTitleText.text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(CONTRACT_URL)
                try {
                    startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    showToast(getString(R.string.no_browser))
                }
            }
        }, 150, 161, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.bottomTitleText.text = spannable
        // LinkMovementMethod is what makes the ClickableSpan respond to taps.
        binding.bottomTitleText.movementMethod = LinkMovementMethod.getInstance()
        binding.backImage.setOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }
        registerDownloadReceiver()
        viewModel = ViewModelProvider(this, factory)
            .get(TalbeNexViewModel::class.java)
        observeUser()
    }

    private fun registerDownloadReceiver() {
        val filter = IntentFilter("com.app.peshkariki.DISPLAY_MESSAGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // mainActivity must already be set by onAttach; if the host is not a MainActivity,
            // this lateinit access throws.
            mainActivity.registerReceiver(downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mainActivity.registerReceiver(downloadReceiver, filter)
        }
        receiverRegistered = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    private fun observeUser() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so binding
        // is not touched afterwards.
        viewModel.getUserLiveData().observe(viewLifecycleOwner) { user ->
            onUserChanged(user)
        }
    }

    private fun onUserChanged(user: User?) {
        user?.let {
            // A null user or missing self-employment data leaves the views as they are.
            val selfEmployedData = user.selfEmployedData ?: return
            if (!selfEmployedData.isSelfEmployed) {
                binding.loadCheckLayout.visibility = View.GONE
            } else {
                binding.loadCheckLayout.visibility = View.VISIBLE
                // Without a check request the text turns gray and clicks show a notice. With one
                // it turns red, and no listener is set here, so one attached by an earlier update
                // stays in place.
                if (selfEmployedData.addCheckRequestId == null) {
                    binding.loadCheckText.setTextColor(resources.getColor(R.color.gray))
                    binding.loadCheckLayout.setOnClickListener {
                        onCheckLoadingClick()
                    }
                } else {
                    binding.loadCheckText.setTextColor(resources.getColor(R.color.colorRed))
                }
            }

        }
    }

    private fun onCheckLoadingClick() {
        showToast("Загрузка чека пока не требуется")
    }
}
