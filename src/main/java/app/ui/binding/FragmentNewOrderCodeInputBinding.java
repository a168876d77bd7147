package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_new_order_code_input with five separate digit fields.
 */
public final class FragmentNewOrderCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeNumber;

  @NonNull
  public final TextView tvErrorLabel;

  @NonNull
  public final EditText fifthDigit;

  @NonNull
  public final EditText firstDigit;

  @NonNull
  public final EditText fourthDigit;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final EditText secondDigit;

  @NonNull
  public final EditText thirdDigit;

  @NonNull
  public final TextView title;

  private FragmentNewOrderCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeNumber, @NonNull TextView tvErrorLabel,
      @NonNull EditText fifthDigit, @NonNull EditText firstDigit, @NonNull EditText fourthDigit,
      @NonNull MaterialButton resendButton, @NonNull EditText secondDigit,
      @NonNull EditText thirdDigit, @NonNull TextView title) {
    this.rootView = rootView;
    this.tvChangeNumber = tvChangeNumber;
    this.tvErrorLabel = tvErrorLabel;
    this.fifthDigit = fifthDigit;
    this.firstDigit = firstDigit;
    this.fourthDigit = fourthDigit;
    this.resendButton = resendButton;
    this.secondDigit = secondDigit;
    this.thirdDigit = thirdDigit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_order_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderCodeInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the layout ids: changeNumberButton binds to tvChangeNumber,
      // errorLabel to tvErrorLabel, and first to fifth bind to firstDigit through fifthDigit.
      id = R.id.changeNumberButton;
      TextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView tvErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLabel == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, not digit order, so a missing field may be reported
      // as fifth before first.
      id = R.id.fifth;
      EditText fifthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fifthDigit == null) {
        break missingId;
      }

      id = R.id.first;
      EditText firstDigit = ViewBindings.findChildViewById(rootView, id);
      if (firstDigit == null) {
        break missingId;
      }

      id = R.id.fourth;
      EditText fourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fourthDigit == null) {
        break missingId;
      }

      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.second;
      EditText secondDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondDigit == null) {
        break missingId;
      }

      id = R.id.third;
      EditText thirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructor arguments follow the same fifth, first, fourth order as the fields; keep the
      // order in step if fields change.
      return new FragmentNewOrderCodeInputBinding((LinearLayout) rootView, tvChangeNumber,
          tvErrorLabel, fifthDigit, firstDigit, fourthDigit, resendButton, secondDigit, thirdDigit,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
