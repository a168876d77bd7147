/*
 * Binds the new-order weight list bottom sheet, exposing its title text and a recycler view.
 * inflate builds the layout, and bind checks both children before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class NewOrderWeightListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView weightList;

  private NewOrderWeightListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull RecyclerView weightList) {
    this.rootView = rootView;
    this.title = title;
    this.weightList = weightList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static NewOrderWeightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_new_order_weight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderWeightListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // title is checked before weightList, so if both are absent the error names title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weightList;
      RecyclerView weightList = ViewBindings.findChildViewById(rootView, id);
      if (weightList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast throws before any binding exists.
      return new NewOrderWeightListBinding((ConstraintLayout) rootView, title, weightList);
    }
    // getResourceName turns the int id into a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
