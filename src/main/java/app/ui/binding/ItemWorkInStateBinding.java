/*
 * Binds item_work_in_state: a LinearLayout root that also serves as the container field, plus
 * three TextViews for an exit action, the last order and the client name. inflate creates the tree
 * and passes it to bind. bind checks the three texts in order and throws naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemWorkInStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root; nothing separate is looked up for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvBtnExit;

  @NonNull
  public final TextView tvLastOrder;

  @NonNull
  public final TextView tvNameClient;

  private ItemWorkInStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvBtnExit, @NonNull TextView tvLastOrder, @NonNull TextView tvNameClient) {
    this.rootView = rootView;
    this.container = container;
    this.tvBtnExit = tvBtnExit;
    this.tvLastOrder = tvLastOrder;
    this.tvNameClient = tvNameClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkInStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_in_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkInStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast before any id is set. A root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_btn_exit;
      TextView tvBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnExit == null) {
        break missingId;
      }

      id = R.id.tv_last_order;
      TextView tvLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrder == null) {
        break missingId;
      }

      id = R.id.tv_name_client;
      TextView tvNameClient = ViewBindings.findChildViewById(rootView, id);
      if (tvNameClient == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot and container return the same LinearLayout.
      return new ItemWorkInStateBinding((LinearLayout) rootView, container, tvBtnExit,
          tvLastOrder, tvNameClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
