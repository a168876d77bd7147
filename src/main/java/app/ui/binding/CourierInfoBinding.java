/*
 * Binds a courier-info view tree that is already inflated to typed fields for the photo, name,
 * order count, profit and rating, plus two plain View indicators. There is no inflate method, so
 * callers create the tree themselves and pass its root to bind. bind checks each of the eight ids
 * in order and constructs the binding only when every one is found; otherwise it throws with the
 * name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CourierInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView courierPhoto;

  @NonNull
  public final TextView renriToPlace;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderCount;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View photoVipIndicator;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView rating;

  @NonNull
  public final View ratingBackground;

  /**
   * Private, and bind is the only caller, so every field is non-null in any instance.
   */
  private CourierInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView courierPhoto, @NonNull TextView renriToPlace,
      @NonNull TextView name, @NonNull TextView orderCount, @NonNull View photoVipIndicator,
      @NonNull TextView profit, @NonNull TextView rating, @NonNull View ratingBackground) {
    this.rootView = rootView;
    this.courierPhoto = courierPhoto;
    this.renriToPlace = renriToPlace;
    this.name = name;
    this.orderCount = orderCount;
    this.photoVipIndicator = photoVipIndicator;
    this.profit = profit;
    this.rating = rating;
    this.ratingBackground = ratingBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order of checks is courierPhoto, renriToPlace, name, orderCount, photoVipIndicator,
   * profit, rating, ratingBackground; if both name and rating are missing, only name is reported.
   */
  @NonNull
  public static CourierInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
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

      id = R.id.photoVipIndicator;
      View photoVipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoVipIndicator == null) {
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

      // The root is cast to ConstraintLayout, so a tree whose root is another type fails with a
      // ClassCastException after all lookups pass.
      return new CourierInfoBinding((ConstraintLayout) rootView, courierPhoto, renriToPlace,
          name, orderCount, photoVipIndicator, profit, rating, ratingBackground);
    }
    // Resolves the failed id to its resource name for the message, so the error shows the id's
    // entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
