/*
 * Binds the order photo dialog layout, a ConstraintLayout root with two ImageViews taken from
 * R.id.button and R.id.imageView_photo. Both inflate overloads end in bind. bind resolves the two
 * children in that order and returns the holder, or throws for the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class OrderPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView photoImage;

  private OrderPhotoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView button,
      @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.button = button;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root. Its layout_
    // attributes are therefore ignored until a later parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPhotoDialogBinding bind(@NonNull View rootView) {
    // If R.id.button is absent, the break leaves id on it. The message then names button, even
    // when imageView_photo is also missing.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The root type is checked only by this cast, after both lookups pass.
      return new OrderPhotoDialogBinding((ConstraintLayout) rootView, button, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
