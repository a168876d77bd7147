/*
 * Binds the fr_notification_fragment layout to typed fields under a ConstraintLayout root: a back
 * image, a RecyclerView, a Toolbar, an empty-state text and a toolbar title. inflate creates the
 * tree and always passes it to bind. bind walks the five IDs in a fixed order and either builds
 * the object through the private constructor or throws. There is no one-argument inflate here, so
 * callers must always supply a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FrNotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvToolbarTitle;

  private FrNotificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull RecyclerView rvNotification,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.rvNotification = rvNotification;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies LayoutParams.
    // The add happens below, and it fails if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.fr_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrNotificationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor and fall through to the
    // shared exception, with id set to that lookup's ID. When all five views are present, the
    // return inside the block is taken instead.
    missingId: {
      // Field names do not always match IDs; for example, imageViewBack is found under
      // imageView_back.
      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this class to a layout whose root is that type; any other
      // root type throws ClassCastException.
      return new FrNotificationFragmentBinding((ConstraintLayout) rootView, imageViewBack,
          rvNotification, toolbar, tvEmpty, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
