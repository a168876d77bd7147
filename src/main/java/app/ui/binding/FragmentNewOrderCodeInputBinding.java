/*
 * Binds the fragment_new_order_code_input layout under a LinearLayout root. It holds five single
 * EditText fields named first to fifth, plus a title, an error label, a change-number text and a
 * resend button. inflate builds the tree and passes it to bind. bind looks up the nine IDs in
 * alphabetical rather than positional order, and it constructs the object only when every one is
 * found; otherwise it throws, naming the first ID missing.
 */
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

public final class FragmentNewOrderCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeNumberButton;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final EditText fifth;

  @NonNull
  public final EditText first;

  @NonNull
  public final EditText fourth;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final EditText second;

  @NonNull
  public final EditText third;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow alphabetical order, not position, so fifth comes before first. Because
   * the five EditText parameters share a type, swapping two arguments still compiles, so the call
   * in bind must keep this exact order.
   */
  private FragmentNewOrderCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeNumberButton, @NonNull TextView errorLabel,
      @NonNull EditText fifth, @NonNull EditText first, @NonNull EditText fourth,
      @NonNull MaterialButton resendButton, @NonNull EditText second,
      @NonNull EditText third, @NonNull TextView title) {
    this.rootView = rootView;
    this.changeNumberButton = changeNumberButton;
    this.errorLabel = errorLabel;
    this.fifth = fifth;
    this.first = first;
    this.fourth = fourth;
    this.resendButton = resendButton;
    this.second = second;
    this.third = third;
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
    // The inflater is always told not to attach; addView below does it only when asked, and it
    // needs a non-null parent in that case.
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
      id = R.id.changeNumberButton;
      TextView changeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      // Lookups run alphabetically, so if both second and fifth were missing, the exception would
      // name fifth, because it is checked first.
      id = R.id.fifth;
      EditText fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.first;
      EditText first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      EditText fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.second;
      EditText second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      EditText third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments mirror the constructor's order exactly. changeNumberButton is held as a
      // TextView, so only TextView methods are available on it.
      return new FragmentNewOrderCodeInputBinding((LinearLayout) rootView, changeNumberButton,
          errorLabel, fifth, first, fourth, resendButton, second, third,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
