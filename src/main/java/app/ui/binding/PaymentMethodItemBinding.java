/*
 * Holds the two child views of one payment-method row, its name text and its radio button, under a
 * LinearLayout root. inflate builds the row from item_new_order_payment_method and hands the root
 * to bind. bind finds the name text first and the radio button second, and returns a binding only
 * when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView methodNameText;

  @NonNull
  public final RadioButton radioButton;

  private PaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView methodNameText, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.methodNameText = methodNameText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row's own root, not the parent, so bind can cast it to
    // LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_new_order_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // If both views were absent, the exception names methodName only, because the check on it
      // breaks out before the radioButton lookup.
      id = R.id.methodName;
      TextView methodNameText = ViewBindings.findChildViewById(rootView, id);
      if (methodNameText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new PaymentMethodItemBinding((LinearLayout) rootView, methodNameText, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
