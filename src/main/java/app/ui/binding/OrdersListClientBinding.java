/*
 * Binds orders_list_client. inflate builds the layout under an optional parent and passes its root
 * to bind. bind looks up 14 views under the ConstraintLayout root and passes them to the private
 * constructor. A lookup that finds nothing stops binding with a NullPointerException naming that
 * id, so an instance exists only with every field set. The fields include a refresh container, a
 * RecyclerView, buttons and several layouts. The class only stores them and sets no listeners,
 * adapters or visibility.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.CustomSwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.app.peshkariki.R;

/**
 * Holds typed references to the views of orders_list_client, looked up once.
 */
public final class OrdersListClientBinding implements ViewBinding {
  /**
   * The tree's root, taken in bind by a cast rather than a lookup, because findChildViewById only
   * searches below the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final LinearLayout infoBlock;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInformation;

  /**
   * swipeRefresh is typed as CustomSwipeRefreshLayout, so its lookup casts to that class. A view
   * of any other class under this id fails with ClassCastException.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * clEmptyOrders is a ConstraintLayout of its own, distinct from the root even though both share
   * that type. It is found by id below the root.
   */
  @NonNull
  public final ConstraintLayout clEmptyOrders;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout emptyListPlaceholder;

  /**
   * Both button fields are AppCompatButton, so the views under these ids must be of that class or
   * a subclass.
   */
  @NonNull
  public final AppCompatButton btnEmptyListAction;

  @NonNull
  public final LinearLayout noCoordinates;

  @NonNull
  public final AppCompatButton btnNoLocationPermission;

  /**
   * fabMap is a FloatingActionButton; like every field here it is only stored and gets no listener
   * from this class.
   */
  @NonNull
  public final FloatingActionButton fabMap;

  /**
   * Private, so instances come only from bind after all 14 references were checked for null.
   */
  private OrdersListClientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewFilter, @NonNull LinearLayout infoBlock, @NonNull ImageView ivInfo, @NonNull TextView tvInfo, @NonNull TextView tvInformation, @NonNull CustomSwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rv, @NonNull ConstraintLayout clEmptyOrders, @NonNull TextView tvEmpty, @NonNull LinearLayout emptyListPlaceholder, @NonNull AppCompatButton btnEmptyListAction, @NonNull LinearLayout noCoordinates, @NonNull AppCompatButton btnNoLocationPermission, @NonNull FloatingActionButton fabMap) {
    this.rootView = rootView;
    this.imageViewFilter = imageViewFilter;
    this.infoBlock = infoBlock;
    this.ivInfo = ivInfo;
    this.tvInfo = tvInfo;
    this.tvInformation = tvInformation;
    this.swipeRefresh = swipeRefresh;
    this.rv = rv;
    this.clEmptyOrders = clEmptyOrders;
    this.tvEmpty = tvEmpty;
    this.emptyListPlaceholder = emptyListPlaceholder;
    this.btnEmptyListAction = btnEmptyListAction;
    this.noCoordinates = noCoordinates;
    this.btnNoLocationPermission = btnNoLocationPermission;
    this.fabMap = fabMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersListClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root instead of parent, while parent still
    // shapes its layout params. Because addView is done by hand, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.orders_list_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersListClientBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first missing view. For example,
    // if rv is absent, the views from imageViewFilter through swipeRefresh were found, the
    // remaining ones are never checked, and the message names rv.
    missingId: {
      id = R.id.imageViewFilter;
      // Searches the descendants of rootView; the generic result is cast to the declared type, so
      // a view with this id of another class fails with ClassCastException.
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.infoBlock;
      LinearLayout infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      CustomSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.clEmptyOrders;
      ConstraintLayout clEmptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyOrders == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.emptyListPlaceholder;
      LinearLayout emptyListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyListPlaceholder == null) {
        break missingId;
      }

      id = R.id.btnEmptyListAction;
      AppCompatButton btnEmptyListAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyListAction == null) {
        break missingId;
      }

      id = R.id.noCoordinates;
      LinearLayout noCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (noCoordinates == null) {
        break missingId;
      }

      id = R.id.btnNoLocationPermission;
      AppCompatButton btnNoLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnNoLocationPermission == null) {
        break missingId;
      }

      id = R.id.fabMap;
      FloatingActionButton fabMap = ViewBindings.findChildViewById(rootView, id);
      if (fabMap == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed. The root cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new OrdersListClientBinding((ConstraintLayout) rootView, imageViewFilter, infoBlock, ivInfo, tvInfo, tvInformation, swipeRefresh, rv, clEmptyOrders, tvEmpty, emptyListPlaceholder, btnEmptyListAction, noCoordinates, btnNoLocationPermission, fabMap);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
