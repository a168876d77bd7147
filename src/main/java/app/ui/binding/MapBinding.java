/*
 * Binds fragment_map_new: a ConstraintLayout root with two ImageViews, a Yandex MapKit MapView, an
 * OrderDetailsMapView, a ConstraintLayout toolbar and a TextView. inflate builds the tree and
 * passes it to bind. bind resolves the six ids in order and throws with the first missing one's
 * resource name, so a returned binding has every field set.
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

import com.app.peshkariki.Fragment.mapYandex.OrderDetailsMapView;
import com.app.peshkariki.R;
import com.yandex.mapkit.mapview.MapView;

public final class MapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final OrderDetailsMapView orderDetailsBottom;

  /**
   * Here the view under R.id.toolbar is a ConstraintLayout, not a Toolbar widget, so Toolbar
   * methods are not available on this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private MapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewFilter, @NonNull MapView mapView,
      @NonNull OrderDetailsMapView orderDetailsBottom, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewFilter = imageViewFilter;
    this.mapView = mapView;
    this.orderDetailsBottom = orderDetailsBottom;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_filter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      // The R.id name is mapview, all in lower case, while the field is mapView.
      id = R.id.mapview;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // If the view under this id is not an OrderDetailsMapView, the assignment from the unchecked
      // lookup throws ClassCastException instead of breaking to the missing-id path.
      id = R.id.orderDetailsBottom;
      OrderDetailsMapView orderDetailsBottom = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; imageViewBack and imageViewFilter share a
      // type, so their argument order must match the constructor.
      return new MapBinding((ConstraintLayout) rootView, imageViewBack, imageViewFilter, mapView,
          orderDetailsBottom, toolbar, tvToolbarTitle);
    }
    // id holds the lookup that failed; for example, it is R.id.mapview when no map view is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
