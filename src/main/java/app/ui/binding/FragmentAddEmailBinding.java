/*
 * Binds the screen that asks for an e-mail address: a title, the address field, an add button and
 * a skip text, reached through fields set once in the private constructor. Callers use inflate for
 * a fresh layout or bind for one already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of fragment_add_email that carry an id.
 */
public final class FragmentAddEmailBinding implements ViewBinding {
  /**
   * getRoot hands this back. bind casts the given view to LinearLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * This is the editable field itself, so its text is read directly and not through a wrapping
   * layout.
   */
  @NonNull
  public final TextInputEditText tietAddEmail;

  @NonNull
  public final AppCompatButton addEmailButton;

  @NonNull
  public final TextView skipText;

  private FragmentAddEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextInputEditText tietAddEmail, @NonNull AppCompatButton addEmailButton, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.title = title;
    this.tietAddEmail = tietAddEmail;
    this.addEmailButton = addEmailButton;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, and then parent must
    // be non-null; bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first one missing.
   */
  @NonNull
  public static FragmentAddEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tietAddEmail;
      // A view with this id but of another class throws ClassCastException here instead of
      // breaking out to the missing-id error.
      TextInputEditText tietAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietAddEmail == null) {
        break missingId;
      }

      id = R.id.addEmailButton;
      AppCompatButton addEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (addEmailButton == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      return new FragmentAddEmailBinding((LinearLayout) rootView, title, tietAddEmail, addEmailButton, skipText);
    }
    // Reached only by a break, with id naming the absent child. For example, with title and
    // tietAddEmail present but addEmailButton absent, the message names addEmailButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
