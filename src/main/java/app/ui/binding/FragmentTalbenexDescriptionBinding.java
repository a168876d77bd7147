/*
 * Gives typed fields for fragment_talbenex_description, whose ConstraintLayout root holds a
 * button, a RecyclerView named descriptionContent, a back ImageView, a nested container named
 * toolbar and a title TextView. inflate creates the views and passes the root to bind. bind looks
 * up all five by id and stops at the first missing one with a NullPointerException naming its
 * resource. Otherwise it passes them to the private constructor.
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

/**
 * Holds the views of fragment_talbenex_description; here toolbar is a ConstraintLayout, not
 * a Toolbar.
 */
public final class FragmentTalbenexDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final RecyclerView descriptionContent;

  /**
   * Found by R.id.imageView_back, the same id name fragment_new_deposit uses for its back image.
   */
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentTalbenexDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNext, @NonNull RecyclerView descriptionContent,
      @NonNull ImageView imageViewBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.descriptionContent = descriptionContent;
    this.imageViewBack = imageViewBack;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalbenexDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_talbenex_description, parent, false);
    // parent must be non-null when attachToParent is true; the root is appended to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalbenexDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Order of checks is buttonNext, descriptionContent, imageView_back, toolbar, tvToolbarTitle;
    // the first null ends the search.
    missingId: {
      id = R.id.buttonNext;
      AppCompatButton buttonNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.descriptionContent;
      RecyclerView descriptionContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view of another class at R.id.toolbar would make this cast throw ClassCastException.
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Both the root and toolbar are cast to ConstraintLayout, so each must be that class.
      return new FragmentTalbenexDescriptionBinding((ConstraintLayout) rootView, buttonNext,
          descriptionContent, imageViewBack, toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names the view that failed, so the message points at one resource, such as
    // id/descriptionContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
