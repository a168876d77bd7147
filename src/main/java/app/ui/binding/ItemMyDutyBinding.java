/*
 * Binds item_my_duty, a ConstraintLayout root with five TextViews: tvCancelDuty, tvDate,
 * tvDuration, tvPrice and tvTitle. Only the three-argument inflate exists, taking a parent and an
 * attach flag. It builds the view from the layout and hands the root to bind. bind resolves the
 * five TextViews by id in field order and builds the binding only if each is present.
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

public final class ItemMyDutyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.tv_cancel_duty; each field here comes from the snake_case id matching its
   * camel-case name.
   */
  @NonNull
  public final TextView tvCancelDuty;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemMyDutyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancelDuty,
      @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancelDuty = tvCancelDuty;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item detached, so a non-null parent only supplies layout params and
    // the layout root is returned.
    View root = inflater.inflate(R.layout.item_my_duty, parent, false);
    // A true flag needs a non-null parent, to which the root is appended.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDutyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups follow tv_cancel_duty, tv_date, tv_duration, tv_price, tv_title; the first miss
    // skips the rest.
    missingId: {
      id = R.id.tv_cancel_duty;
      TextView tvCancelDuty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDuty == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMyDutyBinding((ConstraintLayout) rootView, tvCancelDuty, tvDate, tvDuration,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking tv_price reports R.id.tv_price, even if tv_title is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
