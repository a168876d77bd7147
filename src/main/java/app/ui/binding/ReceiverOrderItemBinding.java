/*
 * Binds a list row with a divider, an item name text and a quantity text under a LinearLayout
 * root. inflate builds the row and passes its root to bind. bind checks the three ids in order and
 * either returns the binding or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.peshkariki.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiverOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers use just base View methods such as setVisibility on it.
   */
  @NonNull
  public final View shipmentListDivider;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView quantityText;

  private ReceiverOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull View shipmentListDivider, @NonNull TextView itemNameText,
      @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.shipmentListDivider = shipmentListDivider;
    this.itemNameText = itemNameText;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiverOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row root rather than parent, which suits list adapters that hand in a
    // parent only for layout parameters.
    View root = inflater.inflate(R.layout.list_item_receiver_order, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it dereferences parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiverOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing child.
    missingId: {
      id = R.id.shipmentListDivider;
      View shipmentListDivider = ViewBindings.findChildViewById(rootView, id);
      if (shipmentListDivider == null) {
        break missingId;
      }

      id = R.id.textView_name_items;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.textView_quent;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root is not a LinearLayout.
      return new ReceiverOrderItemBinding((LinearLayout) rootView, shipmentListDivider,
          itemNameText, quantityText);
    }
    // Example: if textView_quent is absent, the first two lookups succeed and the message ends
    // with the resource name of R.id.textView_quent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
