/*
 * Wraps the item_new_order_address_suggestion layout, a LinearLayout root holding one TextView,
 * and binds it with a single id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.peshkariki.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewOrderAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ItemNewOrderAddressSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout itself, which bind needs; attaching, if asked
    // for, happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_order_address_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOrderAddressSuggestionBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block; the null check throws at once with the id's
    // full name.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.text)));
    }

    // The cast fails with ClassCastException for a root that is not a LinearLayout.
    return new ItemNewOrderAddressSuggestionBinding((LinearLayout) rootView, text);
  }
}
