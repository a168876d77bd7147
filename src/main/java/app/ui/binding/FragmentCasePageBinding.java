/*
 * Exposes three child views of fragment_case_page under a ConstraintLayout root: a start-page
 * image, a description text and a title text. Creation always goes through inflate and then bind,
 * or through bind alone on a tree built elsewhere. bind checks the IDs in turn and throws on the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FragmentCasePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartPage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentCasePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartPage, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStartPage = ivStartPage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps the root's layout attributes, while the
    // caller's flag alone decides whether the view is added. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_case_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Snake-case IDs map to camel-case fields: iv_start_page to ivStartPage, tv_description to
      // tvDescription and tv_title to tvTitle.
      id = R.id.iv_start_page;
      ImageView ivStartPage = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCasePageBinding((ConstraintLayout) rootView, ivStartPage, tvDescription,
          tvTitle);
    }
    // If tv_title alone were missing, the first two lookups would pass and id would end as
    // R.id.tv_title, so the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
