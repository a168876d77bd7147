/*
 * Gives typed access to the dialog_navigation layout, a LinearLayout root holding a close image
 * and a RecyclerView. Both inflate methods funnel into bind. bind resolves the two children in
 * order and either builds the object or throws, naming the ID that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class DialogNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent and nothing is added.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // The field is called recyclerView but the layout ID is recyclerViewNavigationDefault.
      // Renaming either side must keep this lookup pointing at the right ID.
      id = R.id.recyclerViewNavigationDefault;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogNavigationBinding((LinearLayout) rootView, buttonClose, recyclerView);
    }
    // This is reached only by a break, where id still holds the ID whose lookup returned null.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
