/*
 * Wraps the fragment_new_order_confirmation layout, a LinearLayout root with an error TextView, a
 * MaterialButton, an EditText and a second TextView, all held as final fields. inflate creates the
 * tree and hands its root to bind. bind looks the four children up by id and returns a binding
 * only when all exist, otherwise throwing with the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.peshkariki.R;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorLabel;

  /**
   * A field holding the button view, not a getter.
   */
  @NonNull
  public final MaterialButton getCodeButton;

  @NonNull
  public final EditText phoneNumberField;

  @NonNull
  public final TextView userAgreement;

  private FragmentNewOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorLabel, @NonNull MaterialButton getCodeButton,
      @NonNull EditText phoneNumberField, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.errorLabel = errorLabel;
    this.getCodeButton = getCodeButton;
    this.phoneNumberField = phoneNumberField;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated LinearLayout, not parent, because attachToRoot is false; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_new_order_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.getCodeButton;
      MaterialButton getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      // Declared as EditText, so the view under this id must be an EditText or a subclass, else
      // the assignment throws ClassCastException.
      EditText phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires bind's argument to be a LinearLayout.
      return new FragmentNewOrderConfirmationBinding((LinearLayout) rootView, errorLabel,
          getCodeButton, phoneNumberField, userAgreement);
    }
    // For a missing phoneNumberField, the message ends with package:id/phoneNumberField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
