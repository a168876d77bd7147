/*
 * Collects the login screen's views into one object built once per inflated view: the back arrow,
 * the title, the login and password input layouts, the enter and recovery buttons, two bottom
 * texts and a server label. inflate creates the layout and passes its root to bind. bind checks
 * every child and returns a binding whose fields never change, so callers can keep it for as long
 * as the view lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of fr_login that carry an id.
 */
public final class FrLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the view it is given to be a LinearLayout itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the layout that wraps the login text field, not the field itself, so the typed text is
   * read through its EditText.
   */
  @NonNull
  public final TextInputLayout tlLogin;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final AppCompatButton btnEnter;

  @NonNull
  public final TextView btnRecoveryPassword;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvServer;

  /**
   * Private, so a binding exists only after bind has found all nine children.
   */
  private FrLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewBack, @NonNull TextView tvTitle, @NonNull TextInputLayout tlLogin, @NonNull TextInputLayout tlPassword, @NonNull AppCompatButton btnEnter, @NonNull TextView btnRecoveryPassword, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.tvTitle = tvTitle;
    this.tlLogin = tlLogin;
    this.tlPassword = tlPassword;
    this.btnEnter = btnEnter;
    this.btnRecoveryPassword = btnRecoveryPassword;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; if attachToParent is true the root is added to parent
    // afterwards, so bind gets the inflated root rather than parent. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fr_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first one missing.
   */
  @NonNull
  public static FrLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the child that was
    // absent.
    missingId: {
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tlLogin;
      TextInputLayout tlLogin = ViewBindings.findChildViewById(rootView, id);
      if (tlLogin == null) {
        break missingId;
      }

      id = R.id.tlPassword;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.btnEnter;
      // The typed lookup casts to AppCompatButton. A view of another class with this id throws
      // ClassCastException here rather than being reported as missing.
      AppCompatButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btnRecoveryPassword;
      TextView btnRecoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoveryPassword == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvServer;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      return new FrLoginBinding((LinearLayout) rootView, imageViewBack, tvTitle, tlLogin, tlPassword, btnEnter, btnRecoveryPassword, tvLeft, tvRight, tvServer);
    }
    // getResourceName gives the id's full "package:id/name" form. For example, a layout lacking
    // tvServer reaches this line only after the eight earlier children were found, and the message
    // names tvServer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
