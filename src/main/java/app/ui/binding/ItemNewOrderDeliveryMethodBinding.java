/*
 * Binds the card layout item_new_order_delivery_method: an ImageView and two TextViews, title and
 * weight, under a CardView root. inflate creates the card and calls bind. bind finds the three
 * children by ID and builds the binding once all are present; otherwise a NullPointerException
 * names the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemNewOrderDeliveryMethodBinding implements ViewBinding {
  private final CardView rootView;
  public final CardView card;
  public final ImageView methodIcon;
  public final TextView title;
  public final TextView weight;

  private ItemNewOrderDeliveryMethodBinding(CardView rootView, CardView card,
      ImageView methodIcon, TextView title, TextView weight) {
    this.rootView = rootView;
    this.card = card;
    this.methodIcon = methodIcon;
    this.title = title;
    this.weight = weight;
  }

  public static ItemNewOrderDeliveryMethodBinding bind(View rootView) {
    int id;
    // The root is cast rather than looked up, because findChildViewById searches only beneath
    // rootView. A root that is not a CardView fails with ClassCastException before any lookup.
    missingId: {
      // The root card is exposed both as the root view and as a field.
      CardView card = (CardView) rootView;

      id = R.id.methodIcon;
      ImageView methodIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new ItemNewOrderDeliveryMethodBinding(card, card, methodIcon, title,
          weight);
    }
    // Reached only after a break. id names the missing child, for example R.id.weight when
    // methodIcon and title were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemNewOrderDeliveryMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the CardView root is returned for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_order_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
