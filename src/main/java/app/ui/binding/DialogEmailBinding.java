/*
 * Wraps the dialog_email layout, whose LinearLayout root holds a close image, a save button and an
 * EditText named email. inflate builds the tree and passes its root to bind. bind resolves the
 * three children by id in a fixed order, then either returns a binding holding them or throws,
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

public final class DialogEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final EditText email;

  private DialogEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull AppCompatButton buttonSave, @NonNull EditText email) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.email = email;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_email, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Checks run buttonClose, buttonSave, email; when several are absent, only the earliest is
    // reported.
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

      id = R.id.email;
      EditText email = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be that class, or ClassCastException
      // is thrown.
      return new DialogEmailBinding((LinearLayout) rootView, buttonClose, buttonSave, email);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
