/*
 * Gives typed access to the dialog_fio layout, a LinearLayout root holding a close image, a save
 * button and three text fields. inflate and inflateWithParent build the view tree and always hand
 * it to bind. bind looks up each required child by ID and passes them to the private constructor,
 * so every public field is set once the object exists. Callers may also call bind directly on a
 * tree built elsewhere.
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

public final class DialogFioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final EditText userFamily;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userSurName;

  private DialogFioBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull AppCompatButton buttonSave, @NonNull EditText userFamily,
      @NonNull EditText userName, @NonNull EditText userSurName) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.userFamily = userFamily;
    this.userName = userName;
    this.userSurName = userSurName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied until the view is added somewhere.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DialogFioBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is
    // always left false here and done by hand below, so attachToParent true needs a non-null
    // parent or the addView call fails.
    View root = inflater.inflate(R.layout.dialog_fio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first absent view
    // in this order. For example, with buttonClose present and buttonSave absent, id ends as
    // R.id.buttonSave and the message carries that resource name.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.userFamily;
      EditText userFamily = ViewBindings.findChildViewById(rootView, id);
      if (userFamily == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userSurName;
      EditText userSurName = ViewBindings.findChildViewById(rootView, id);
      if (userSurName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DialogFioBinding((LinearLayout) rootView, buttonClose, buttonSave, userFamily,
          userName, userSurName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
