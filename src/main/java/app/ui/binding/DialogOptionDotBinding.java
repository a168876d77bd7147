/*
 * Wraps the views of the dialog_option_dot layout, a LinearLayout root holding one ImageView and
 * five TextViews, so callers reach them through typed final fields instead of repeated lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind resolves every child
 * by id in a fixed order and either returns a complete binding or throws naming the first id it
 * could not find. Nothing is shared between instances; each binding holds exactly the views of the
 * tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.peshkariki.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOptionDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textViewAutocomplete;

  @NonNull
  public final TextView textViewCancelReturn;

  @NonNull
  public final TextView textViewChange;

  @NonNull
  public final TextView textViewCreateReturn;

  @NonNull
  public final TextView textViewMakePhoto;

  private DialogOptionDotBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull TextView textViewAutocomplete, @NonNull TextView textViewCancelReturn,
      @NonNull TextView textViewChange, @NonNull TextView textViewCreateReturn,
      @NonNull TextView textViewMakePhoto) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textViewAutocomplete = textViewAutocomplete;
    this.textViewCancelReturn = textViewCancelReturn;
    this.textViewChange = textViewChange;
    this.textViewCreateReturn = textViewCreateReturn;
    this.textViewMakePhoto = textViewMakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionDotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from a container; use
    // the three-argument form when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent, and the
    // layout root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_option_dot, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionDotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textView_autocomplete;
      TextView textViewAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutocomplete == null) {
        break missingId;
      }

      id = R.id.textView_cancel_return;
      TextView textViewCancelReturn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelReturn == null) {
        break missingId;
      }

      id = R.id.textView_change;
      TextView textViewChange = ViewBindings.findChildViewById(rootView, id);
      if (textViewChange == null) {
        break missingId;
      }

      id = R.id.textView_create_return;
      TextView textViewCreateReturn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateReturn == null) {
        break missingId;
      }

      id = R.id.textView_make_photo;
      TextView textViewMakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakePhoto == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if bind was
      // given a root that is not a LinearLayout.
      return new DialogOptionDotBinding((LinearLayout) rootView, imageClose, textViewAutocomplete,
          textViewCancelReturn, textViewChange, textViewCreateReturn, textViewMakePhoto);
    }
    // For a missing textView_change, the message ends with its full name in the form
    // package:id/textView_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
