/*
 * Binds the work-in-state fragment layout, rooted in a LinearLayout, to eleven public view fields.
 * These are a back image, a progress bar, a RecyclerView, a SwipeRefreshLayout, a switch, a
 * toolbar and five text views. inflate creates the tree and passes it to bind, which resolves
 * every field by ID in order and constructs the binding only when all are present. The fields are
 * final, so a binding stays tied to one inflated tree; inflating again yields new views and a new
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class WorkInStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as RecyclerView so callers can set its adapter and layout manager through it. bind only
   * finds it and sets neither.
   */
  @NonNull
  public final RecyclerView workInStateList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwitchCompat workInStateSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView lastOrderText;

  @NonNull
  public final TextView clientNameText;

  /**
   * Private; only bind calls it, passing views in the same order they are looked up.
   */
  private WorkInStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView messageText,
      @NonNull RecyclerView workInStateList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SwitchCompat workInStateSwitch, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView exitText, @NonNull TextView lastOrderText,
      @NonNull TextView clientNameText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
    this.workInStateList = workInStateList;
    this.refreshLayout = refreshLayout;
    this.workInStateSwitch = workInStateSwitch;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.exitText = exitText;
    this.lastOrderText = lastOrderText;
    this.clientNameText = clientNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkInStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_in_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkInStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If swipeRefreshLayout is missing, id holds R.id.swipeRefreshLayout when the break runs. The
    // four views before it were found, and the six after it are never searched.
    missingId: {
      id = R.id.imageView_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.rv_work_in_state;
      RecyclerView workInStateList = ViewBindings.findChildViewById(rootView, id);
      if (workInStateList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.switch_work_in_state;
      SwitchCompat workInStateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (workInStateSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.tv_last_order;
      TextView lastOrderText = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderText == null) {
        break missingId;
      }

      id = R.id.tv_name_client;
      TextView clientNameText = ViewBindings.findChildViewById(rootView, id);
      if (clientNameText == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a root of another type fails with
      // ClassCastException only after all eleven child views are found.
      return new WorkInStateBinding((LinearLayout) rootView, backImage, loadingIndicator,
          messageText, workInStateList, refreshLayout, workInStateSwitch, toolbar, toolbarTitle,
          exitText, lastOrderText, clientNameText);
    }
    // getResourceName converts the stored ID to its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
