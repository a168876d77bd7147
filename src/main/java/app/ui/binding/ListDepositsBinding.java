/*
 * Binds list_deposits under a LinearLayout root. It holds a cancel ImageButton, a status
 * LinearLayout and seven TextViews for date, from, id, price, status, to and type. inflate builds
 * the tree and passes it to bind. bind resolves the nine IDs in a fixed order and constructs the
 * object only when all are present; otherwise it throws, naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ListDepositsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvType;

  /**
   * The seven TextView parameters share a type, so swapping two arguments in bind still compiles.
   * The call must match this order exactly.
   */
  private ListDepositsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCancel,
      @NonNull LinearLayout llStatus, @NonNull TextView tvDate, @NonNull TextView tvFrom,
      @NonNull TextView tvId, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvTo, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llStatus = llStatus;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvId = tvId;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTo = tvTo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.list_deposits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDepositsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // Text IDs use a textView_ prefix while the fields use tv; for example, textView_date maps
      // to tvDate, and so on down to textView_type.
      id = R.id.textView_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.textView_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // This ID, textViewId, has no underscore, unlike its neighbours; it binds tvId.
      id = R.id.textViewId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.textView_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.textView_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.textView_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ListDepositsBinding((LinearLayout) rootView, btnCancel, llStatus, tvDate, tvFrom,
          tvId, tvPrice, tvStatus, tvTo, tvType);
    }
    // For example, with btn_cancel and ll_status found but textView_date absent, id is
    // R.id.textView_date, the later lookups are skipped, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
