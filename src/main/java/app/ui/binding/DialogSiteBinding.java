/*
 * Binds the dialog_site layout, a LinearLayout holding a close image, a save button and an
 * EditText, into one object with a typed field per view. inflate creates the tree and hands it to
 * bind. bind finds the three children in a fixed order and either returns the binding or throws,
 * naming the first missing id.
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

public final class DialogSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final EditText site;

  private DialogSiteBinding(@NonNull LinearLayout root, @NonNull ImageView buttonClose,
      @NonNull AppCompatButton buttonSave, @NonNull EditText site) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.site = site;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the method always
    // gets the layout's own root, rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.dialog_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      id = R.id.site;
      EditText site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the layout's top element is
      // a LinearLayout.
      return new DialogSiteBinding((LinearLayout) rootView, buttonClose, buttonSave, site);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
