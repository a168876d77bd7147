/*
 * Binds the views of the fragment_online_add_card layout to final fields: an AppCompatButton, a
 * ConstraintLayout, two ImageViews, a label TextView, a Toolbar and a title TextView under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind finds the seven
 * views by ID in order and constructs the binding only once all are found. The first missing view
 * raises a NullPointerException that names that ID's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FragmentMelviMexBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final AppCompatButton buttonAdd;
  public final ConstraintLayout content;
  public final ImageView addCardBack;
  public final ImageView photo;
  public final TextView label;
  public final Toolbar toolbar;
  public final TextView toolbarTitle;

  private FragmentMelviMexBinding(LinearLayout rootView, AppCompatButton buttonAdd,
      ConstraintLayout content, ImageView addCardBack, ImageView photo, TextView label,
      Toolbar toolbar, TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.content = content;
    this.addCardBack = addCardBack;
    this.photo = photo;
    this.label = label;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a LinearLayout and all seven
   * IDs appear beneath that root.
   */
  public static FragmentMelviMexBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAdd;
      AppCompatButton buttonAdd = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The field is named addCardBack, but the layout ID it is looked up by is
      // frMelviMexImageViewBack.
      id = R.id.frMelviMexImageViewBack;
      ImageView addCardBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addCardBack == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // label is found through the ID textView7, not through an ID named after the field.
      id = R.id.textView7;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarTitle is found through the ID tvToolbarTitle.
      id = R.id.tvToolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentMelviMexBinding((LinearLayout) rootView, buttonAdd, content,
          addCardBack, photo, label, toolbar, toolbarTitle);
    }
    // Reached only by a break. id still holds the last ID tried, so if photo is absent the message
    // names the resource for R.id.photo, ending in id/photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentMelviMexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the LinearLayout root that bind
    // casts. When attachToParent is true, the root is added to parent by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
