/*
 * Binds the registration form. It holds a back arrow and toolbar title, the four EditTexts fio,
 * regPhone, email and editTextCity, and a password input layout. It also holds a privacy-policy
 * text, the register button, a login text and a progress bar. inflate creates the layout and
 * passes its root to bind, which resolves all eleven children before the private constructor
 * stores them, so no binding exists with a field unset.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of fragment_registration that carry an id.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the given view to LinearLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final EditText fio;

  @NonNull
  public final EditText regPhone;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText editTextCity;

  /**
   * Unlike the four EditTexts, the password is bound as its TextInputLayout wrapper, so its text
   * is read through that layout's EditText.
   */
  @NonNull
  public final TextInputLayout regPassword;

  @NonNull
  public final TextView privatePolicy;

  @NonNull
  public final AppCompatButton buttonReg;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to build one.
   */
  private FragmentRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow, @NonNull TextView tvToolbarTitle, @NonNull EditText fio, @NonNull EditText regPhone, @NonNull EditText email, @NonNull EditText editTextCity, @NonNull TextInputLayout regPassword, @NonNull TextView privatePolicy, @NonNull AppCompatButton buttonReg, @NonNull TextView tvLogin, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.tvToolbarTitle = tvToolbarTitle;
    this.fio = fio;
    this.regPhone = regPhone;
    this.email = email;
    this.editTextCity = editTextCity;
    this.regPassword = regPassword;
    this.privatePolicy = privatePolicy;
    this.buttonReg = buttonReg;
    this.tvLogin = tvLogin;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; the root is added to parent afterwards when
    // attachToParent is true. That case requires a non-null parent, and bind gets the inflated
    // root instead of parent.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first one missing.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the missing child and
    // skips every lookup after it.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.fio;
      EditText fio = ViewBindings.findChildViewById(rootView, id);
      if (fio == null) {
        break missingId;
      }

      id = R.id.regPhone;
      EditText regPhone = ViewBindings.findChildViewById(rootView, id);
      if (regPhone == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.editTextCity;
      EditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.regPassword;
      // The typed lookup casts to TextInputLayout. A view of another class with this id throws
      // ClassCastException here instead of breaking out.
      TextInputLayout regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.privatePolicy;
      TextView privatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicy == null) {
        break missingId;
      }

      id = R.id.buttonReg;
      AppCompatButton buttonReg = ViewBindings.findChildViewById(rootView, id);
      if (buttonReg == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only once all eleven lookups returned non-null; the root cast is the last check.
      return new FragmentRegistrationBinding((LinearLayout) rootView, backArrow, tvToolbarTitle, fio, regPhone, email, editTextCity, regPassword, privatePolicy, buttonReg, tvLogin, progressBar);
    }
    // Example: if privatePolicy is absent, the seven children before it are found, id is
    // R.id.privatePolicy, and the message ends in its "package:id/privatePolicy" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
