/*
 * Creates or wraps the view tree of a description row and keeps its root and its one TextView as
 * final fields. inflate inflates against the given parent, optionally attaches, and passes the
 * root to bind. bind throws a NullPointerException carrying the id's name when the TextView cannot
 * be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

/**
 * Binding for item_talbenex_description, which has a single header TextView.
 */
public final class ItemTalbeNexDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView talbeNexDescriptionHeaderText;

  private ItemTalbeNexDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView talbeNexDescriptionHeaderText) {
    this.rootView = rootView;
    this.talbeNexDescriptionHeaderText = talbeNexDescriptionHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalbeNexDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talbenex_description, parent, false);
    // When attaching, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalbeNexDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id begins with a capital T, unlike the lowercase id the header binding looks up. The
      // two are separate resource ids, so each layout must use the spelling its binding expects.
      id = R.id.TalbeNexDescriptionHeaderText;
      TextView talbeNexDescriptionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (talbeNexDescriptionHeaderText == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root class throws ClassCastException here.
      return new ItemTalbeNexDescriptionBinding((ConstraintLayout) rootView,
          talbeNexDescriptionHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
