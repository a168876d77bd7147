/*
 * Binds the online photo screen: a LinearLayout root with add and next buttons, a back image, a
 * photo image, a progress bar, description and step texts, and a toolbar with its title. inflate
 * builds the tree from fragment_online_photo and passes the root to bind. bind looks up the nine
 * children one after another and stops at the first absent one, throwing with its resource name.
 * getRoot returns the root given to bind; the binding keeps only references and sets no state on
 * the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class OnlinePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton: the assignment in bind casts to this type, so the button_add view
   * must be an AppCompatButton or a subclass.
   */
  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private OnlinePhotoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton addButton,
      @NonNull AppCompatButton nextButton, @NonNull ImageView backImage, @NonNull ImageView photo,
      @NonNull ProgressBar progressBar, @NonNull TextView descriptionText,
      @NonNull TextView stepText, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.nextButton = nextButton;
    this.backImage = backImage;
    this.photo = photo;
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.stepText = stepText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself instead of the parent, so bind receives
    // the LinearLayout it casts.
    View root = inflater.inflate(R.layout.fragment_online_photo, parent, false);
    // A true flag requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with button_next and photo both absent, only
      // button_next is named, since the break at its check skips the rest.
      id = R.id.button_add;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.button_next;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.textView_step;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new OnlinePhotoBinding((LinearLayout) rootView, addButton, nextButton, backImage,
          photo, progressBar, descriptionText, stepText, toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
