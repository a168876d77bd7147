/*
 * Gives typed references to the views of a courier profile row: a ShapeableImageView photo, five
 * TextViews and two plain Views. bind is the only way to create an instance, so the layout must
 * already have been inflated elsewhere, with its root passed in. bind checks each id in order,
 * throws naming the first missing one, and otherwise builds the binding with a ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.peshkariki.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCourierProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView courierPhoto;

  /**
   * Field and id are both spelled renriToPlace; any rename has to change both together.
   */
  @NonNull
  public final TextView renriToPlace;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView rating;

  /**
   * ratingBackground and vipIndicator are typed only as View, so only View methods such as
   * visibility or background are available on them without a cast.
   */
  @NonNull
  public final View ratingBackground;

  @NonNull
  public final View vipIndicator;

  private ItemCourierProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView courierPhoto, @NonNull TextView renriToPlace,
      @NonNull TextView name, @NonNull TextView orderCount, @NonNull TextView profit,
      @NonNull TextView rating, @NonNull View ratingBackground, @NonNull View vipIndicator) {
    this.rootView = rootView;
    this.courierPhoto = courierPhoto;
    this.renriToPlace = renriToPlace;
    this.name = name;
    this.orderCount = orderCount;
    this.profit = profit;
    this.rating = rating;
    this.ratingBackground = ratingBackground;
    this.vipIndicator = vipIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds all eight ids; one absent id throws
   * NullPointerException and a wrong root type throws ClassCastException.
   */
  @NonNull
  public static ItemCourierProfileBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves it pointing at the id that was not found.
    int id;
    missingId: {
      id = R.id.courierPhoto;
      ShapeableImageView courierPhoto = ViewBindings.findChildViewById(rootView, id);
      if (courierPhoto == null) {
        break missingId;
      }

      id = R.id.renriToPlace;
      TextView renriToPlace = ViewBindings.findChildViewById(rootView, id);
      if (renriToPlace == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingBackground;
      View ratingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ratingBackground == null) {
        break missingId;
      }

      id = R.id.vipIndicator;
      View vipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vipIndicator == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the argument order must match the
      // constructor's parameter list.
      return new ItemCourierProfileBinding((ConstraintLayout) rootView, courierPhoto,
          renriToPlace, name, orderCount, profit, rating, ratingBackground, vipIndicator);
    }
    // Resolves the missing numeric id to its resource name for the exception message; no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
