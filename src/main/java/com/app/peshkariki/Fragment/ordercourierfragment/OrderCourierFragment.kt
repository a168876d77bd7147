/*
 * Shows one courier order: it loads the order by the id in its navigation arguments, lists its
 * points and photos, and turns taps into view model calls for status changes, codes, returns,
 * cancelling, blacklisting, support tickets and photos. Data moves one way: the view model
 * publishes OrderCourierState values, and render() turns each into a dialog, a redraw, a reload or
 * a navigation. Many of those paths end in refreshAfterAction(), which asks the server for the
 * order again. The last loaded order is kept in the order field, which point taps, the late-reason
 * dialog and the return dialog all read. The small nested function classes are the dialog builders
 * and button handlers that these flows hand to MaterialDialog.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.adapter.ItemActionListener
import app.order.OrderCourierFragmentArgs
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.app.peshkariki.Model.ItemX
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R
import kotlin.jvm.internal.Ref
import android.Manifest
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ShipmentItemAdapter
import app.dialog.DialogBuilder
import app.ui.binding.DialogAutocompleteBinding
import app.ui.binding.DialogReturnDotBinding
import app.ui.binding.FragmentOrderCourierBinding
import app.ui.extensions.hasPermissions
import com.afollestad.materialdialogs.customview.customView
import com.app.peshkariki.mainactivity.MainActivity
import java.io.File
import kotlin.math.abs
import kotlin.math.ceil
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dao.InstructionOrderDao
import app.dao.MyOrderCourierDao
import app.order.OrderCourierViewModelFactory
import com.app.peshkariki.MyApplication
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DotAdapter3
import app.orders.LocationHelper
import app.adapter.PhotoAdapter
import app.order.callbacks.PhoneCallListener
import app.order.callbacks.TextListener
import app.ui.ViewEvent
import app.ui.binding.DialogOptionDotBinding
import app.ui.binding.OptionOrderDialogBinding
import com.afollestad.materialdialogs.list.listItems
import com.app.peshkariki.Model.AvailableStatus
import com.app.peshkariki.Model.DotX
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The layout id is passed to the Fragment constructor, so the view is inflated without an
 * onCreateView override.
 */
class OrderCourierFragment : Fragment(R.layout.activity_order_courier) {
    /**
     * Set by showOrder() on each load. Reading it before the first load throws, which is why the
     * point tap handler checks isInitialized.
     */
    internal lateinit var order: OrderX
    internal lateinit var viewModel: OrderCourierFragmentViewModel
    internal var orderStage: Int = 0

    /**
     * Navigation arguments. orderId is sent to the server as it is, and is converted to Int for
     * the cached copy.
     */
    private val args: OrderCourierFragmentArgs by navArgs()

    /**
     * These three fields are filled by the app component's inject(this) in onViewCreated and must
     * not be read before that call.
     */
    @Inject
    lateinit var balanceDao: MyOrderCourierDao
    @Inject
    lateinit var orderCourierDao: InstructionOrderDao
    @Inject
    lateinit var viewModelFactory: OrderCourierViewModelFactory

