/*
 * Binds the views of the cash-return method item layout to typed fields. inflate builds the view
 * tree and hands it to bind, which looks up a text view and a radio button and throws if either
 * one is absent.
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

public final class CashReturnMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView methodNameText;

  @NonNull
  public final RadioButton radioButton;

  private CashReturnMethodItemBinding(@NonNull LinearLayout rootView,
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
  public static CashReturnMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while the
    // explicit addView below handles attaching. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_new_order_cash_return_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashReturnMethodItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the labeled block, so it survives the break. If methodName is found
    // but radioButton is not, id still holds R.id.radioButton when the error is built.
    missingId: {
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

      // The root is cast to LinearLayout only after both lookups succeed. A layout with another
      // root type therefore throws ClassCastException here, not the missing-view error.
      return new CashReturnMethodItemBinding((LinearLayout) rootView, methodNameText, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
