/*
 * Binds a LinearLayout screen that wraps a single RecyclerView. bind requires that list and uses
 * the root itself as container, so container and getRoot() return the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.peshkariki.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RenriToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ratingRecycler;

  @NonNull
  public final LinearLayout container;

  private RenriToBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ratingRecycler, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.ratingRecycler = ratingRecycler;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenriToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root rather than parent; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_courier_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenriToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ratingMainRecycler;
      RecyclerView ratingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecycler == null) {
        break missingId;
      }

      // Not searched by id and id is not reassigned; a root of another type throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new RenriToBinding((LinearLayout) rootView, ratingRecycler, container);
    }
    // Reached only when ratingMainRecycler is missing, the one id this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