    /**
     * Held by the fragment rather than the view, so the same adapter is reattached when the view
     * is rebuilt; each load replaces its list.
     */
    private val dotAdapter = DotAdapter3(false)
    /**
     * Lazy, so Glide.with(this) runs only once the fragment is attached, on first use in
     * onViewCreated.
     */
    private val photoAdapter by lazy { PhotoAdapter(false, Glide.with(this)) }
    /**
     * The loading dialog that is open, if any. render() dismisses it on every new state, so it
     * lasts only until the next state arrives.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Injection has to come first, because the view model factory is one of the injected fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as MyApplication).getAppComponent().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderCourierFragmentViewModel::class.java)
        binding.imageViewBack.setOnClickListener { findNavController().popBackStack() }
        binding.imageViewSetting.setOnClickListener { showOrderOptions() }
        // Pull-to-refresh runs a RefreshAfterSendCoroutine built for this fragment; the spinner is
        // stopped in showOrder().
        binding.swipeRefreshLayout.setOnRefreshListener { RefreshAfterSendCoroutine(this)() }
        dotAdapter.setListener(object : PhoneCallListener {
            // ACTION_DIAL opens the dialer with the number filled in, and it needs no call
            // permission.
            override fun call(phone: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        })
        binding.recyclerViewOrder.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewOrder.adapter = dotAdapter
        // A tap on a point opens its actions: the next status, the code, a return, a photo.
        binding.recyclerViewOrder.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) = child.setOnClickListener {
                // getChildAdapterPosition gives NO_POSITION for a view that is being removed or is
                // not bound, so such taps are ignored.
                val index = binding.recyclerViewOrder.getChildAdapterPosition(child)
                if (index != RecyclerView.NO_POSITION && ::order.isInitialized) showDotOptions(order, index)
            }
            override fun onChildViewDetachedFromWindow(child: View) = Unit
        })
        photoAdapter.setListener(object : TextListener {
            // The title string that the photo adapter reports is passed on to deleteImageInOrder.
            override fun onTitleChanged(title: String) = viewModel.deleteImageInOrder(title)
            override fun onSubtitleChanged(subtitle: String) = Unit
        })
        binding.recyclerViewPhotos.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewPhotos.adapter = photoAdapter
        // The timer views start hidden.
        startLoadingJob(false)
        viewModel.observeState(viewLifecycleOwner) { state -> render(state) }
        viewModel.observeEvents(viewLifecycleOwner) { event -> if (event is ViewEvent.ShowMessage) showAlert(event.message) }
        // Launched in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ObserveTimerStartedJob(viewLifecycleOwner, this@OrderCourierFragment)() }
        // The first load. Its outcome comes back as a state through render().
        viewModel.getOrderInternet(args.orderId)
    }

    /**
     * Any loading dialog is closed first, so each state replaces the previous progress dialog; a
     * Loading state then opens a new one.
     */
    private fun render(state: OrderCourierState) {
        progressDialog?.dismiss()
        progressDialog = null
        when (state) {
            is OrderCourierState.SuccessGetOrderInternet -> {
                showOrder(state.order)
                // After a fresh server load, the order's instruction is passed to the view model
                // together with the order id.
                viewModel.sendInstruction(state.instruction, state.order.id)
            }
            is OrderCourierState.SuccessGetOrdersDao -> showOrder(state.order)
            is OrderCourierState.Loading -> progressDialog = MaterialDialog(requireContext()).show(ShowMessageDialog(state.title, this, state.message))
            // Only the Loading and Closed dialogs are kept in progressDialog, so the next state
            // closes them. The other dialogs stay until the user closes them.
            OrderCourierState.Closed -> progressDialog = MaterialDialog(requireContext()).show(ShowGoodsReturnedDialog(this))
            is OrderCourierState.ErrorShowMessage -> showAlert(state.messageError)
            is OrderCourierState.ErrorShowMessageAddress -> MaterialDialog(requireContext()).show(ShowErrorWithPhotoDialog(state, this))
            is OrderCourierState.Message -> {
                // The dialog is shown and the reload starts at the same time, so the order is
                // redrawn behind the dialog.
                MaterialDialog(requireContext()).show(ShowOrderFinishedDialog(state))
                refreshAfterAction()
            }
            is OrderCourierState.OrderLoaded ->
                MaterialDialog(requireContext()).show(ShowErrorDialog(state.orderNumber ?: getString(R.string.error), state.count, this))
            OrderCourierState.Hidden -> {
                MaterialDialog(requireContext()).show(ShowRefundIssuedDialog(this))
                refreshAfterAction()
            }
            // These states only report that an action went through, so the order is fetched again.
            OrderCourierState.Resumed, OrderCourierState.Reset, OrderCourierState.Unlocked, OrderCourierState.Started,
            OrderCourierState.Saved, OrderCourierState.Refreshing -> refreshAfterAction()
            OrderCourierState.Paused -> findNavController().popBackStack()
            // Without a connection the copy saved with the orders list is shown.
            OrderCourierState.Opened -> {
                showAlert(getString(R.string.no_internet_connection))
                // The id argument must parse as an Int here, or toInt() throws
                // NumberFormatException.
                viewModel.refreshOrder(args.orderId.toInt())
            }
            OrderCourierState.Dismissed -> MaterialDialog(requireContext()).show(ShowLoadErrorDialog(this))
            OrderCourierState.Completed -> MaterialDialog(requireContext()).show(ShowOrderNotFoundDialog(this))
            // Idle hides the timer views.
            OrderCourierState.Idle -> startLoadingJob(false)
            is OrderCourierState.SuccessFindTicketByOrder -> go(OrderCourierFragmentDirections.messageTicketAction(orderId = args.orderId, ticketId = state.ticket))
            is OrderCourierState.ErrorFindTicketByOrder -> go(OrderCourierFragmentDirections.messageTicketAction(orderId = args.orderId))
            is OrderCourierState.TicketItemsLoaded -> state.items?.let { go(OrderCourierFragmentDirections.faqAnswerAction(it)) }
            else -> Unit
        }
    }

