/*
 * Wraps the fr_bottom_sheet_map_list layout in an object that holds a typed reference to each of
 * its required child views. inflate builds the view tree from that layout and hands the root to
 * bind, and bind can also be called alone on a view tree that already exists. bind looks up every
 * id in a fixed order and calls the private constructor only once all of them are found, so any
 * instance has every field set. If an id is missing, bind throws instead of returning a partly
 * filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class BottomSheetMapListBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot returns it with that narrowed type, so callers
   * get the layout class without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeDetails;

  @NonNull
  public final ImageView imageViewCar;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final ImageView imageViewExtra;

  @NonNull
  public final ImageView imageViewFire;

  @NonNull
  public final ImageView imageViewFragile;

  @NonNull
  public final ImageView imageViewMoney;

  @NonNull
  public final ImageView imageViewRocket;

  @NonNull
  public final ImageView imageViewRoute;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final ImageView ivLinkedOrders;

  @NonNull
  public final ImageView ivNearCourier;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView nameOfDeliveryItem;

  @NonNull
  public final ImageView nextOrderButton;

  @NonNull
  public final LinearLayout orderCommentLayout;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final ImageView paymentCurrency;

  @NonNull
  public final ImageView previousOrderButton;

  @NonNull
  public final RecyclerView recyclerDots;

  @NonNull
  public final ImageView selfEmployed;

  @NonNull
  public final TextView textViewBtn;

  @NonNull
  public final TextView totalWeight;

  /**
   * Filled from the view with id tv, not tvLabel, so a missing-view error for this field names tv.
   */
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvComment;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * each parameter after checking it; the constructor itself only stores the references.
   */
  private BottomSheetMapListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView closeDetails, @NonNull ImageView imageViewCar,
      @NonNull ImageView imageViewCard, @NonNull ImageView imageViewExtra,
      @NonNull ImageView imageViewFire, @NonNull ImageView imageViewFragile,
      @NonNull ImageView imageViewMoney, @NonNull ImageView imageViewRocket,
      @NonNull ImageView imageViewRoute, @NonNull ImageView imageViewUser,
      @NonNull ImageView ivLinkedOrders, @NonNull ImageView ivNearCourier,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llImage, @NonNull LinearLayout llRoot,
      @NonNull TextView nameOfDeliveryItem, @NonNull ImageView nextOrderButton,
      @NonNull LinearLayout orderCommentLayout, @NonNull TextView paymentAmount,
      @NonNull ImageView paymentCurrency, @NonNull ImageView previousOrderButton,
      @NonNull RecyclerView recyclerDots, @NonNull ImageView selfEmployed,
      @NonNull TextView textViewBtn, @NonNull TextView totalWeight, @NonNull TextView tvLabel,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeDetails = closeDetails;
    this.imageViewCar = imageViewCar;
    this.imageViewCard = imageViewCard;
    this.imageViewExtra = imageViewExtra;
    this.imageViewFire = imageViewFire;
    this.imageViewFragile = imageViewFragile;
    this.imageViewMoney = imageViewMoney;
    this.imageViewRocket = imageViewRocket;
    this.imageViewRoute = imageViewRoute;
    this.imageViewUser = imageViewUser;
    this.ivLinkedOrders = ivLinkedOrders;
    this.ivNearCourier = ivNearCourier;
    this.llButtons = llButtons;
    this.llImage = llImage;
    this.llRoot = llRoot;
    this.nameOfDeliveryItem = nameOfDeliveryItem;
    this.nextOrderButton = nextOrderButton;
    this.orderCommentLayout = orderCommentLayout;
    this.paymentAmount = paymentAmount;
    this.paymentCurrency = paymentCurrency;
    this.previousOrderButton = previousOrderButton;
    this.recyclerDots = recyclerDots;
    this.selfEmployed = selfEmployed;
    this.textViewBtn = textViewBtn;
    this.totalWeight = totalWeight;
    this.tvLabel = tvLabel;
    this.tvComment = tvComment;
  }

  /**
   * Satisfies ViewBinding, so code that only knows the interface can reach the root, while this
   * override keeps the LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it; the result always comes from bind,
   * so it fails the same way on a missing view.
   */
  @NonNull
  public static BottomSheetMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the call returns the layout's own root rather than
    // parent. parent is still passed, so the root's layout params are read against it. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.fr_bottom_sheet_map_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one by one under rootView using ViewBindings.findChildViewById, in the
   * order listed here, which is also the constructor's parameter order after the root. Because the
   * block is left at the first null, only the earliest missing view in this order is reported when
   * several are missing; if both closeDetails and tvComment are absent, the error names
   * closeDetails.
   */
  @NonNull
  public static BottomSheetMapListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      // If the view under this id is not a CardView, the assignment fails with a
      // ClassCastException rather than breaking out to the missing-view error.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeDetails;
      ImageView closeDetails = ViewBindings.findChildViewById(rootView, id);
      if (closeDetails == null) {
        break missingId;
      }

      id = R.id.imageView_car;
      ImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.imageView_card;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageView_extra;
      ImageView imageViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExtra == null) {
        break missingId;
      }

      id = R.id.imageView_fire;
      ImageView imageViewFire = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFire == null) {
        break missingId;
      }

      id = R.id.imageView_fragile;
      ImageView imageViewFragile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFragile == null) {
        break missingId;
      }

      id = R.id.imageView_money;
      ImageView imageViewMoney = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoney == null) {
        break missingId;
      }

      id = R.id.imageView_rocket;
      ImageView imageViewRocket = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRocket == null) {
        break missingId;
      }

      id = R.id.imageView_route;
      ImageView imageViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRoute == null) {
        break missingId;
      }

      id = R.id.imageView_user;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.iv_linked_orders;
      ImageView ivLinkedOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedOrders == null) {
        break missingId;
      }

      id = R.id.iv_near_courier;
      ImageView ivNearCourier = ViewBindings.findChildViewById(rootView, id);
      if (ivNearCourier == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.nameOfDeliveryItem;
      TextView nameOfDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (nameOfDeliveryItem == null) {
        break missingId;
      }

      id = R.id.nextOrderButton;
      ImageView nextOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderButton == null) {
        break missingId;
      }

      id = R.id.orderCommentLayout;
      LinearLayout orderCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentLayout == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentCurrency;
      ImageView paymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (paymentCurrency == null) {
        break missingId;
      }

      id = R.id.previousOrderButton;
      ImageView previousOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (previousOrderButton == null) {
        break missingId;
      }

      // recyclerDots is only located here; this class attaches no adapter or layout manager, so
      // that is left to the caller.
      id = R.id.recyclerDots;
      RecyclerView recyclerDots = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDots == null) {
        break missingId;
      }

      id = R.id.self_employed;
      ImageView selfEmployed = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployed == null) {
        break missingId;
      }

      id = R.id.textView_btn;
      TextView textViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtn == null) {
        break missingId;
      }

      id = R.id.totalWeight;
      TextView totalWeight = ViewBindings.findChildViewById(rootView, id);
      if (totalWeight == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. The cast assumes the layout's root element is a
      // LinearLayout; a different root type fails here with a ClassCastException instead of the
      // missing-view error.
      return new BottomSheetMapListBinding((LinearLayout) rootView, cardView, closeDetails,
          imageViewCar, imageViewCard, imageViewExtra, imageViewFire, imageViewFragile,
          imageViewMoney, imageViewRocket, imageViewRoute, imageViewUser, ivLinkedOrders,
          ivNearCourier, llButtons, llImage, llRoot, nameOfDeliveryItem, nextOrderButton,
          orderCommentLayout, paymentAmount, paymentCurrency, previousOrderButton, recyclerDots,
          selfEmployed, textViewBtn, totalWeight, tvLabel, tvComment);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, so a missing closeDetails shows up as an entry ending in
    // id/closeDetails.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name; no partial
    // binding is returned and nothing is caught here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
