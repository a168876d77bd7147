/*
 * Gives typed access to the four text views of a shipment_description tree. inflate builds the
 * tree and hands its root to bind, and bind may also be used on a tree built elsewhere. Binding
 * stores the views only after every lookup succeeds, so each field of a built instance is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

/**
 * Binding for the shipment_description layout. Its root is a LinearLayout, and all four text
 * views are required.
 */
public final class ShipmentDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView weight;

  private ShipmentDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull TextView price, @NonNull TextView quantity, @NonNull TextView weight) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.price = price;
    this.quantity = quantity;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent, with parent still
    // supplying layout params. Because of the manual addView, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shipment_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order itemName, price, quantity, weight, and id is set before each one. A
    // break therefore names the first missing view; with price and weight both absent, only price
    // is reported.
    missingId: {
      id = R.id.itemName;
      // findChildViewById searches below rootView, not rootView itself. A view with this id that
      // is not a TextView fails the cast with ClassCastException.
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another class fails here
      // with ClassCastException.
      return new ShipmentDescriptionBinding((LinearLayout) rootView, itemName, price, quantity,
          weight);
    }
    // getResourceName turns the int id into its resource name, so the exception message names the
    // view. Unknown ids make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
