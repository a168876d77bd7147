/*
 * Wraps the inflated auto_assignment layout so callers reach its back arrow, switch, progress bar,
 * rules link and description without repeated lookups. Callers get an instance from inflate, which
 * inflates and then binds, or from bind on a view they already hold. The constructor is private
 * and only bind calls it, so a missing view fails when the binding is built rather than at first
 * use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds typed references to the views of auto_assignment; every field is non-null once bind
 * returns.
 */
public final class AutoAssignmentBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root of another class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView linkRules;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final SwitchMaterial switchAutoAssignment;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private AutoAssignmentBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView imageViewBack, @NonNull TextView linkRules,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollRoot,
      @NonNull SwitchMaterial switchAutoAssignment) {
    this.rootView = rootView;
    this.description = description;
    this.imageViewBack = imageViewBack;
    this.linkRules = linkRules;
    this.progressBar = progressBar;
    this.scrollRoot = scrollRoot;
    this.switchAutoAssignment = switchAutoAssignment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // afterwards, so bind always receives the inflated root rather than parent. In that case
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.auto_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoAssignmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.description;
      // The lookup searches the views under rootView. A view with this id but of another class
      // throws ClassCastException at this assignment instead of breaking out.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linkRules;
      TextView linkRules = ViewBindings.findChildViewById(rootView, id);
      if (linkRules == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollRoot;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.switchAutoAssignment;
      SwitchMaterial switchAutoAssignment = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoAssignment == null) {
        break missingId;
      }

      return new AutoAssignmentBinding((LinearLayout) rootView, description, imageViewBack,
          linkRules, progressBar, scrollRoot, switchAutoAssignment);
    }
    // Example: if description and imageViewBack are found but linkRules is not, id still holds
    // R.id.linkRules and the message ends in its "package:id/linkRules" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
