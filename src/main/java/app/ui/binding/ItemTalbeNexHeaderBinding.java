/*
 * Binds a header row: inflate builds the layout and hands the root to bind, which resolves one
 * TextView and keeps it, with the ConstraintLayout root, in final fields. A missing TextView ends
 * bind with a NullPointerException whose message names the id.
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
 * Binding for item_talbenex_header. Its single field shares the name of the field in
 * ItemTalbeNexDescriptionBinding.
 */
public final class ItemTalbeNexHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView talbeNexDescriptionHeaderText;

  private ItemTalbeNexHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTalbeNexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talbenex_header, parent, false);
    // When attaching, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalbeNexHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id starts with a lowercase t, while the description binding looks up a capital-T id.
      // The two are not interchangeable, so a header layout that carries the capital-T id fails
      // this lookup.
      id = R.id.talbeNexDescriptionHeaderText;
      TextView talbeNexDescriptionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (talbeNexDescriptionHeaderText == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here.
      return new ItemTalbeNexHeaderBinding((ConstraintLayout) rootView,
          talbeNexDescriptionHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
