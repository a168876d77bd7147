/*
 * Binds item_new_order_shipment, a ConstraintLayout with close, increment and decrement icons,
 * count and title texts, three TextInputLayout fields and one plain View. inflate builds the tree
 * and passes it to bind. bind resolves the ten children in field order and either returns a
 * binding holding all of them or throws NullPointerException naming the first absent id. The
 * fields are final and public, so callers read them directly after binding.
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
import com.google.android.material.textfield.TextInputLayout;

public final class ItemNewOrderShipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView decrementIcon;

  @NonNull
  public final ImageView incrementIcon;

  @NonNull
  public final TextView shipmentCount;

  @NonNull
  public final TextView shipmentCountLabel;

  /**
   * A TextInputLayout wraps an inner edit field; entered text is reached through it, for example
   * via getEditText(), and is not stored by this class.
   */
  @NonNull
  public final TextInputLayout shipmentDescriptionField;

  @NonNull
  public final TextView shipmentNumberTitle;

  @NonNull
  public final TextInputLayout shipmentPriceField;

  @NonNull
  public final TextInputLayout shipmentWeightField;

  /**
   * Typed as plain View, so any widget class under this id passes the lookup; code needing a
   * specific type must cast it itself.
   */
  @NonNull
  public final View shipmentWeightFieldLayout;

  private ItemNewOrderShipmentBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeIcon, @NonNull ImageView decrementIcon,
      @NonNull ImageView incrementIcon, @NonNull TextView shipmentCount,
      @NonNull TextView shipmentCountLabel, @NonNull TextInputLayout shipmentDescriptionField,
      @NonNull TextView shipmentNumberTitle, @NonNull TextInputLayout shipmentPriceField,
      @NonNull TextInputLayout shipmentWeightField, @NonNull View shipmentWeightFieldLayout) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.decrementIcon = decrementIcon;
    this.incrementIcon = incrementIcon;
    this.shipmentCount = shipmentCount;
    this.shipmentCountLabel = shipmentCountLabel;
    this.shipmentDescriptionField = shipmentDescriptionField;
    this.shipmentNumberTitle = shipmentNumberTitle;
    this.shipmentPriceField = shipmentPriceField;
    this.shipmentWeightField = shipmentWeightField;
    this.shipmentWeightFieldLayout = shipmentWeightFieldLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewOrderShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_new_order_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if shipmentPriceField and shipmentWeightField are both absent, the lookups stop
   * at shipmentPriceField, since it comes first, and the message names only that id.
   */
  @NonNull
  public static ItemNewOrderShipmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.decrementIcon;
      ImageView decrementIcon = ViewBindings.findChildViewById(rootView, id);
      if (decrementIcon == null) {
        break missingId;
      }

      id = R.id.incrementIcon;
      ImageView incrementIcon = ViewBindings.findChildViewById(rootView, id);
      if (incrementIcon == null) {
        break missingId;
      }

      id = R.id.shipmentCount;
      TextView shipmentCount = ViewBindings.findChildViewById(rootView, id);
      if (shipmentCount == null) {
        break missingId;
      }

      id = R.id.shipmentCountLabel;
      TextView shipmentCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipmentCountLabel == null) {
        break missingId;
      }

      id = R.id.shipmentDescriptionField;
      // The lookup casts to TextInputLayout, so an element with this id of another class fails
      // with ClassCastException instead of taking the missing-view path.
      TextInputLayout shipmentDescriptionField = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDescriptionField == null) {
        break missingId;
      }

      id = R.id.shipmentNumberTitle;
      TextView shipmentNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipmentNumberTitle == null) {
        break missingId;
      }

      id = R.id.shipmentPriceField;
      TextInputLayout shipmentPriceField = ViewBindings.findChildViewById(rootView, id);
      if (shipmentPriceField == null) {
        break missingId;
      }

      id = R.id.shipmentWeightField;
      TextInputLayout shipmentWeightField = ViewBindings.findChildViewById(rootView, id);
      if (shipmentWeightField == null) {
        break missingId;
      }

      id = R.id.shipmentWeightFieldLayout;
      // Last lookup; because its target type is View, it can fail only by being absent, never by
      // type.
      View shipmentWeightFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipmentWeightFieldLayout == null) {
        break missingId;
      }

      return new ItemNewOrderShipmentBinding((ConstraintLayout) rootView, closeIcon, decrementIcon,
          incrementIcon, shipmentCount, shipmentCountLabel, shipmentDescriptionField,
          shipmentNumberTitle, shipmentPriceField, shipmentWeightField, shipmentWeightFieldLayout);
    }
    // id still holds the value set just before the failing lookup, so the name reported matches
    // the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
