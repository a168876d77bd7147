/*
 * Binds a photo-source layout with a LinearLayout root, exposing a close ImageView and three
 * TextViews. Two inflate overloads create the tree and pass it to bind. bind resolves four ids and
 * throws a NullPointerException naming the first one missing.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

public final class CustomPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names here do not match the layout ids: closeButton is found by buttonClose, cameraText
   * by camera, galleryText by galeray and infoText by textView2. Renaming an id therefore means
   * editing its lookup in bind, not this field.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final TextView infoText;

  private CustomPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView cameraText, @NonNull TextView galleryText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cameraText = cameraText;
    this.galleryText = galleryText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until some container adds it.
   */
  @NonNull
  public static CustomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_photo, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPhotoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.galeray;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException here.
      return new CustomPhotoBinding((LinearLayout) rootView, closeButton, cameraText, galleryText,
          infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
