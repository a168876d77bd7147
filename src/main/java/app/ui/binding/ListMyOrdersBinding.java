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

import a2.a_2;
import a2.b_2;

import com.app.peshkariki.R;

/**
 * Holds the views of one order in the my-orders list. All 27 children are required, so dropping
 * any ID from the layout makes bind throw.
 */
public final class ListMyOrdersBinding implements a_2 {
  private final FrameLayout rootView;
  public final CardView cardView;
  public final TextView courierOrderComment;
  public final ImageView extraRating;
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
  public final LinearLayout llRoot;
  public final LinearLayout orderCommentLayout;
  public final ConstraintLayout orderDescription;
  public final TextView orderId;
  public final TextView orderStatus;
  public final TextView paymentAmount;
  public final ImageView paymentCurrency;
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

  public static ListMyOrdersBinding bind(View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      // The layout ID card_view maps to the camelCase field cardView.
      id = R.ViewIds.card_view;
      CardView cardView = (CardView) b_2.a(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.ViewIds.courierOrderComment;
      TextView courierOrderComment = (TextView) b_2.a(rootView, id);
      if (courierOrderComment == null) {
        break missingId;
      }

      id = R.ViewIds.extraRating;
      ImageView extraRating = (ImageView) b_2.a(rootView, id);
      if (extraRating == null) {
        break missingId;
      }

      id = R.ViewIds.fire;
      ImageView fire = (ImageView) b_2.a(rootView, id);
      if (fire == null) {
        break missingId;
      }

      // The layout ID is spelled headerOder, without the r, while the field is headerOrder. The
      // two must be renamed separately.
      id = R.ViewIds.headerOder;
      LinearLayout headerOrder = (LinearLayout) b_2.a(rootView, id);
      if (headerOrder == null) {
        break missingId;
      }

      // The imageView_* IDs map to imageView* fields in this run, with underscores dropped and the
      // next letter capitalised.
      id = R.ViewIds.imageView_car;
      ImageView imageViewCar = (ImageView) b_2.a(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.ViewIds.imageView_card;
      ImageView imageViewCard = (ImageView) b_2.a(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.ViewIds.imageView_extra;
      ImageView imageViewExtra = (ImageView) b_2.a(rootView, id);
      if (imageViewExtra == null) {
        break missingId;
      }

      id = R.ViewIds.imageView_fire;
      ImageView imageViewFire = (ImageView) b_2.a(rootView, id);
      if (imageViewFire == null) {
        break missingId;
      }

      id = R.ViewIds.imageView_fragile;
      ImageView imageViewFragile = (ImageView) b_2.a(rootView, id);
      if (imageViewFragile == null) {
        break missingId;
      }

      id = R.ViewIds.imageView_money;
      ImageView imageViewMoney = (ImageView) b_2.a(rootView, id);
      if (imageViewMoney == null) {
        break missingId;
      }

      id = R.ViewIds.imageView_rocket;
      ImageView imageViewRocket = (ImageView) b_2.a(rootView, id);
      if (imageViewRocket == null) {
        break missingId;
      }

      id = R.ViewIds.imageView_route;
      ImageView imageViewRoute = (ImageView) b_2.a(rootView, id);
      if (imageViewRoute == null) {
        break missingId;
      }

      id = R.ViewIds.imageView_talbeNex;
      ImageView imageViewTalbeNex = (ImageView) b_2.a(rootView, id);
      if (imageViewTalbeNex == null) {
        break missingId;
      }

      id = R.ViewIds.imageView_user;
      ImageView imageViewUser = (ImageView) b_2.a(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      // The iv_* and ll_* IDs map to camelCase fields in the same way.
      id = R.ViewIds.iv_linked_orders;
      ImageView ivLinkedOrders = (ImageView) b_2.a(rootView, id);
      if (ivLinkedOrders == null) {
        break missingId;
      }

      id = R.ViewIds.iv_near_courier;
      ImageView ivNearCourier = (ImageView) b_2.a(rootView, id);
      if (ivNearCourier == null) {
        break missingId;
      }

      id = R.ViewIds.ll_image_order;
      LinearLayout llImageOrder = (LinearLayout) b_2.a(rootView, id);
      if (llImageOrder == null) {
        break missingId;
      }

      id = R.ViewIds.ll_root;
      LinearLayout llRoot = (LinearLayout) b_2.a(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.ViewIds.orderCommentLayout;
      LinearLayout orderCommentLayout = (LinearLayout) b_2.a(rootView, id);
      if (orderCommentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.orderDescription;
      ConstraintLayout orderDescription = (ConstraintLayout) b_2.a(rootView, id);
      if (orderDescription == null) {
        break missingId;
      }

      id = R.ViewIds.orderId;
      TextView orderId = (TextView) b_2.a(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.ViewIds.orderStatus;
      TextView orderStatus = (TextView) b_2.a(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.ViewIds.paymentAmount;
      TextView paymentAmount = (TextView) b_2.a(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      // paymentCurrency is an ImageView rather than text, so the cast fails if the layout switches
      // it to a TextView.
      id = R.ViewIds.paymentCurrency;
      ImageView paymentCurrency = (ImageView) b_2.a(rootView, id);
      if (paymentCurrency == null) {
        break missingId;
      }

      // recyclerDots is only located here. Its adapter and layout manager must be set by the
      // caller before any items appear.
      id = R.ViewIds.recyclerDots;
      RecyclerView recyclerDots = (RecyclerView) b_2.a(rootView, id);
      if (recyclerDots == null) {
        break missingId;
      }

      id = R.ViewIds.totalWeight;
      TextView totalWeight = (TextView) b_2.a(rootView, id);
      if (totalWeight == null) {
        break missingId;
      }

      // The cast requires the root of list_my_orders_2 to be a FrameLayout.
      return new ListMyOrdersBinding((FrameLayout) rootView, cardView, courierOrderComment,
          extraRating, fire, headerOrder, imageViewCar, imageViewCard, imageViewExtra,
          imageViewFire, imageViewFragile, imageViewMoney, imageViewRocket, imageViewRoute,
          imageViewTalbeNex, imageViewUser, ivLinkedOrders, ivNearCourier, llImageOrder,
          llRoot, orderCommentLayout, orderDescription, orderId, orderStatus, paymentAmount,
          paymentCurrency, recyclerDots, totalWeight);
    }
    // Only the first missing ID is reported, so when several are missing, a fix may reveal the
    // next one on the following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListMyOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This layout uses the list_my_orders_2 resource, not a name matching the class.
    View root = inflater.inflate(R.layout.list_my_orders_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout a() {
    return rootView;
  }
}