    // The state is reset first, so the one shown last is not shown again on the way back.
    private fun go(directions: NavDirections) {
        viewModel.resetState()
        findNavController().navigate(directions)
    }

    /**
     * Called for both server and cached loads. The order is stored first, so point taps and the
     * return dialogs work on the latest copy.
     */
    private fun showOrder(order: OrderX) {
        this.order = order
        binding.swipeRefreshLayout.isRefreshing = false
        binding.toolbarTitle.text = "Заказ №${order.id}"
        binding.textViewHeadOrder.text = order.statusString
        binding.textViewCashInfo.text = order.totalSumString
        dotAdapter.submitList(order.dots)
        // A null photo list is shown as an empty strip.
        photoAdapter.submitList(order.photos.orEmpty())
        // The same points are passed to the view model as well.
        viewModel.updateDots(order.dots)
    }

    // Cancel, blacklist and support for the whole order.
    private fun showOrderOptions() {
        val sheet = OptionOrderDialogBinding.inflate(layoutInflater)
        val dialog = MaterialDialog(requireContext()).customView(view = sheet.root)
        sheet.closeImage.setOnClickListener { dialog.dismiss() }
        // "Change" only closes the sheet.
        sheet.changeText.setOnClickListener { dialog.dismiss() }
        sheet.cancelOrderText.setOnClickListener {
            dialog.dismiss()
            MaterialDialog(requireContext()).show {
                title(text = "Отказаться от заказа")
                // With waitForPositiveButton = false the callback runs on every text change, not
                // just on confirm.
                input(hint = "Причина отказа", waitForPositiveButton = false, callback = TextLengthValidator)
                // Confirm and the no-reason button go through handlers built with this dialog and
                // the fragment; the neutral button only closes.
                positiveButton(text = "Отказаться", click = CancelOrderAction(this, this@OrderCourierFragment))
                negativeButton(text = "Без причины", click = DismissAndClearOrderAction(this, this@OrderCourierFragment))
                neutralButton(R.string.close, click = DismissDialogHandler(this))
            }
        }
        sheet.addToBlacklistText.setOnClickListener {
            dialog.dismiss()
            MaterialDialog(requireContext()).show(BlacklistDialog(this))
        }
        sheet.removeFromBlacklistText.setOnClickListener {
            dialog.dismiss()
            // Removal needs no reason, so it is sent at once.
            viewModel.orderRemoveUserFromBlacklist(args.orderId)
        }
        sheet.writeTicketText.setOnClickListener {
            dialog.dismiss()
            // render() opens the ticket screen both when a ticket is found and when none is found;
            // in the second case it passes only the order id.
            viewModel.findTicketByOrder(args.orderId)
        }
        dialog.show()
    }

