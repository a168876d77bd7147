/*
 * Gathers typed references to a back arrow, confirm button, send row, OTP entry view, toolbar and
 * toolbar title under a LinearLayout root. inflate builds the tree and passes its root to bind,
 * which finds each child by id and either returns a binding or throws naming the first id it could
 * not find.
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
import androidx.appcompat.widget.Toolbar;

import com.app.peshkariki.R;
import com.mukesh.OtpView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Private, so instances come only from bind, and only after all six child lookups succeeded; no
   * field can be null.
   */
  private ConfirmCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrowImage,
      @NonNull AppCompatButton confirmButton, @NonNull LinearLayout sendLayout,
      @NonNull OtpView otpView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.confirmButton = confirmButton;
    this.sendLayout = sendLayout;
    this.otpView = otpView;
    this.toolbar = toolbar;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent, so bind searches the right
    // tree; parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_confirm_code_with_email, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and dereferences parent, so a caller asking to
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view's id and skips every later lookup.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even when every child
      // was found.
      return new ConfirmCodeBinding((LinearLayout) rootView, backArrowImage, confirmButton,
          sendLayout, otpView, toolbar, toolbarTitleText);
    }
    // Example: if otp_view is absent, three lookups succeed, id still equals R.id.otp_view, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
