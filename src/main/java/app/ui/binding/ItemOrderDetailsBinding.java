/*
 * Maps the item_order_details layout, rooted in a CardView, to typed fields. These cover an
 * address point with a number and background; metro, time and comment rows with their icons and
 * texts; a list of items; and a divider. inflate produces the tree and hands it to bind, and bind
 * may also be called alone on an existing tree. bind resolves all fifteen ids in a fixed order and
 * builds the binding only when none is missing; otherwise it throws with the first missing id's
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemOrderDetailsBinding implements ViewBinding {
  /**
   * Private and typed as CardView; getRoot returns it with that type, and it is the view that
   * inflate attaches to a parent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addressPointBackground;

  @NonNull
  public final TextView addressPointNumber;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivMetro;

  @NonNull
  public final ImageView ivTime;

  /**
   * Declared as ConstraintLayout, unlike the other ll fields, which are LinearLayout; the view
   * under llAddress must be of that class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAddress;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llMetro;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView recyclerViewItems;

  /**
   * Plain View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View shipmentListDivider;

  @NonNull
  public final TextView textViewAddressFull;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewMetro;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private; instances only come from bind after all fifteen lookups succeed, so no field is ever
   * null.
   */
  private ItemOrderDetailsBinding(@NonNull CardView rootView,
      @NonNull ImageView addressPointBackground, @NonNull TextView addressPointNumber,
      @NonNull ImageView ivComment, @NonNull ImageView ivMetro, @NonNull ImageView ivTime,
      @NonNull ConstraintLayout llAddress, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llMetro, @NonNull LinearLayout llTime,
      @NonNull RecyclerView recyclerViewItems, @NonNull View shipmentListDivider,
      @NonNull TextView textViewAddressFull, @NonNull TextView textViewComment,
      @NonNull TextView textViewMetro, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.addressPointBackground = addressPointBackground;
    this.addressPointNumber = addressPointNumber;
    this.ivComment = ivComment;
    this.ivMetro = ivMetro;
    this.ivTime = ivTime;
    this.llAddress = llAddress;
    this.llComment = llComment;
    this.llMetro = llMetro;
    this.llTime = llTime;
    this.recyclerViewItems = recyclerViewItems;
    this.shipmentListDivider = shipmentListDivider;
    this.textViewAddressFull = textViewAddressFull;
    this.textViewComment = textViewComment;
    this.textViewMetro = textViewMetro;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false to get the CardView itself back, then adds it to parent only
   * when attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static ItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field declaration order, which here is alphabetical by id. When several ids are
   * missing, only the first reaches the error; addressPointNumber is reported before textViewTime.
   */
  @NonNull
  public static ItemOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.addressPointBackground;
      ImageView addressPointBackground = ViewBindings.findChildViewById(rootView, id);
      if (addressPointBackground == null) {
        break missingId;
      }

      id = R.id.addressPointNumber;
      TextView addressPointNumber = ViewBindings.findChildViewById(rootView, id);
      if (addressPointNumber == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivMetro;
      ImageView ivMetro = ViewBindings.findChildViewById(rootView, id);
      if (ivMetro == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llAddress;
      ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llMetro;
      LinearLayout llMetro = ViewBindings.findChildViewById(rootView, id);
      if (llMetro == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // recyclerViewItems is only found here; its adapter and layout manager are left to the
      // caller.
      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.shipmentListDivider;
      View shipmentListDivider = ViewBindings.findChildViewById(rootView, id);
      if (shipmentListDivider == null) {
        break missingId;
      }

      id = R.id.textViewAddressFull;
      TextView textViewAddressFull = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressFull == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textViewMetro;
      TextView textViewMetro = ViewBindings.findChildViewById(rootView, id);
      if (textViewMetro == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Reached only when every lookup passed; the cast requires the layout's root element to be a
      // CardView.
      return new ItemOrderDetailsBinding((CardView) rootView, addressPointBackground,
          addressPointNumber, ivComment, ivMetro, ivTime, llAddress, llComment, llMetro, llTime,
          recyclerViewItems, shipmentListDivider, textViewAddressFull, textViewComment,
          textViewMetro, textViewTime);
    }
    // id still holds the failed lookup, so a missing ivMetro gives a message ending in id/ivMetro.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to the caller of bind or inflate; this class does not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