    // The point's actions; the statuses the server offers for it stand first.
    private fun showDotOptions(order: OrderX, index: Int) {
        // index is an adapter position. It maps onto order.dots because showOrder() submits that
        // same list to the adapter.
        val dot = order.dots[index]
        val sheet = DialogOptionDotBinding.inflate(layoutInflater)
        val dialog = MaterialDialog(requireContext()).customView(view = sheet.root)
        // Each offered status becomes a row inserted at i + 1, after the sheet's first child. For
        // example, two statuses land at positions 1 and 2 in the server's order, and the rows that
        // follow in the layout move down.
        dot.availableStatus.orEmpty().forEachIndexed { i, status ->
            sheet.root.addView(TextView(requireContext()).apply {
                text = status.name
                textSize = 16f
                // setPadding takes pixels, not dp.
                setPadding(48, 32, 48, 32)
                setOnClickListener {
                    dialog.dismiss()
                    onStatusSelected(dot, status)
                }
            }, i + 1)
        }
        sheet.imageClose.setOnClickListener { dialog.dismiss() }
        sheet.textViewChange.setOnClickListener { dialog.dismiss() }
        sheet.textViewAutocomplete.setOnClickListener {
            dialog.dismiss()
            showAutocomplete(order, index)
        }
        sheet.textViewCreateReturn.setOnClickListener {
            dialog.dismiss()
            // The reason starts empty. LateReasonDialog fills it in when the courier sends it,
            // then opens the return items dialog for this point.
            MaterialDialog(requireContext()).show(LateReasonDialog(Ref.ObjectRef<String>().apply { element = "" }, this, index))
        }
        // Cancel-return is always hidden on this screen.
        sheet.textViewCancelReturn.visibility = View.GONE
        sheet.textViewMakePhoto.setOnClickListener {
            dialog.dismiss()
            checkCameraPermission()
        }
        dialog.show()
    }

    /**
     * Takes one of three paths: a late status asks for a reason, a status with payment methods
     * asks for the method, and any other status is sent at once.
     */
    private fun onStatusSelected(dot: DotX, status: AvailableStatus) {
        val statusId = status.statusId.toString()
        // A step that needs coordinates goes with the courier's last known position.
        if (status.needCoords == true && hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val (lat, lng) = LocationHelper.getCoordinates(requireActivity())
            // Coordinates come back as strings, and one that fails to parse is sent as 0.0. When
            // coordinates are not needed or the permission is missing, neither setter is called.
            viewModel.setLatitude(lat.toDoubleOrNull() ?: 0.0)
            viewModel.setLongitude(lng.toDoubleOrNull() ?: 0.0)
        }
        when {
            // isLate is checked first, so a late status that also has payment methods only asks
            // for the reason.
            status.isLate -> MaterialDialog(requireContext()).show {
                title(text = "Укажите причину опоздания")
                input(hint = "Причина опоздания", waitForPositiveButton = false, callback = LateReasonLengthValidator)
                positiveButton(text = "Отправить", click = ViewModelLateSubmit(this@OrderCourierFragment, dot.id, statusId))
            }
            // Each row shows the method's text, falling back to its name and then to an empty
            // string.
            !status.paymentMethods.isNullOrEmpty() -> MaterialDialog(requireContext()).show {
                title(text = status.name)
                // Only the method named qr opens the QR payment screen for this point; any other
                // choice sends the status right away.
                listItems(items = status.paymentMethods.map { it.text ?: it.name.orEmpty() }) { _, i, _ ->
                    if (status.paymentMethods[i].name == "qr") go(OrderCourierFragmentDirections.paymentQRCodeAction(dot.id))
                    else viewModel.changeStatus(statusId, dot.id)
                }
            }
            else -> viewModel.changeStatus(statusId, dot.id)
        }
    }

    /**
     * Gives other code the arguments this screen was opened with.
     */
    fun getOrderArgs(): OrderCourierFragmentArgs = args

