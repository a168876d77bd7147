/*
 * Binds the item_price_search layout, whose root is itself a CardView, and exposes that card and
 * its single search text view. inflate inflates the layout and then calls bind, which throws an
 * exception naming btn_price_search if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemPriceSearchBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView btnPriceSearch;

  /**
   * The same object as rootView, exposed as a public field so callers can reach the card without
   * calling getRoot.
   */
  public final CardView cardView;

  private ItemPriceSearchBinding(CardView rootView,
      TextView btnPriceSearch, CardView cardView) {
    this.rootView = rootView;
    this.btnPriceSearch = btnPriceSearch;
    this.cardView = cardView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemPriceSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPriceSearchBinding bind(View rootView) {
    int id;
    missingId: {
      TextView btnPriceSearch = ViewBindings.findChildViewById(rootView, R.id.btn_price_search);
      if (btnPriceSearch == null) {
        // id is set only on this failing path, because this is the only lookup that can break out
        // of the block.
        id = R.id.btn_price_search;
        break missingId;
      }
      CardView cardView = (CardView) rootView;

      return new ItemPriceSearchBinding((CardView) rootView, btnPriceSearch, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
