/*
 * Exposes one passport photo item, a FrameLayout root holding a single ImageView. inflate builds
 * the tree and passes it to bind. bind requires that ImageView and throws NullPointerException
 * naming its id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class OnlineProfilePhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView passportPhotoImage;

  private OnlineProfilePhotoItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView passportPhotoImage) {
    this.rootView = rootView;
    this.passportPhotoImage = passportPhotoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineProfilePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_online_profile_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineProfilePhotoItemBinding bind(@NonNull View rootView) {
    // With only one required child, no labelled block is needed, and the check throws in place.
    int id = R.id.passportPhotoImage;
    ImageView passportPhotoImage = ViewBindings.findChildViewById(rootView, id);
    if (passportPhotoImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new OnlineProfilePhotoItemBinding((FrameLayout) rootView, passportPhotoImage);
  }
}
