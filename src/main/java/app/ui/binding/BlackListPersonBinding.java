/*
 * Gives typed access to the black-list person row layout and to its name TextView. The layout is
 * either inflated here or passed in already built. inflate always delegates to bind, which checks
 * the one required child before building the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class BlackListPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView personName;

  private BlackListPersonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView personName) {
    this.rootView = rootView;
    this.container = container;
    this.personName = personName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackListPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, and addView runs only when asked, so parent still
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_black_list_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListPersonBinding bind(@NonNull View rootView) {
    int id = R.id.personName;
    TextView personName = ViewBindings.findChildViewById(rootView, id);
    if (personName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container and rootView end up as the same LinearLayout. A root of any other type throws
    // ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new BlackListPersonBinding((LinearLayout) rootView, container, personName);
  }
}
