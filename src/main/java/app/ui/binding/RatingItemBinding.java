/*
 * Binds item_rating: a ConstraintLayout root whose six required children are a RelativeLayout and
 * five TextViews. inflate creates the layout and calls bind. bind resolves ll, tvDate, tvRate,
 * tvRateAfter, tvRateBefore and tvReason in that order and throws on the first absent one, naming
 * it by resource name, so any returned binding has all six fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class RatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateAfter;

  @NonNull
  public final TextView tvRateBefore;

  @NonNull
  public final TextView tvReason;

  /**
   * Private and reached only from bind; five parameters are TextViews, so only the argument order
   * in bind ties each field to its id.
   */
  private RatingItemBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout ll,
      @NonNull TextView tvDate, @NonNull TextView tvRate, @NonNull TextView tvRateAfter,
      @NonNull TextView tvRateBefore, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDate = tvDate;
    this.tvRate = tvRate;
    this.tvRateAfter = tvRateAfter;
    this.tvRateBefore = tvRateBefore;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so root is always the inflated item itself rather than
   * parent, which bind needs as its root. It is added to parent only when attachToParent is true,
   * so parent must be non-null in that case.
   */
  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // tv_rate_after is looked up before tv_rate_before, so when both are missing the message
      // names tv_rate_after.
      id = R.id.tv_rate_after;
      TextView tvRateAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvRateAfter == null) {
        break missingId;
      }

      id = R.id.tv_rate_before;
      TextView tvRateBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvRateBefore == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new RatingItemBinding((ConstraintLayout) rootView, ll, tvDate, tvRate, tvRateAfter,
          tvRateBefore, tvReason);
    }
    // The resource name has the form package:id/entry; for example, it ends in ':id/tv_reason'
    // when only tvReason is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