    /**
     * Returns the view model's order, which may be null, whereas the order field throws until it
     * is set.
     */
    fun getOrder(): OrderX? = viewModel.getOrder()

    // Bound to the current view, which is made anew when the screen comes back from the next one.
    internal val binding: FragmentOrderCourierBinding get() = FragmentOrderCourierBinding.bind(requireView())

    /**
     * The cast throws if the fragment is hosted by a different activity.
     */
    internal val mainActivity: MainActivity get() = requireActivity() as MainActivity

    // Reloads the order this screen was opened for.
    internal val getRetryAction = Runnable { refreshAfterAction() }

    /**
     * Registered in a field initializer, so it exists before the fragment starts, as the result
     * API requires. TakePicturePreview returns a small bitmap, or null if the user backs out, in
     * which case nothing is sent.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { sendPhoto(it) }
    }

    /**
     * If the permission is refused, nothing happens.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) photoLauncher.launch(null)
    }

    // Opens the camera at once when the permission is held, otherwise asks for it first.
    internal fun checkCameraPermission() {
        if (hasPermissions(Manifest.permission.CAMERA)) photoLauncher.launch(null)
        else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun sendPhoto(bitmap: Bitmap) {
        // The file name holds the order id and the current time in milliseconds, so each shot gets
        // its own file in the cache directory.
        val file = File(requireContext().cacheDir, "order_${args.orderId}_${System.currentTimeMillis()}.jpg")
        // Compressed as JPEG at quality 90. use() closes the stream before the file is sent.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        viewModel.sendFilesRequest(file, args.orderId)
    }

    /**
     * Every reload goes through the server request, and render() redraws from its result.
     */
    internal fun refreshAfterAction() = viewModel.getOrderInternet(args.orderId)

    internal fun showAlert(message: String) {
        MaterialDialog(requireContext()).show(ErrorDialogResource(message))
    }

    // Cancels the order; the comment typed in the cancel dialog goes with it, or null when cleared.
    internal fun onDotCommentChanged(comment: String?) = viewModel.cancelOrder(args.orderId, comment)

    // Adds the customer to the blacklist with the given reason.
    internal fun onDotStatusChanged(reason: String) = viewModel.orderAddUserToBlacklist(args.orderId, reason)

    /**
     * Sends the return lines with this screen's order id and the given comment.
     */
    internal fun sendReturnItems(items: List<Array<String>>, comment: String) =
        viewModel.returnItems(items, args.orderId, comment)

    // Asks for the 3-digit code of the dot at [index] and sends it once it is complete.
    internal fun showAutocomplete(order: OrderX, index: Int) {
        val dialogBinding = DialogAutocompleteBinding.inflate(layoutInflater)
        // OrderCodeTextWatcher sets this flag as the code is typed. A tap while it is false does
        // nothing and leaves the dialog open.
        val isValid = Ref.BooleanRef()
        dialogBinding.codeInput.addTextChangedListener(OrderCodeTextWatcher(dialogBinding, isValid))
        val dialog = MaterialDialog(requireContext()).customView(view = dialogBinding.root)
        dialogBinding.buttonCheckCode.setOnClickListener {
            if (isValid.element) {
                dialog.dismiss()
                // The whole order and the index are sent along with the order id, the point id and
                // the typed code.
                viewModel.sendCode(order.id.toString(), order.dots[index].id, dialogBinding.codeInput.text.toString(), order, index)
            }
        }
        dialog.show()
    }

    // Lets the courier mark how many of each item of the dot come back, then confirms the return.
    internal fun showItemsDialog(order: OrderX, index: Int, comment: String) {
        val dot = order.dots[index]
        val dialogBinding = DialogReturnDotBinding.inflate(layoutInflater)
        dialogBinding.recyclerViewItems.layoutManager = LinearLayoutManager(requireContext())
        // ReturnQuantityListener writes quantities straight into the order's item objects, so they
        // stay on the dot after this dialog closes.
        dialogBinding.recyclerViewItems.adapter = ShipmentItemAdapter(dot.items, true, ReturnQuantityListener(order, index))
        val dialog = MaterialDialog(requireContext()).customView(view = dialogBinding.root)
        dialogBinding.imageClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.buttonAccept.setOnClickListener {
            dialog.dismiss()
            DialogBuilder(requireContext(), this).create(ReturnDialogBuilder(dot, this, comment, requireContext()))
        }
        dialog.show()
    }

