/*
 * Binds the new-order price detail row, a ConstraintLayout root with two TextViews taken from
 * R.id.serviceName and R.id.servicePrice. inflate builds and optionally attaches the tree. bind
 * then resolves both children and returns the holder, or throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class NewOrderPriceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceNameText;

  @NonNull
  public final TextView servicePriceText;

  private NewOrderPriceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serviceNameText, @NonNull TextView servicePriceText) {
    this.rootView = rootView;
    this.serviceNameText = serviceNameText;
    this.servicePriceText = servicePriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent shapes the root's layout params. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_new_order_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderPriceDetailBinding bind(@NonNull View rootView) {
    // serviceName is looked up first, then servicePrice. If both are absent, only serviceName is
    // reported, because the break leaves id at the first failure.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NewOrderPriceDetailBinding((ConstraintLayout) rootView, serviceNameText,
          servicePriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
