/*
 * Binds the receiver's order info screen: courier avatar, name, phone and search text, a map view
 * and its card, a dots list, a status time label, a toolbar with title, a swipe-refresh layout and
 * a nested scroll view. Its root is a LinearLayout, so getRoot returns that type and bind casts to
 * it. inflate produces the tree, and bind performs fourteen checked lookups before the private
 * constructor runs. A single missing id aborts the whole binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.CustomSwipeRefreshLayout;
import com.app.peshkariki.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.mapkit.mapview.MapView;

public final class ReceiverOrderInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so code that needs the root's type gets LinearLayout from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CardView cardMap;

  @NonNull
  public final ShapeableImageView courierAvatar;

  @NonNull
  public final TextView courierName;

  @NonNull
  public final TextView courierPhoneNumber;

  @NonNull
  public final TextView courierSearchText;

  /**
   * The binding only holds this reference and calls nothing on it.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerDots;

  /**
   * Typed as CustomSwipeRefreshLayout, so the layout must declare that class for this id. A plain
   * SwipeRefreshLayout there would fail the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View transparentView;

  @NonNull
  public final TextView tvStatusTime;

  /**
   * Five of the parameters are TextViews, in field order. A misordered call from bind would
   * compile but bind the wrong text views.
   */
  private ReceiverOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull CardView cardMap, @NonNull ShapeableImageView courierAvatar,
      @NonNull TextView courierName, @NonNull TextView courierPhoneNumber,
      @NonNull TextView courierSearchText, @NonNull MapView mapview,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerDots,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View transparentView,
      @NonNull TextView tvStatusTime) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.cardMap = cardMap;
    this.courierAvatar = courierAvatar;
    this.courierName = courierName;
    this.courierPhoneNumber = courierPhoneNumber;
    this.courierSearchText = courierSearchText;
    this.mapview = mapview;
    this.nestedScrollView = nestedScrollView;
    this.recyclerDots = recyclerDots;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.transparentView = transparentView;
    this.tvStatusTime = tvStatusTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_receiver_order_info detached, then attaches it to parent on request. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ReceiverOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_receiver_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiverOrderInfoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow field order from backIcon to tvStatusTime. Each one assigns id first, so the
    // error path below always knows which lookup failed.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cardMap;
      CardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.courierAvatar;
      ShapeableImageView courierAvatar = ViewBindings.findChildViewById(rootView, id);
      if (courierAvatar == null) {
        break missingId;
      }

      id = R.id.courierName;
      TextView courierName = ViewBindings.findChildViewById(rootView, id);
      if (courierName == null) {
        break missingId;
      }

      id = R.id.courierPhoneNumber;
      TextView courierPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (courierPhoneNumber == null) {
        break missingId;
      }

      id = R.id.courierSearchText;
      TextView courierSearchText = ViewBindings.findChildViewById(rootView, id);
      if (courierSearchText == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerDots;
      RecyclerView recyclerDots = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDots == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.transparentView;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      id = R.id.tvStatusTime;
      TextView tvStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // even though every child was found.
      return new ReceiverOrderInfoBinding((LinearLayout) rootView, backIcon, cardMap, courierAvatar,
          courierName, courierPhoneNumber, courierSearchText, mapview, nestedScrollView,
          recyclerDots, swipeRefreshLayout, toolbar, toolbarTitle, transparentView, tvStatusTime);
    }
    // If both mapview and recyclerDots are missing, only mapview is reported, because its lookup
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
