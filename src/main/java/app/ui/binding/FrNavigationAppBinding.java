/*
 * Binds the fr_navigation_app layout, whose ConstraintLayout root holds a Barrier, a
 * MaterialButton, a MaterialCheckBox, a RecyclerView and a title TextView. inflate creates the
 * tree from the layout and passes its root to bind. bind checks each of the five children in turn
 * and builds the binding only when all are found. Every public field is therefore non-null once an
 * instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FrNavigationAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, yet it is looked up and required like the visible
   * views.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Filled from the view with id R.id.cb, so the field name and the layout id differ.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerViewNavigation;

  @NonNull
  public final TextView tvTitle;

  private FrNavigationAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull MaterialButton btnCancel,
      @NonNull MaterialCheckBox checkBox, @NonNull RecyclerView recyclerViewNavigation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.btnCancel = btnCancel;
    this.checkBox = checkBox;
    this.recyclerViewNavigation = recyclerViewNavigation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrNavigationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fr_navigation_app, parent, false);
    // Attaching needs a non-null parent; the root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrNavigationAppBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Order of checks is barrierTop, btnCancel, cb, recyclerViewNavigation, tvTitle; the first id
    // not found leaves the block.
    missingId: {
      id = R.id.barrierTop;
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // If this lookup fails, the error names the cb resource, not checkBox.
      id = R.id.cb;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.recyclerViewNavigation;
      RecyclerView recyclerViewNavigation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNavigation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FrNavigationAppBinding((ConstraintLayout) rootView, barrierTop, btnCancel,
          checkBox, recyclerViewNavigation, tvTitle);
    }
    // Converts the stored int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
