/*
 * Wraps the fr_rating layout, a ConstraintLayout root holding a divider View, a back ImageView, a
 * ProgressBar, a RecyclerView, an appcompat Toolbar and two TextViews. inflate builds the tree and
 * passes its root to bind. bind looks up the seven children by id in order and returns a binding
 * only when every lookup succeeds; otherwise it throws an exception that names the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FragmentRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * Looked up by id prBarHistoryRating, not by this field's name.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up by id rvHistoryRating.
   */
  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyHistoryRating;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentRatingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imageViewBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewHistory, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmptyHistoryRating, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewBack = imageViewBack;
    this.progressBar = progressBar;
    this.recyclerViewHistory = recyclerViewHistory;
    this.toolbar = toolbar;
    this.tvEmptyHistoryRating = tvEmptyHistoryRating;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ConstraintLayout root that bind casts,
    // whatever parent is.
    View root = inflater.inflate(R.layout.fr_rating, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Ids differ from field names in style and wording here and below; for example,
      // imageView_back binds imageViewBack, so renaming a layout id means editing the matching
      // R.id reference.
      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.prBarHistoryRating;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistoryRating;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyHistoryRating;
      TextView tvEmptyHistoryRating = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHistoryRating == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seven views are present; a root other than a ConstraintLayout passed
      // straight to bind throws ClassCastException here.
      return new FragmentRatingBinding((ConstraintLayout) rootView, divider, imageViewBack,
          progressBar, recyclerViewHistory, toolbar, tvEmptyHistoryRating, tvToolbarTitle);
    }
    // For a missing rvHistoryRating, the message reads Missing required view with ID:
    // package:id/rvHistoryRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
