/*
 * Gives typed access to the fr_my_orders_client_archive layout, a ConstraintLayout root with a
 * RecyclerView, a SwipeRefreshLayout and a TextView named tvEmptySolnoBex. Only the three-argument
 * inflate exists here, so callers always state a parent and whether to attach to it. inflate hands
 * the new root to bind. bind finds each child by id, stops at the first missing one, and otherwise
 * stores all three through the private constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

public final class FrMyOrdersClientArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSolnoBex;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptySolnoBex;

  private FrMyOrdersClientArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSolnoBex, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmptySolnoBex) {
    this.rootView = rootView;
    this.rvSolnoBex = rvSolnoBex;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySolnoBex = tvEmptySolnoBex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrMyOrdersClientArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the inflated root instead of parent, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fr_my_orders_client_archive, parent, false);
    // parent must be non-null when attachToParent is true; the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrMyOrdersClientArchiveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run rvSolnoBex, swipeRefreshLayout, tvEmptySolnoBex; the first null skips the rest.
    missingId: {
      id = R.id.rvSolnoBex;
      RecyclerView rvSolnoBex = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSolnoBex == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptySolnoBex;
      TextView tvEmptySolnoBex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySolnoBex == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FrMyOrdersClientArchiveBinding((ConstraintLayout) rootView, rvSolnoBex,
          swipeRefreshLayout, tvEmptySolnoBex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with the first two views but no tvEmptySolnoBex fails here, and the
    // message names R.id.tvEmptySolnoBex.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
