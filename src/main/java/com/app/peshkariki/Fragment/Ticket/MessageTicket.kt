/*
 * Runs a support-ticket chat screen: with a ticket id it loads and lists the ticket's messages and
 * sends replies, and without one it acts as a form that creates a ticket. All ticket state lives
 * in MessageTicketViewModel, which is scoped to the activity and built from the injected factory
 * in onViewCreated. Its state observer reloads messages, sends a pending file and switches between
 * form and chat inputs, while one-shot events from eventFlow fill the list, clear the input and
 * show toasts or errors. Attachments come from a file-source result, a photo path argument set by
 * the camera screen, the system file picker or an EasyImage result. Each goes to the view model
 * through onPhotoSelected or setPhoto. Back presses and the back button both end in
 * handlePrimaryAction, which either opens the evaluation screen or resets the view model and
 * navigates up.
 */
package com.app.peshkariki.Fragment.Ticket

import app.adapter.TicketMessageAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import picker.AttachmentType
import app.ui.BaseBindingFragment
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.bumptech.glide.Glide
import app.util2.Utils
import app.ui.binding.MessageTicketBinding
import app.ui.binding.OrderPhotoDialogBinding
import app.ui.extensions.hasPermission
import app.ui.extensions.hasPermissions
import app.ui.extensions.showToast
import app.dialog.DialogBuilder
import app.logging.ErrorLogger
import id.zelory.compressor.Compressor
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.tajchert.nammu.Nammu
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import app.support.SupportTab
import app.support.SupportViewModel
import ticket.TicketViewModelFactory
import app.util.FileTypes
import app.util.UriFileUtils
import app.util.observeInLifecycle
import java.io.File
import javax.inject.Inject

/**
 * The view model is scoped to the activity, so its ticket id and pending file survive leaving this
 * screen; handlePrimaryAction calls reset() before navigating up.
 */
class MessageTicket : BaseBindingFragment<MessageTicketBinding>() {
    private val args by navArgs<MessageTicketArgs>()
    private lateinit var viewModelMessageTicket: MessageTicketViewModel
    /**
     * Shared with the activity; handlePrimaryAction writes the tab that the questions list should
     * show after this screen closes.
     */
    private val questionsViewModel: SupportViewModel by activityViewModels()

    /**
     * Set in onAttach only when the host is MainActivity. The error dialog, photo dialog, storage
     * permission requests and EasyImage handling all read it, so they need a MainActivity host.
     */
    private lateinit var mainActivity: MainActivity

    /**
     * Filled by the inject call in onCreate and first read in onViewCreated, so injection must run
     * before the view is created.
     */
    @Inject
    lateinit var viewModelFactoryMessageTicket: TicketViewModelFactory

