/*
 * Binds the item_dot_list_new layout to typed final fields: a ConstraintLayout root with one
 * ImageView and four TextViews. A binding comes either from inflate or from a direct bind call on
 * an inflated root. bind checks all five children before constructing, so no field is null
 * afterwards.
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

public final class DotListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMetroColor;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMetroName;

  @NonNull
  public final TextView tvTime;

  private DotListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMetroColor,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvMetroName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMetroColor = ivMetroColor;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvMetroName = tvMetroName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the row itself, while the parent still
    // supplies the layout params. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_dot_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in the order below and stop at the first null. If tv_date is absent,
    // iv_metro_color and tv_address resolve, id becomes R.id.tv_date, and the message built after
    // the block names that id.
    missingId: {
      id = R.id.iv_metro_color;
      ImageView ivMetroColor = ViewBindings.findChildViewById(rootView, id);
      if (ivMetroColor == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_metro_name;
      TextView tvMetroName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new DotListItemBinding((ConstraintLayout) rootView, ivMetroColor, tvAddress, tvDate,
          tvMetroName, tvTime);
    }
    // The integer id is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
