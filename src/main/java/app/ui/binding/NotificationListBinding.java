/*
 * Binds a list screen under a ConstraintLayout root: a floating action button, a RecyclerView and
 * an empty-state text. inflate builds the tree and hands the root to bind. bind checks the three
 * ids in order and either returns the binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.peshkariki.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final RecyclerView list;

  /**
   * A separate view from list; which one is visible at a time is left to the code using the
   * binding.
   */
  @NonNull
  public final TextView emptyText;

  private NotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingButton, @NonNull RecyclerView list,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root, not parent; attaching, if asked, is done just
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_fns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it naming the first
    // missing child.
    missingId: {
      id = R.id.fab;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root is not a ConstraintLayout.
      return new NotificationListBinding((ConstraintLayout) rootView, floatingButton, list,
          emptyText);
    }
    // Example: if rv is absent, the fab lookup succeeds, id stays R.id.rv, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
