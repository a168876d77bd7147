/*
 * Binds the views of one order entry in the list_my_orders_2 layout under a FrameLayout root.
 * These include a CardView, several LinearLayouts, a ConstraintLayout, TextViews for ID, status,
 * payment, weight and comment, a RecyclerView and a row of ImageViews. inflate builds the tree and
 * passes its root to bind. bind looks up all twenty-seven views by ID in a fixed order and
 * constructs the binding only when every one is found. The first missing view ends binding with a
 * NullPointerException that names its resource, so any layout bound here must contain every ID
 * listed in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ListMyOrdersBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout. bind casts the passed view to that class, so
   * a root of another type throws ClassCastException.
   */
  private final FrameLayout rootView;
  /**
   * A descendant found by the ID card_view, separate from the FrameLayout root.
   */
  public final CardView cardView;
  public final TextView courierOrderComment;
  /**
   * Every ImageView field from here to ivNearCourier is required by bind. A view hidden with GONE
   * still counts as present, because the lookup goes by ID, not by visibility.
   */
  public final ImageView extraRating;
  /**
   * fire and imageViewFire come from two distinct IDs, fire and imageView_fire, so they are
   * different views.
   */
  public final ImageView fire;
  public final LinearLayout headerOrder;
  public final ImageView imageViewCar;
  public final ImageView imageViewCard;
  public final ImageView imageViewExtra;
  public final ImageView imageViewFire;
  public final ImageView imageViewFragile;
  public final ImageView imageViewMoney;
  public final ImageView imageViewRocket;
  public final ImageView imageViewRoute;
  public final ImageView imageViewTalbeNex;
  public final ImageView imageViewUser;
  public final ImageView ivLinkedOrders;
  public final ImageView ivNearCourier;
  public final LinearLayout llImageOrder;
  /**
   * Found by ll_root beneath the FrameLayout. It is not the object that getRoot returns.
   */
  public final LinearLayout llRoot;
  public final LinearLayout orderCommentLayout;
  public final ConstraintLayout orderDescription;
  public final TextView orderId;
  public final TextView orderStatus;
  public final TextView paymentAmount;
  public final ImageView paymentCurrency;
  /**
   * This binding sets no adapter or layout manager on the RecyclerView; it only holds the
   * reference.
   */
  public final RecyclerView recyclerDots;
  public final TextView totalWeight;

  private ListMyOrdersBinding(FrameLayout rootView, CardView cardView,
      TextView courierOrderComment, ImageView extraRating, ImageView fire,
      LinearLayout headerOrder, ImageView imageViewCar, ImageView imageViewCard,
      ImageView imageViewExtra, ImageView imageViewFire, ImageView imageViewFragile,
      ImageView imageViewMoney, ImageView imageViewRocket, ImageView imageViewRoute,
      ImageView imageViewTalbeNex, ImageView imageViewUser, ImageView ivLinkedOrders,
      ImageView ivNearCourier, LinearLayout llImageOrder, LinearLayout llRoot,
      LinearLayout orderCommentLayout, ConstraintLayout orderDescription, TextView orderId,
      TextView orderStatus, TextView paymentAmount, ImageView paymentCurrency,
      RecyclerView recyclerDots, TextView totalWeight) {
    // Only stores references. bind is the sole caller and has already checked every argument for
    // null.
    this.rootView = rootView;
    this.cardView = cardView;
    this.courierOrderComment = courierOrderComment;
    this.extraRating = extraRating;
    this.fire = fire;
    this.headerOrder = headerOrder;
    this.imageViewCar = imageViewCar;
    this.imageViewCard = imageViewCard;
    this.imageViewExtra = imageViewExtra;
    this.imageViewFire = imageViewFire;
    this.imageViewFragile = imageViewFragile;
    this.imageViewMoney = imageViewMoney;
    this.imageViewRocket = imageViewRocket;
    this.imageViewRoute = imageViewRoute;
    this.imageViewTalbeNex = imageViewTalbeNex;
    this.imageViewUser = imageViewUser;
    this.ivLinkedOrders = ivLinkedOrders;
    this.ivNearCourier = ivNearCourier;
    this.llImageOrder = llImageOrder;
    this.llRoot = llRoot;
    this.orderCommentLayout = orderCommentLayout;
    this.orderDescription = orderDescription;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.paymentAmount = paymentAmount;
    this.paymentCurrency = paymentCurrency;
    this.recyclerDots = recyclerDots;
    this.totalWeight = totalWeight;
  }

  /**
   * Runs twenty-seven lookups in the order the fields are declared. Each null breaks out of the
   * labeled block, so once one view is missing the later IDs are never searched, and the
   * constructor runs only after all of them succeed.
   */
  public static ListMyOrdersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.courierOrderComment;
      TextView courierOrderComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courierOrderComment == null) {
        break missingId;
      }

      id = R.id.extraRating;
      ImageView extraRating = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (extraRating == null) {
        break missingId;
      }

      id = R.id.fire;
      ImageView fire = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fire == null) {
        break missingId;
      }

      // The lookup ID is headerOder, while the field and local are named headerOrder.
      id = R.id.headerOder;
      LinearLayout headerOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerOrder == null) {
        break missingId;
      }

      id = R.id.imageView_car;
      ImageView imageViewCar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.imageView_card;
      ImageView imageViewCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageView_extra;
      ImageView imageViewExtra = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewExtra == null) {
        break missingId;
      }

      id = R.id.imageView_fire;
      ImageView imageViewFire = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFire == null) {
        break missingId;
      }

      id = R.id.imageView_fragile;
      ImageView imageViewFragile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFragile == null) {
        break missingId;
      }

      id = R.id.imageView_money;
      ImageView imageViewMoney = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoney == null) {
        break missingId;
      }

      id = R.id.imageView_rocket;
      ImageView imageViewRocket = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRocket == null) {
        break missingId;
      }

      id = R.id.imageView_route;
      ImageView imageViewRoute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRoute == null) {
        break missingId;
      }

      id = R.id.imageView_talbeNex;
      ImageView imageViewTalbeNex = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTalbeNex == null) {
        break missingId;
      }

      id = R.id.imageView_user;
      ImageView imageViewUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.iv_linked_orders;
      ImageView ivLinkedOrders = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedOrders == null) {
        break missingId;
      }

      id = R.id.iv_near_courier;
      ImageView ivNearCourier = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNearCourier == null) {
        break missingId;
      }

      id = R.id.ll_image_order;
      LinearLayout llImageOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImageOrder == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.orderCommentLayout;
      LinearLayout orderCommentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderCommentLayout == null) {
        break missingId;
      }

      id = R.id.orderDescription;
      ConstraintLayout orderDescription = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDescription == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      TextView paymentAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentCurrency;
      ImageView paymentCurrency = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentCurrency == null) {
        break missingId;
      }

      id = R.id.recyclerDots;
      RecyclerView recyclerDots = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDots == null) {
        break missingId;
      }

      id = R.id.totalWeight;
      TextView totalWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalWeight == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many are ImageViews, so a
      // swap still compiles yet binds the wrong view to a field.
      return new ListMyOrdersBinding((FrameLayout) rootView, cardView, courierOrderComment,
          extraRating, fire, headerOrder, imageViewCar, imageViewCard, imageViewExtra,
          imageViewFire, imageViewFragile, imageViewMoney, imageViewRocket, imageViewRoute,
          imageViewTalbeNex, imageViewUser, ivLinkedOrders, ivNearCourier, llImageOrder,
          llRoot, orderCommentLayout, orderDescription, orderId, orderStatus, paymentAmount,
          paymentCurrency, recyclerDots, totalWeight);
    }
    // Reached only through a break. For example, if the first twenty lookups pass and
    // orderDescription is missing, id holds R.id.orderDescription and the message ends with
    // id/orderDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListMyOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the FrameLayout root comes back for bind. With
    // attachToParent true, parent must be non-null, and the view is added before bind can throw.
    View root = inflater.inflate(R.layout.list_my_orders_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
