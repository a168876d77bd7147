/*
 * Wraps the dialog_return_dot layout so callers get typed references to its accept button, close
 * image, inner ConstraintLayout, RecyclerView and TextView without repeated lookups. Both inflate
 * overloads end in bind, which finds each required child by id and throws if one is absent.
 * Otherwise bind builds one immutable instance holding the root and every child. Callers inflate
 * once, then use getRoot() to place the tree and the public fields to reach its children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class DialogReturnDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton buttonAccept;

  @NonNull
  public final ConstraintLayout constraintReturn;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final TextView textViewChange;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private DialogReturnDotBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton buttonAccept, @NonNull ConstraintLayout constraintReturn,
      @NonNull ImageView imageClose, @NonNull RecyclerView recyclerViewItems,
      @NonNull TextView textViewChange) {
    this.root = root;
    this.buttonAccept = buttonAccept;
    this.constraintReturn = constraintReturn;
    this.imageClose = imageClose;
    this.recyclerViewItems = recyclerViewItems;
    this.textViewChange = textViewChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReturnDotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns this layout's own root. Attaching,
    // when asked, happens below and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_return_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnDotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_accept;
      AppCompatButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.constraint_return;
      ConstraintLayout constraintReturn = ViewBindings.findChildViewById(rootView, id);
      if (constraintReturn == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerView_items;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.textView_change;
      TextView textViewChange = ViewBindings.findChildViewById(rootView, id);
      if (textViewChange == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogReturnDotBinding((ConstraintLayout) rootView, buttonAccept,
          constraintReturn, imageClose, recyclerViewItems, textViewChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
