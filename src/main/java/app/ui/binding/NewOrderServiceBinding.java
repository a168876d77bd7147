/*
 * Holds typed references for the new-order service row, a LinearLayout root with a
 * MaterialCheckBox and two TextViews. The TextViews come from R.id.serviceName and
 * R.id.servicePrice, the same ids the price detail row uses. inflate produces the tree and passes
 * it to bind. bind resolves the three children in order and either returns final references or
 * throws NullPointerException for the first absent id.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class NewOrderServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView serviceNameText;

  @NonNull
  public final TextView servicePriceText;

  private NewOrderServiceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView serviceNameText,
      @NonNull TextView servicePriceText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.serviceNameText = serviceNameText;
    this.servicePriceText = servicePriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, so addView below decides attachment. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_order_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderServiceBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. A layout lacking only the checkbox fails at the first step,
    // and the message names R.id.checkbox.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameText == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePriceText = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceText == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new NewOrderServiceBinding((LinearLayout) rootView, checkbox, serviceNameText,
          servicePriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
