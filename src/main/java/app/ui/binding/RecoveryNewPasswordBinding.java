/*
 * Binds a new-password screen whose root is a LinearLayout, holding a back ImageView, an
 * AppCompatButton, three TextInputLayouts and a ConstraintLayout toolbar. inflate builds the tree
 * and passes it to bind. bind resolves six ids in order and constructs the binding only when all
 * are present; otherwise it throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RecoveryNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final AppCompatButton buttonSave;

  /**
   * These fields are TextInputLayout containers, not EditTexts, so the text inside is reached
   * through each layout's getEditText rather than through this binding.
   */
  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextInputLayout tlPasswordTwo;

  @NonNull
  public final TextInputLayout tlUsername;

  /**
   * The bank-card binding looks up the same toolbar id as a LinearLayout. Each layout may give
   * that id its own class, but here it must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private RecoveryNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull AppCompatButton buttonSave, @NonNull TextInputLayout tlPassword,
      @NonNull TextInputLayout tlPasswordTwo, @NonNull TextInputLayout tlUsername,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.buttonSave = buttonSave;
    this.tlPassword = tlPassword;
    this.tlPasswordTwo = tlPasswordTwo;
    this.tlUsername = tlUsername;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The view is added to it by addView when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_recovery_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.tl_password;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tl_password_two;
      TextInputLayout tlPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (tlPasswordTwo == null) {
        break missingId;
      }

      id = R.id.tl_username;
      TextInputLayout tlUsername = ViewBindings.findChildViewById(rootView, id);
      if (tlUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new RecoveryNewPasswordBinding((LinearLayout) rootView, backArrow, buttonSave,
          tlPassword, tlPasswordTwo, tlUsername, toolbar);
    }
    // id names whichever lookup broke out, so the message reports one id even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