    /**
     * Nulled in onDestroyView so no adapter outlives its view; event handlers reach it through the
     * safe call adapter?.
     */
    private var adapter: TicketMessageAdapter? = null
    /**
     * Time of the last accepted send tap, used by onSendClick to drop repeat taps within three
     * seconds.
     */
    private var lastClickTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity?.application as MyApplication).appComponent
            .inject(this)
        super.onCreate(savedInstanceState)
        // The bundle value is cast straight to AttachmentType, so a result without "selected_file"
        // makes the cast fail.
        setFragmentResultListener("request_key_select_file") { _, bundle ->
            val result = bundle.getSerializable("selected_file") as AttachmentType
            onFileSourceSelected(result)
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing requireActivity() as owner returns the same view model instance every time this
        // screen is opened in that activity.
        viewModelMessageTicket = ViewModelProvider(
            requireActivity(),
            viewModelFactoryMessageTicket
        )[MessageTicketViewModel::class.java]

        // A ticket id saved in onSaveInstanceState wins over the navigation argument. A blank
        // argument leaves the id unset, which puts the screen in new-ticket mode.
        if (savedInstanceState != null) {
            viewModelMessageTicket.setTicketId(savedInstanceState.getString(KEY_TICKET_ID))
        } else if (args.ticketId.isNotBlank()) {
            viewModelMessageTicket.setTicketId(args.ticketId)
        }

        // Read from the arguments bundle directly, since it is cleared after use
        MessageTicketArgs.fromBundle(requireArguments()).photo?.let { path ->
            viewModelMessageTicket.onPhotoSelected(File(path.toUri().path!!))
            requireArguments().clear()
        }

        // Image messages open an in-app preview, and other attachments are handed to the system
        // DownloadManager.
        adapter = TicketMessageAdapter(onPhotoClick = { url ->
            showPhotoDialog(url)
        }, onFileClick = { url ->
            downloadFile(url)
        })
        binding.messageList.adapter = adapter

        val layoutManager = LinearLayoutManager(context)
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the
        // input.
        layoutManager.stackFromEnd = true
        binding.messageList.layoutManager = layoutManager

        // When the list's bottom edge moves up, for example from 1800 to 1100 px as the keyboard
        // opens, it scrolls to the end 100 ms later so the newest message stays visible.
        binding.messageList.addOnLayoutChangeListener { v, l, t, r, b, ol, ot, or, ob ->
            if (b < ob) {
                binding.messageList.postDelayed({ scrollToBottom() }, 100)
            }
        }

        setupClickListeners()

        observeEvents()

        // Runs on every state emission. An existing ticket triggers a reload, and a pending
        // sendingFile is either saved to that ticket or, with no ticket yet, leads to creating
        // one. Then the title and input layout are updated.
        viewModelMessageTicket.observeState(viewLifecycleOwner) { state ->
            if (state.ticketId != null) {
                refreshData()
            }
            state.sendingFile?.let {
                if (state.ticketId != null) {
                    viewModelMessageTicket.saveTicketFile(it)
                } else {
                    submitTicket()
                }
            }
            updateTitle()
            // No ticket id means the screen is a new-ticket form, so the form inputs are shown.
            updateInputVisibility(show = state.ticketId == null)
        }

        observeTicketEvaluated()

    }

    /**
     * The evaluation screen reports back by setting "ticketEvaluated" on this entry's
     * savedStateHandle. For status "0" the ticket is closed in place, and for any other status the
     * screen is left through handlePrimaryAction.
     */
    private fun observeTicketEvaluated() {

        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("ticketEvaluated")?.observe(viewLifecycleOwner) {
                showToast(getString(R.string.thanksForEvaluationTicket))
                when (args.status) {
                    "0" -> resetChat()
                    else -> handlePrimaryAction()
                }
            }
    }


    /**
     * Events are collected only while the view lifecycle is active. Every branch that ends a
     * request turns off the refresh spinner started by refreshData, submitTicket or sendMessage.
     */
    private fun observeEvents() {
        viewModelMessageTicket.eventFlow.onEach { event ->
            when (event) {
                is MessageTicketUiState.UiStateReload -> {
                    refreshData()
                }
                is MessageTicketUiState.UiStateUploadFailed -> {
                    showToast(getString(R.string.failed_upload_file))
                    refreshData()
                }
                is MessageTicketUiState.UiStateFileReady -> {
                    // Images chosen through onPhotoSelected come back as this event. They are
                    // compressed at quality 90 to at most 1080×1980 and the compressed file is
                    // handed back through setPhoto.
                    Compressor(requireContext()).setQuality(90).setMaxWidth(1080).setMaxHeight(1980)
                        .compressToFile(event.file).also {
                            viewModelMessageTicket.setPhoto(it)
                        }
                }
                is MessageTicketUiState.UiStateNoInternet -> {
                    showToast(getString(R.string.no_internet_connection))
                }
                is MessageTicketUiState.UiStateFailed -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    showToast(getString(R.string.error))
                }
                is MessageTicketUiState.UiStateSuccessGetMessage -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // An empty result keeps the previous list on screen and only shows a toast.
                    if (event.ticketMessages.isNotEmpty()) {
                        adapter?.submitList(event.ticketMessages)
                        binding.messageList.visibility = View.VISIBLE
                        // Scrolls to the newest message after the new list is submitted.
                        binding.messageList.scrollToPosition(
                            binding.messageList.adapter!!.itemCount
                        )
                    } else {
                        Utils.showToast(getString(R.string.not_ok))
                    }
                }
                is MessageTicketUiState.UiStateError -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    mainActivity.showErrorDialog(event.messageError)
                }
                is MessageTicketUiState.UiStateMessageSent -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.msgEdit.setText(null)
                    refreshData()
                }
                is MessageTicketUiState.UiStateRequestSent -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.msgEdit.setText(null)
                    refreshData()
                }
                is MessageTicketUiState.UiStateInputReset -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.msgEdit.setText(null)
                }

                is MessageTicketUiState.UiStateExit -> {
                    handlePrimaryAction()
                }
                else -> {}
            }
        }.observeInLifecycle(viewLifecycleOwner)
    }

    /**
     * CAMERA needs the camera permission; once it is granted, here or in onCameraPermissionResult,
     * the camera screen opens. GALLERY and FILE check read permissions by API level: 34+ needs
     * both READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED, 33 needs READ_MEDIA_IMAGES, and
     * older versions need READ_EXTERNAL_STORAGE. The request codes are 103, 102 and 101.
     */
    private fun onFileSourceSelected(type: AttachmentType) {
        when (type) {

            AttachmentType.CAMERA -> {
                if (hasPermissions(Manifest.permission.CAMERA)) {
                    navigateToNewTicket()
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            AttachmentType.GALLERY -> {
                if (checkStoragePermission()) {
                    // The picker opens only when checkStoragePermission has already found the
                    // permission granted; otherwise it has just requested it.
                    showToast("Выберите файл")
                    openFilePicker()
                }

            }
            AttachmentType.FILE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (hasPermissions(
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        openFilePicker()
                    } else {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            ),
                            103
                        )
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (hasPermission(Manifest.permission.READ_MEDIA_IMAGES)) {
                        openFilePicker()
                    } else {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            102
                        )
                    }
                } else {
                    if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        openFilePicker()
                    } else {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            101
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Activity-result launchers are created as property initializers so they are registered before
     * the fragment starts, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ::onCameraPermissionResult
    )

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            navigateToNewTicket()
        }
    }

    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onFilePicked)

    private fun openFilePicker() {
        val mimeTypes = arrayOf(
            "application/msword",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/comma-separated-values",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "text/plain",
            "application/pdf",
            "image/*"
        )
        try {
            val pickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            pickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            pickerIntent.type = "*/*"
            pickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            // launch throws when no app can handle the intent; the catch logs this and shows a
            // toast.
            filePickerLauncher.launch(pickerIntent)
        } catch (e: Exception) {
            showToast("Отсутствуют файлы для отправки")
            ErrorLogger.log(e)
        }
    }

    /**
     * Cancelled picks are ignored. On RESULT_OK the URI is asserted non-null and converted to a
     * File before its type is checked.
     */
    private fun onFilePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val file = UriFileUtils.toFile(requireContext(), result.data?.data!!)
            handleSelectedFile(file)
        }
    }

    /**
     * Images are compressed first (onPhotoSelected); other supported documents go as they are
     * (setPhoto). A missing or unsupported extension only shows a toast.
     */
    private fun handleSelectedFile(file: File) {
        // Failures in the extension lookup or in the view model calls are caught here, so a bad
        // pick shows a toast instead of crashing.
        try {
            val fileExtension = Utils.getFileExtension(file.name)
            if (fileExtension != null && FileTypes.isSupported(fileExtension)
            ) {
                if (FileTypes.isImage(fileExtension)) {
                    viewModelMessageTicket.onPhotoSelected(file)
                } else {
                    viewModelMessageTicket.setPhoto(file)
                }
            } else {
                showToast(getString(R.string.unsupported_format))
            }
        } catch (e: java.lang.Exception) {
            showToast("Отсутствует файл")
            ErrorLogger.log(e)
        }
    }

    /**
     * Builds a new ticket. The order id comes from the arguments, or from the typed field if the
     * argument is blank, and the topic comes from editTextItems. A blank message is replaced by
     * the placeholder string, so an attachment alone still creates a ticket. It is called from
     * onSendClick, from the state observer when a file is pending without a ticket, and from
     * attachFile.
     */
    private fun submitTicket() {
        var orderId = args.orderId
        if (orderId.isBlank()) {
            orderId = binding.editTextOrderId.text.toString()
        }
        val topic = binding.editTextItems.text.toString()
        var message = binding.msgEdit.text?.toString()
        if (message.isNullOrBlank()) {
            message = getString(R.string.ticket_initial_placeholder)
        }
        binding.swipeRefreshLayout.isRefreshing = true
        viewModelMessageTicket.createTicket(orderId, topic, args.idTicketItems, message)
    }

    /**
     * For a ticket with id "57" the title is the request string with 57 appended; without an id it
     * shows the new-request title.
     */
    private fun updateTitle() {
        val ticketId = viewModelMessageTicket.stateLiveData.value?.ticketId

        binding.tvToolbarTitle.text =
            if (ticketId == null) getString(R.string.new_request)
            else getString(R.string.request) + ticketId
    }


    /**
     * Form mode prefills the topic from args.question and hides the topic field when a question
     * was passed. It hides the order field when the arguments carry an order id, and disables
     * pull-to-refresh since there is nothing to load. Chat mode hides both form fields, and status
     * "1" also hides every input, leaving a closed ticket read-only.
     */
    private fun updateInputVisibility(show: Boolean) {
        if (show) {
            binding.ivAttachFiles.isVisible = true
            binding.imageViewClose.isVisible = false
            binding.editTextItems.setText(args.question)
            binding.swipeRefreshLayout.isEnabled = false
            if (!args.question.isNullOrBlank()) {
                binding.editTextItems.isVisible = false
            }
            if (args.orderId.isNotBlank()) binding.editTextOrderId.isVisible = false
        } else {
            binding.ivAttachFiles.isVisible = true
            binding.imageViewClose.isVisible = true
            binding.swipeRefreshLayout.isEnabled = true
            if (args.status == "1") {
                binding.imageViewClose.isVisible = false
                binding.ivAttachFiles.isVisible = false
                binding.msgEdit.isVisible = false
                binding.sendBtn.isVisible = false
            }
            binding.editTextItems.isVisible = false
            binding.editTextOrderId.isVisible = false
        }
    }

    /**
     * Opens the camera screen with this screen's context. An empty ticket id stands for no ticket,
     * matching the isNotBlank check in onViewCreated when the camera returns here with a photo
     * argument.
     */
    private fun navigateToNewTicket() {
        try {
            val rootClassName = MessageTicket::class.java.toString()
            val ticketId = viewModelMessageTicket.stateLiveData.value?.ticketId ?: ""
            findNavController().navigate(
                MessageTicketDirections.actionToCamera(
                    className = rootClassName,
                    idTicketItems = args.idTicketItems,
                    orderId = args.orderId,
                    ticketId = ticketId,
                    status = args.status,
                    question = binding.editTextItems.text.toString()
                )
            )
        } catch (e: java.lang.Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun navigateToTicketList() {
        findNavController().navigate(MessageTicketDirections.actionToAttachFiles())
    }

    /**
     * Used for EasyImage results: the file is stored in the view model, and without a ticket the
     * ticket is created at once.
     */
    private fun attachFile(file: File) {
        viewModelMessageTicket.setPhoto(file)
        val ticketId = viewModelMessageTicket.stateLiveData.value?.ticketId
        if (ticketId == null) {
            submitTicket()
        }
    }

    /**
     * Saves the current ticket id so a recreated view restores it ahead of the navigation
     * argument.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val ticketId = viewModelMessageTicket.stateLiveData.value?.ticketId
        outState.putString(KEY_TICKET_ID, ticketId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }

        // Enabled from the start, so every system back press goes through handlePrimaryAction
        // instead of the default pop. Registering with this fragment as owner removes the callback
        // when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handlePrimaryAction()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun setupClickListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)
        binding.imageViewClose.setOnClickListener { onAttachClick() }
        binding.msgEdit.requestFocus()
        binding.ivAttachFiles.setOnClickListener { onNewTicketClick() }

        if (binding.sendBtn.isVisible) binding.sendBtn.setOnClickListener { onSendClick() }
        binding.frMessageImageViewBack.setOnClickListener { onBottomClick() }
    }

    /**
     * Asks for confirmation before closing. Confirming opens the evaluation screen with the
     * closing flag set, and does nothing if there is no ticket id.
     */
    private fun onAttachClick() {
        DialogBuilder(requireContext(), this).show {
            title(R.string.is_question_resolved)
            message(R.string.close_ticket_warning)
            negativeButton(R.string.no_button)
            positiveButton(R.string.close_ticket_button) {
                val ticketId = viewModelMessageTicket.stateLiveData.value?.ticketId ?: return@positiveButton
                findNavController().navigate(MessageTicketDirections.actionToEvaluateTheWork(ticketId, true))
            }
        }
    }

    /**
     * Taps less than 3000 ms apart are ignored: after a tap at 10 000 ms, one at 12 500 ms is
     * dropped and one at 13 100 ms is accepted. lastClickTime is updated even when validation then
     * fails.
     */
    private fun onSendClick() {
        if ((System.currentTimeMillis() - lastClickTime) < 3000L) return
        lastClickTime = System.currentTimeMillis()
        val ticketId = viewModelMessageTicket.stateLiveData.value?.ticketId
        // A new ticket needs non-empty editTextItems and msgEdit, while a reply must not be blank.
        // A whitespace-only first message passes here, and submitTicket then swaps it for the
        // placeholder.
        if (ticketId == null) {
            val itemTicketText = binding.editTextItems.text.toString()
            val topicText = binding.msgEdit.text.toString()
            when {
                itemTicketText.isEmpty() -> showToast(getString(R.string.choose_topic_request))
                topicText.isEmpty() -> showToast(getString(R.string.fill_text_message))
                else -> {
                    lifecycleScope.launch {
                        submitTicket()
                    }
                }
            }
        } else {
            val message = binding.msgEdit.text.toString()
            if (message.isNotBlank()) sendMessage(message)
            else showToast(getString(R.string.fill_text_message))
        }
    }

    private fun onNewTicketClick() {
        navigateToTicketList()
    }

    private fun onBottomClick() {
        handlePrimaryAction()
    }

    /**
     * If the view model reports the ticket can be assessed, this opens evaluation and stays on
     * screen. Otherwise it maps status "0" to open questions, "1" to closed questions and anything
     * else to themes. It then resets the activity-scoped view model so the next ticket starts
     * empty, and navigates up.
     */
    private fun handlePrimaryAction() {
        if (viewModelMessageTicket.canBeAssessed) {
            val ticketId = viewModelMessageTicket.stateLiveData.value?.ticketId ?: return
            try {
                findNavController().navigate(MessageTicketDirections.actionToEvaluateTheWork(ticketId, true))
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        } else {
            val selectedTab = when (args.status) {
                "0" -> SupportTab.OPEN_QUESTIONS
                "1" -> SupportTab.CLOSE_QUESTIONS
                else -> SupportTab.THEMES
            }
            questionsViewModel.selectedTab = selectedTab
            viewModelMessageTicket.reset()
            findNavController().navigateUp()
        }
    }

    private fun sendMessage(msg: String) {
        binding.swipeRefreshLayout.isRefreshing = true
        viewModelMessageTicket.newMessage(msg)
    }

    /**
     * Enqueues the file URL with DownloadManager, which shows a notification when the download
     * completes.
     */
    private fun downloadFile(url: String) {
        val downloadManager =
            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        downloadManager.enqueue(request)
    }

    /**
     * Turns the spinner on before loading; it is turned off by the Failed, SuccessGetMessage or
     * Error events.
     */
    private fun refreshData() {
        binding.swipeRefreshLayout.isRefreshing = true
        viewModelMessageTicket.getTicketMessage()
    }

    private fun scrollToBottom() {
        binding.messageList.scrollToPosition(binding.messageList.adapter?.itemCount ?: 0)
    }

    /**
     * Called after an evaluated ticket with status "0", so the chat itself is closed instead of
     * the screen.
     */
    private fun resetChat() {
        viewModelMessageTicket.closeTicket()
    }

    /**
     * Shows the image in a dialog whose window background is transparent, so only the inflated
     * layout is visible. Glide loads it at 1080×1200, and the layout's button dismisses it.
     */
    @SuppressLint("InflateParams")
    private fun showPhotoDialog(path: String) {

        val builder = AlertDialog.Builder(mainActivity)
        val item = OrderPhotoDialogBinding.inflate(layoutInflater)
        builder.setView(item.root)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        Glide.with(this).load(path).override(1080, 1200).into(item.photoImage)

        item.button.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MessageTicketBinding.inflate(inflater, container, false)

    /**
     * Returns true only when the permission for the device's API level is already granted.
     * Otherwise it starts a request through the host activity and returns false, so the caller
     * skips the picker this time.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (hasPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            ) {
                true
            } else {
                ActivityCompat.requestPermissions(
                    mainActivity,
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ),
                    103
                )
                false
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                true
            } else {
                ActivityCompat.requestPermissions(
                    mainActivity,
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    102
                )
                false
            }
        } else {
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                true
            } else {
                ActivityCompat.requestPermissions(
                    mainActivity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    101
                )
                false
            }
        }
    }

    /**
     * Every result is passed to Nammu here. Code 100 is passed to it a second time, and code 101
     * with a first grant opens the file picker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                Nammu.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }

            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFilePicker()
                }
            }
        }
    }

    /**
     * Hands results to EasyImage. A cancelled camera shot has its leftover file deleted, and
     * picked images are each compressed with Utils.compressImage before the first one is attached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val imagePickerCallback = object : DefaultCallback() {
            override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                super.onCanceled(source, type)
                // Выбор изображения отменен. Если это был снимок с камеры, удаляем файл
                when (source) {
                    EasyImage.ImageSource.CAMERA_IMAGE -> {
                        EasyImage.lastlyTakenButCanceledPhoto(mainActivity)?.delete()
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }

            override fun onImagePickerError(e: Exception, source: EasyImage.ImageSource?, type: Int) {
                // Вызывается в случае ошибки
                e.printStackTrace()
            }

            override fun onImagesPicked(
                imageFiles: MutableList<File>,
                source: EasyImage.ImageSource?,
                type: Int
            ) {
                // Вызывается после выбора изображений.
                // Предоставляется список файлов изображений
                for (i in imageFiles.indices) {
                    imageFiles[i] = Utils.compressImage(mainActivity, imageFiles[i])
                }
                attachFile(imageFiles[0])
            }
        }

        EasyImage.handleActivityResult(requestCode, resultCode, data, mainActivity, imagePickerCallback)
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the ticket id and onViewCreated reads
         * it back.
         */
        private const val KEY_TICKET_ID = "key_ticket_id"
    }
}
