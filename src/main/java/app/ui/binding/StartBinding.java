/*
 * Binds a start screen under a ConstraintLayout root. The screen has login and password input
 * layouts, six TextView actions plus devButton, and a logo. inflate builds the tree and passes the
 * root to bind. bind checks each required id in a fixed order and either returns the binding or
 * throws naming the first missing id. container is the root itself, so it and getRoot() return the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The buttons are typed as TextView, so callers use them through click listeners and text, not
   * Button-specific styling.
   */
  @NonNull
  public final TextView createOrderButton;

  @NonNull
  public final TextView createUserButton;

  @NonNull
  public final TextView enterButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView recoveryPasswordButton;

  @NonNull
  public final TextView trackOrderButton;

  @NonNull
  public final TextView devButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Wrapper layouts; the typed login and password are read through each one's getEditText().
   */
  @NonNull
  public final TextInputLayout loginLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Private, so each instance comes from bind; the eleven arguments must stay in field order,
   * since most share the TextView type and a swap would compile.
   */
  private StartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView createOrderButton,
      @NonNull TextView createUserButton, @NonNull TextView enterButton,
      @NonNull TextView loginButton, @NonNull TextView recoveryPasswordButton,
      @NonNull TextView trackOrderButton, @NonNull TextView devButton, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout container, @NonNull TextInputLayout loginLayout,
      @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.createOrderButton = createOrderButton;
    this.createUserButton = createUserButton;
    this.enterButton = enterButton;
    this.loginButton = loginButton;
    this.recoveryPasswordButton = recoveryPasswordButton;
    this.trackOrderButton = trackOrderButton;
    this.devButton = devButton;
    this.logoImage = logoImage;
    this.container = container;
    this.loginLayout = loginLayout;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the new root rather than parent; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the first missing view's
    // id.
    missingId: {
      id = R.id.btn_create_order;
      TextView createOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderButton == null) {
        break missingId;
      }

      id = R.id.btn_create_user;
      TextView createUserButton = ViewBindings.findChildViewById(rootView, id);
      if (createUserButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      TextView enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btn_recovery_password;
      TextView recoveryPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPasswordButton == null) {
        break missingId;
      }

      id = R.id.btn_track_order;
      TextView trackOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderButton == null) {
        break missingId;
      }

      id = R.id.devButton;
      TextView devButton = ViewBindings.findChildViewById(rootView, id);
      if (devButton == null) {
        break missingId;
      }

      id = R.id.icLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Placed between lookups but does not touch id; if the root is not a ConstraintLayout, this
      // throws ClassCastException before tl_login or tl_password are ever checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tl_login;
      TextInputLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.tl_password;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      return new StartBinding((ConstraintLayout) rootView, createOrderButton, createUserButton,
          enterButton, loginButton, recoveryPasswordButton, trackOrderButton, devButton, logoImage,
          container, loginLayout, passwordLayout);
    }
    // Example: with every view present except tl_password, nine lookups and the cast succeed, id
    // equals R.id.tl_password, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
