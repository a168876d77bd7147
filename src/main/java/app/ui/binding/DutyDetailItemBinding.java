/*
 * Binds the item_duty_detail layout: inflate builds it and passes it to bind, which looks up two
 * children by id, ivMetro then tv, and throws naming the first one it cannot find. The root must
 * be a ConstraintLayout or the final cast fails.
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

public final class DutyDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMetro;

  @NonNull
  public final TextView tv;

  private DutyDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMetro,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivMetro = ivMetro;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params here; the view is added to it only when attachToParent is
   * true, so parent must be non-null in that case.
   */
  @NonNull
  public static DutyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_duty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_metro;
      ImageView ivMetro = ViewBindings.findChildViewById(rootView, id);
      if (ivMetro == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new DutyDetailItemBinding((ConstraintLayout) rootView, ivMetro, tv);
    }
    // id still holds the last lookup attempted, which is the missing one; for example, it is
    // R.id.tv if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
