/*
 * Binds item_choosen_card_element_client, a ConstraintLayout holding one TextView and one
 * ImageView, to typed fields. inflate creates the tree, optionally attaches it and hands it to
 * bind. bind finds cardTextView, then iconImageView, and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemChoosenCardElementClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cardTextView;

  @NonNull
  public final ImageView iconImageView;

  private ItemChoosenCardElementClientBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cardTextView, @NonNull ImageView iconImageView) {
    this.root = root;
    this.cardTextView = cardTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChoosenCardElementClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is this layout's root. The parent,
    // when given, only supplies layout params; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_choosen_card_element_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosenCardElementClientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardTextView;
      TextView cardTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // Both lookups succeeded, so the binding is complete. The cast fails with ClassCastException
      // if the top element is not a ConstraintLayout.
      return new ItemChoosenCardElementClientBinding((ConstraintLayout) rootView, cardTextView,
          iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
