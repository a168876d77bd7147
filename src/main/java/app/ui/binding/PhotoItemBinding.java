/*
 * Holds references into the photo list item, a ConstraintLayout root. It has a close ImageView
 * from R.id.iv_close and a photo ImageView from R.id.photo_message. inflate creates the tree
 * detached, attaches it to parent on request, and delegates to bind. bind checks both children and
 * throws, naming the first one missing.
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

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView photoMessage;

  private PhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView photoMessage) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.photoMessage = photoMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // iv_close is checked before photo_message. id keeps whichever lookup failed first, for use in
    // the message below.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.photo_message;
      ImageView photoMessage = ViewBindings.findChildViewById(rootView, id);
      if (photoMessage == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout gives ClassCastException
      // rather than the missing-view error.
      return new PhotoItemBinding((ConstraintLayout) rootView, closeIcon, photoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
