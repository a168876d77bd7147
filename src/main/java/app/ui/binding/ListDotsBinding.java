/*
 * Binds the list_dots layout: besides the root it exposes three image views and four text views
 * found by ID, plus contentLayout. inflate builds the tree and calls bind. bind resolves each view
 * in order and throws with the resource name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ListDotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView metroColorOne;

  @NonNull
  public final ImageView metroColorTwo;

  @NonNull
  public final ImageView metroInputs;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView textViewMetro;

  @NonNull
  public final TextView timeText;

  /**
   * Several parameter names differ from the field names they fill. For example, metroText is
   * stored in textViewMetro and metroColorOneImage in metroColorOne.
   */
  private ListDotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView metroColorOneImage,
      @NonNull ImageView metroColorTwoImage, @NonNull ImageView metroInputsImage,
      @NonNull TextView addressText, @NonNull TextView dateText, @NonNull TextView metroText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.metroColorOne = metroColorOneImage;
    this.metroColorTwo = metroColorTwoImage;
    this.metroInputs = metroInputsImage;
    this.addressText = addressText;
    this.dateText = dateText;
    this.textViewMetro = metroText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added with addView
    // after being inflated detached.
    View root = inflater.inflate(R.layout.list_dots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDotsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException even when all child views are present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.metro_color_one;
      ImageView metroColorOneImage = ViewBindings.findChildViewById(rootView, id);
      if (metroColorOneImage == null) {
        break missingId;
      }

      id = R.id.metro_color_two;
      ImageView metroColorTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (metroColorTwoImage == null) {
        break missingId;
      }

      id = R.id.metro_inputs;
      ImageView metroInputsImage = ViewBindings.findChildViewById(rootView, id);
      if (metroInputsImage == null) {
        break missingId;
      }

      id = R.id.textView_adress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.textView_metro;
      TextView metroText = ViewBindings.findChildViewById(rootView, id);
      if (metroText == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as contentLayout, and both refer to the same cast
      // object.
      return new ListDotsBinding((ConstraintLayout) rootView, contentLayout, metroColorOneImage,
          metroColorTwoImage, metroInputsImage, addressText, dateText, metroText, timeText);
    }
    // id still holds the last ID assigned before the break. If textView_date is missing, for
    // example, the message names it and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
