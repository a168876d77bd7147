/*
 * Holds typed references to the views of the dialog_change_password layout, a LinearLayout root
 * with a close image, a save button and three TextInputLayout fields. Callers get an instance only
 * through inflate or bind. inflate builds the view tree and hands its root to bind. bind finds
 * each child by id, checks it, and passes all of them to the private constructor. Every field is
 * final, so a binding keeps the same view objects for its whole life.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputLayout oldPassword;

  @NonNull
  public final TextInputLayout repeatNewPassword;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument was
   * found.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull AppCompatButton buttonSave,
      @NonNull TextInputLayout newPassword, @NonNull TextInputLayout oldPassword,
      @NonNull TextInputLayout repeatNewPassword) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.repeatNewPassword = repeatNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and its layout_ attributes get no container to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than parent; a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the root is added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // The first lookup that returns null breaks out of this block, skipping every later lookup and
    // the constructor, and id still holds that view's id.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.newPassword;
      TextInputLayout newPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      TextInputLayout oldPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.repeatNewPassword;
      TextInputLayout repeatNewPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPassword == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new DialogChangePasswordBinding((LinearLayout) rootView, buttonClose, buttonSave,
          newPassword, oldPassword, repeatNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if buttonSave is absent, the message ends with the full resource name of
    // R.id.buttonSave, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
