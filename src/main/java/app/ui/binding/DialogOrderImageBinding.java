/*
 * Binds the views of the dialog_order_image_2 layout to final fields: one AppCompatButton and
 * twelve LinearLayouts under a ConstraintLayout root. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up each child by ID in a fixed order and calls the
 * private constructor only after every lookup has succeeded, so no instance holds a null field. A
 * missing view stops binding with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class DialogOrderImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * passed root to that class, which throws ClassCastException for any other root type.
   */
  private final ConstraintLayout rootView;
  public final AppCompatButton buttonSave;
  public final LinearLayout llCar;
  public final LinearLayout llCard;
  public final LinearLayout llFire;
  public final LinearLayout llFragile;
  public final LinearLayout llLinkedOrders;
  public final LinearLayout llMoney;
  public final LinearLayout llNearCourier;
  public final LinearLayout llPerson;
  public final LinearLayout llRating;
  public final LinearLayout llRoket;
  public final LinearLayout llRoute;
  public final LinearLayout llTalbeNex;

  private DialogOrderImageBinding(ConstraintLayout rootView, AppCompatButton buttonSave,
      LinearLayout llCar, LinearLayout llCard, LinearLayout llFire, LinearLayout llFragile,
      LinearLayout llLinkedOrders, LinearLayout llMoney, LinearLayout llNearCourier,
      LinearLayout llPerson, LinearLayout llRating, LinearLayout llRoket, LinearLayout llRoute,
      LinearLayout llTalbeNex) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.llCar = llCar;
    this.llCard = llCard;
    this.llFire = llFire;
    this.llFragile = llFragile;
    this.llLinkedOrders = llLinkedOrders;
    this.llMoney = llMoney;
    this.llNearCourier = llNearCourier;
    this.llPerson = llPerson;
    this.llRating = llRating;
    this.llRoket = llRoket;
    this.llRoute = llRoute;
    this.llTalbeNex = llTalbeNex;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches only beneath rootView, and a
   * null result breaks out of the labeled block. Only a full run of thirteen non-null lookups
   * reaches the constructor.
   */
  public static DialogOrderImageBinding bind(View rootView) {
    // Set before each search, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.buttonSave;
      AppCompatButton buttonSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.ll_car;
      LinearLayout llCar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_fire;
      LinearLayout llFire = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFire == null) {
        break missingId;
      }

      id = R.id.ll_fragile;
      LinearLayout llFragile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFragile == null) {
        break missingId;
      }

      id = R.id.ll_linked_orders;
      LinearLayout llLinkedOrders = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLinkedOrders == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_near_courier;
      LinearLayout llNearCourier = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNearCourier == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_roket;
      LinearLayout llRoket = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRoket == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      // The field llTalbeNex is filled from the view whose ID is ll_self_employment, not from an
      // ID named after the field.
      id = R.id.ll_self_employment;
      LinearLayout llTalbeNex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTalbeNex == null) {
        break missingId;
      }

      return new DialogOrderImageBinding((ConstraintLayout) rootView, buttonSave, llCar, llCard,
          llFire, llFragile, llLinkedOrders, llMoney, llNearCourier, llPerson, llRating, llRoket,
          llRoute, llTalbeNex);
    }
    // Reached only through a break. For example, if buttonSave and ll_car are found but ll_card is
    // not, id still holds R.id.ll_card and the message ends with the resource name id/ll_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and no attaching, so the root's layout attributes get no parent to turn
   * them into layout params.
   */
  public static DialogOrderImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogOrderImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_order_image_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added before bind
      // runs, so a bind that throws leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
