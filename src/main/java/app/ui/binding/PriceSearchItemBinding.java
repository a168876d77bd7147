/*
 * Binds a card item holding a single text view used as a button. bind finds that child by id and
 * uses the CardView root as container, so getRoot() and container return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.app.peshkariki.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceSearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView priceSearchButton;

  @NonNull
  public final CardView container;

  private PriceSearchItemBinding(@NonNull CardView rootView, @NonNull TextView priceSearchButton,
      @NonNull CardView container) {
    this.rootView = rootView;
    this.priceSearchButton = priceSearchButton;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card itself; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_amother_price_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_price_search;
      TextView priceSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (priceSearchButton == null) {
        break missingId;
      }

      // Cast rather than looked up, and id is not reassigned, so a root of the wrong type fails
      // here with ClassCastException.
      CardView container = (CardView) rootView;

      return new PriceSearchItemBinding((CardView) rootView, priceSearchButton, container);
    }
    // Reached only if btn_price_search is missing, which is the only id this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
