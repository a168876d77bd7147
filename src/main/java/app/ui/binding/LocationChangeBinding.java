/*
 * Holds the views of a location-change screen whose root is a CoordinatorLayout. These are two
 * EditTexts, a MaterialButton, a ConstraintLayout, an ImageView, two FloatingActionButtons, a
 * FrameLayout, a RecyclerView, two TextViews and one plain View. inflate builds the tree and
 * passes it to bind. bind checks twelve ids in a fixed order and constructs the binding only when
 * all of them resolve; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LocationChangeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText addressField;

  @NonNull
  public final EditText apartmentField;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * Found by a search through the whole tree below the root, so it may sit at any depth, not only
   * as a direct child of the CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView centerMarker;

  @NonNull
  public final TextView emptyListLabel;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final FloatingActionButton fabLocation;

  /**
   * Typed FrameLayout; a subclass also works, but a view of another class under this id throws
   * ClassCastException at its lookup in bind.
   */
  @NonNull
  public final FrameLayout mapLayout;

  /**
   * Declared as plain View, so any widget class carrying the slider id satisfies the lookup.
   */
  @NonNull
  public final View slider;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final TextView title;

  private LocationChangeBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText addressField,
      @NonNull EditText apartmentField, @NonNull MaterialButton applyButton,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView centerMarker,
      @NonNull TextView emptyListLabel, @NonNull FloatingActionButton fabClose,
      @NonNull FloatingActionButton fabLocation, @NonNull FrameLayout mapLayout,
      @NonNull View slider, @NonNull RecyclerView suggestionList, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.apartmentField = apartmentField;
    this.applyButton = applyButton;
    this.bottomSheet = bottomSheet;
    this.centerMarker = centerMarker;
    this.emptyListLabel = emptyListLabel;
    this.fabClose = fabClose;
    this.fabLocation = fabLocation;
    this.mapLayout = mapLayout;
    this.slider = slider;
    this.suggestionList = suggestionList;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. Attaching, if requested,
    // is a separate addView call that requires a non-null parent.
    View root = inflater.inflate(R.layout.fr_location_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationChangeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run in the order the constructor takes its arguments. For example, if only
    // fabLocation and title were missing, the search stops at fabLocation and id holds
    // R.id.fabLocation. The error names fabLocation alone, and title is reported only once
    // fabLocation is present.
    missingId: {
      id = R.id.addressField;
      EditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.apartmentField;
      EditText apartmentField = ViewBindings.findChildViewById(rootView, id);
      if (apartmentField == null) {
        break missingId;
      }

      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.centerMarker;
      ImageView centerMarker = ViewBindings.findChildViewById(rootView, id);
      if (centerMarker == null) {
        break missingId;
      }

      id = R.id.emptyListLabel;
      TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.fabClose;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.fabLocation;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.suggestionList;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root; inflating a layout whose root is another class
      // fails here with ClassCastException.
      return new LocationChangeBinding((CoordinatorLayout) rootView, addressField, apartmentField,
          applyButton, bottomSheet, centerMarker, emptyListLabel, fabClose, fabLocation, mapLayout,
          slider, suggestionList, title);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