    // Shows or hides the delay timer views.
    internal fun startLoadingJob(show: Boolean) = TimerVisibilityUpdater(binding, show, this).update()

    // The timer counts seconds; the minutes shown are rounded up, e.g. 1740 s gives "29 мин.".
    internal fun formatDuration(time: Long): String = "${ceil(abs(time) / 60.0).toInt()} мин."

    // Progress of the delay bar: the share of the 30-minute window still left.
    internal fun getStatusColor(time: Long): Int = (time.coerceIn(0L, 1800L) * 100 / 1800L).toInt()

    /**
     * Positive-button handler of the late-reason dialog in onStatusSelected. It sends the point
     * id, the typed reason and the chosen status id, in that order.
     */
    class ViewModelLateSubmit(
        private val fragment: OrderCourierFragment,
        private val dotId: String,
        private val statusId: String
    ) : (MaterialDialog) -> Unit {
        override fun invoke(lateReason: MaterialDialog) {
            submit(lateReason)
        }

        private fun submit(lateReason: MaterialDialog) {
            fragment.viewModel.sendLateReason(dotId, lateReason.getInputField().text.toString(), statusId)
        }
    }

    // Enables the positive button once the trimmed late reason has at least 5 characters
    object LateReasonLengthValidator : (MaterialDialog, CharSequence) -> Unit {
        override fun invoke(materialDialog: MaterialDialog, charSequence: CharSequence) {
            materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, charSequence.trim().length >= 5)
        }
    }

    /**
     * Builds the plain error alert that showAlert uses: a fixed title, the given text and a close
     * button.
     */
    class ErrorDialogResource(
        private val message: String
    ) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            show(dialog)
        }

        private fun show(dialog: MaterialDialog) {
            dialog.title(R.string.error)
            dialog.message(text = message)
            dialog.positiveButton(R.string.close)
        }
    }

    /**
     * Used for OrderLoaded. cancelable(false) blocks back and outside taps, so the close button,
     * which runs AssignOrderAction with the retry index, is the only way out.
     */
    class ShowErrorDialog(
        private val message: String,
        private val retryIndex: Int?,
        private val fragment: OrderCourierFragment
    ) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            show(dialog)
        }

        private fun show(dialog: MaterialDialog) {
            dialog.title(text = dialog.context.getString(R.string.error))
            dialog.message(text = message)
            dialog.cancelable(false)
            dialog.positiveButton(
                text = dialog.context.getString(R.string.close),
                click = AssignOrderAction(retryIndex, fragment)
            )
        }
    }

    /**
     * Stores the chosen count as returnQuant on an item of this point. The second callback
     * argument is used as the item's position in items, and a tap and a long tap do the same
     * thing.
     */
    class ReturnQuantityListener(
        private val order: OrderX,
        private val index: Int
    ) : ItemActionListener {
        override fun onItemClicked(item: ItemX, itemsPerPackage: Int, count: Int) {
            order.dots[index].items[itemsPerPackage].returnQuant = count
        }

        override fun onItemLongClicked(item: ItemX, itemsPerPackage: Int, count: Int) {
            order.dots[index].items[itemsPerPackage].returnQuant = count
        }
    }

    /**
     * Asks for a reason and adds the customer to the blacklist through the fragment.
     * cancelable(false) leaves the two buttons as the only ways to close it.
     */
    class BlacklistDialog(
        private val fragment: OrderCourierFragment
    ) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            show(dialog)
        }

        private fun show(dialog: MaterialDialog) {
            dialog.title(text = "Добавить в черный список")
            dialog.input(
                hint = "Укажите причину",
                waitForPositiveButton = false,
                allowEmpty = false,
                callback = CommentLengthValidator
            )
            dialog.positiveButton(
                text = "Добавить",
                click = BlacklistAddAction(fragment)
            )
            dialog.negativeButton(
                text = "Отмена",
                click = DismissDialogAction(dialog)
            )
            dialog.cancelable(false)
        }

        /**
         * Closes the dialog it was built with, not the one passed in; here both are the same
         * blacklist dialog.
         */
        class DismissDialogAction(
            private val dialog: MaterialDialog
        ) : (MaterialDialog) -> Unit {
            override fun invoke(it: MaterialDialog) {
                dismiss(it)
            }

            private fun dismiss(it: MaterialDialog) {
                this.dialog.dismiss()
            }
        }

        /**
         * Reads the typed reason and passes it to onDotStatusChanged, which sends the blacklist
         * request.
         */
        class BlacklistAddAction(
            private val fragment: OrderCourierFragment
        ) : (MaterialDialog) -> Unit {
            override fun invoke(dialog: MaterialDialog) {
                addToBlacklist(dialog)
            }

            private fun addToBlacklist(dialog: MaterialDialog) {
                val inputText = dialog.getInputField().text.toString()
                fragment.onDotStatusChanged(inputText)
            }
        }

        // Enables the positive button once the reason is longer than 10 characters
        object CommentLengthValidator : (MaterialDialog, CharSequence) -> Unit {
            override fun invoke(dialog: MaterialDialog, s: CharSequence) {
                validate(dialog, s)
            }

            private fun validate(dialog: MaterialDialog, s: CharSequence) {
                // For example, a 10-character reason keeps the button off and 11 characters turn
                // it on. Spaces count, because the text is not trimmed here.
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, s.length > 10)
            }
        }
    }

    /**
     * Opened from a point's create-return action. It asks for a late reason, then passes it on to
     * the return items dialog instead of sending it.
     */
    private class LateReasonDialog(
        private val reason: Ref.ObjectRef<String>,
        private val fragment: OrderCourierFragment,
        private val index: Int
    ) : (MaterialDialog) -> Unit {
        override fun invoke(thisDialog: MaterialDialog) {
            show(thisDialog)
        }

        private fun show(thisDialog: MaterialDialog) {
            thisDialog.title(text = "Укажите причину опоздания")
            thisDialog.input(
                hint = "Причина опоздания",
                waitForPositiveButton = false,
                callback = MinLengthValidator
            )
            thisDialog.positiveButton(
                text = "Отправить",
                click = LateReasonSubmit(reason, fragment, index)
            )
        }

        // Enables the positive button once the trimmed late reason has at least 5 characters
        private object MinLengthValidator : (MaterialDialog, CharSequence) -> Unit {
            override fun invoke(materialDialog: MaterialDialog, charSequence: CharSequence) {
                validate(materialDialog, charSequence)
            }

            private fun validate(materialDialog: MaterialDialog, charSequence: CharSequence) {
                // For example, "  abcd " trims to 4 characters and keeps the button off, while
                // "abcde" turns it on.
                materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, charSequence.trim().length >= 5)
            }
        }

        /**
         * Stores the typed text in the shared reason holder, then opens showItemsDialog for the
         * saved order and the same point, with that text as the comment.
         */
        private class LateReasonSubmit(
            private val reason: Ref.ObjectRef<String>,
            private val fragment: OrderCourierFragment,
            private val index: Int
        ) : (MaterialDialog) -> Unit {
            override fun invoke(lateReasonText: MaterialDialog) {
                submit(lateReasonText)
            }

            private fun submit(lateReasonText: MaterialDialog) {
                reason.element = lateReasonText.getInputField().text.toString()
                // Reads fragment.order, which is set by then, because point taps are ignored until
                // an order has loaded.
                fragment.showItemsDialog(fragment.order, index, reason.element)
            }
        }
    }
}
