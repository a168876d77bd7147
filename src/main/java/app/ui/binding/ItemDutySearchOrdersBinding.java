/*
 * Binds an item layout holding a single TextView, searchOrdersText, under a ConstraintLayout root.
 * inflate creates the tree and defers to bind. bind throws a NullPointerException naming the id if
 * the TextView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

public final class ItemDutySearchOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchOrdersText;

  private ItemDutySearchOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchOrdersText) {
    this.rootView = rootView;
    this.searchOrdersText = searchOrdersText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDutySearchOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params made for that
    // parent. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_duty_search_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDutySearchOrdersBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, searchOrdersText is the only name the error can report.
      id = R.id.searchOrdersText;
      TextView searchOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (searchOrdersText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemDutySearchOrdersBinding((ConstraintLayout) rootView, searchOrdersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
