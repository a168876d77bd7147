/*
 * Collects the fourteen child views of the message ticket screen, among them three text inputs, a
 * message list, a swipe-to-refresh layout, a send button, an attach icon and a toolbar with its
 * title. inflate creates the layout and passes its root to bind. bind alone builds instances, and
 * only when every lookup has returned a view. Each field is final and public, so callers read
 * views straight from the binding rather than searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class MessageTicketBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Unlike the other fields it is not looked up;
   * it is the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextItems;

  @NonNull
  public final EditText editTextOrderId;

  @NonNull
  public final ImageView frMessageImageViewBack;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView ivAttachFiles;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final EditText msgEdit;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * temp1 and temp2 are required like any other child. Removing either id from the layout makes
   * bind throw.
   */
  @NonNull
  public final LinearLayout temp1;

  @NonNull
  public final LinearLayout temp2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Several parameters share a type, such as three EditTexts and four ImageViews. A swapped
   * argument in bind would therefore compile yet wire the wrong view to a field.
   */
  private MessageTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextItems, @NonNull EditText editTextOrderId,
      @NonNull ImageView frMessageImageViewBack, @NonNull ImageView imageViewClose,
      @NonNull ImageView ivAttachFiles, @NonNull LinearLayout llBot,
      @NonNull RecyclerView messageList, @NonNull EditText msgEdit, @NonNull ImageView sendBtn,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout temp1,
      @NonNull LinearLayout temp2, @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.editTextItems = editTextItems;
    this.editTextOrderId = editTextOrderId;
    this.frMessageImageViewBack = frMessageImageViewBack;
    this.imageViewClose = imageViewClose;
    this.ivAttachFiles = ivAttachFiles;
    this.llBot = llBot;
    this.messageList = messageList;
    this.msgEdit = msgEdit;
    this.sendBtn = sendBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.temp1 = temp1;
    this.temp2 = temp2;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater only for layout params and attaches afterwards. attachToParent
   * true with a null parent throws from addView.
   */
  @NonNull
  public static MessageTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTicketBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The fourteen lookups run in declaration order. The block is left by break on the first null,
    // so later views are not searched at all.
    missingId: {
      id = R.id.editTextItems;
      EditText editTextItems = ViewBindings.findChildViewById(rootView, id);
      if (editTextItems == null) {
        break missingId;
      }

      id = R.id.editTextOrderId;
      EditText editTextOrderId = ViewBindings.findChildViewById(rootView, id);
      if (editTextOrderId == null) {
        break missingId;
      }

      id = R.id.frMessageImageViewBack;
      ImageView frMessageImageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (frMessageImageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.ivAttachFiles;
      ImageView ivAttachFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachFiles == null) {
        break missingId;
      }

      id = R.id.llBot;
      LinearLayout llBot = ViewBindings.findChildViewById(rootView, id);
      if (llBot == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.msgEdit;
      EditText msgEdit = ViewBindings.findChildViewById(rootView, id);
      if (msgEdit == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.temp1;
      LinearLayout temp1 = ViewBindings.findChildViewById(rootView, id);
      if (temp1 == null) {
        break missingId;
      }

      id = R.id.temp2;
      LinearLayout temp2 = ViewBindings.findChildViewById(rootView, id);
      if (temp2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires a ConstraintLayout
      // root.
      return new MessageTicketBinding((ConstraintLayout) rootView, editTextItems, editTextOrderId,
          frMessageImageViewBack, imageViewClose, ivAttachFiles, llBot, messageList, msgEdit,
          sendBtn, swipeRefreshLayout, temp1, temp2, toolbar, tvToolbarTitle);
    }
    // id still holds the failing lookup. For example, a layout lacking both msgEdit and sendBtn
    // reports msgEdit, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
