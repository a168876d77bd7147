/*
 * Collects the views of one client order card, the root plus seventeen child views, into final
 * fields so list code can fill them without searching the tree again. inflate produces the card
 * from the list_my_orders_client layout and passes it to bind. bind casts the root to CardView,
 * then looks up each child in a fixed order and stops at the first that is absent, turning its id
 * into a resource name for the exception. The root is stored twice: as rootView behind getRoot and
 * as the public cardView field.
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

public final class ClientOrderItemBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as cardView, since bind passes rootView for
   * both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Public alias of the root card, so callers can reach it through a named field as well as
   * through getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView moneyImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView rocketImage;

  @NonNull
  public final ImageView routeImage;

  @NonNull
  public final ImageView talbeNexImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout imageOrderLayout;

  /**
   * Found by the ll_root id below the card, so it is a child layout and not the card itself,
   * despite its name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final RecyclerView dotsRecycler;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView totalSumText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ClientOrderItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView commentText, @NonNull ImageView carImage, @NonNull ImageView cardImage,
      @NonNull ImageView moneyImage, @NonNull ImageView photoImage, @NonNull ImageView rocketImage,
      @NonNull ImageView routeImage, @NonNull ImageView talbeNexImage,
      @NonNull ImageView userImage, @NonNull LinearLayout imageOrderLayout,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout commentLayout,
      @NonNull TextView orderIdText, @NonNull TextView orderStatusText,
      @NonNull RecyclerView dotsRecycler, @NonNull TextView infoText,
      @NonNull TextView totalSumText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentText = commentText;
    this.carImage = carImage;
    this.cardImage = cardImage;
    this.moneyImage = moneyImage;
    this.photoImage = photoImage;
    this.rocketImage = rocketImage;
    this.routeImage = routeImage;
    this.talbeNexImage = talbeNexImage;
    this.userImage = userImage;
    this.imageOrderLayout = imageOrderLayout;
    this.rootLayout = rootLayout;
    this.commentLayout = commentLayout;
    this.orderIdText = orderIdText;
    this.orderStatusText = orderStatusText;
    this.dotsRecycler = dotsRecycler;
    this.infoText = infoText;
    this.totalSumText = totalSumText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card itself rather than the parent, which
    // is what bind casts to CardView; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.list_my_orders_client, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientOrderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view exception, even when children are absent
      // too.
      CardView cardView = (CardView) rootView;

      // Lookups run in this order and the first miss wins: if both imageView_car and orderStatus
      // were absent, the exception would name only imageView_car, because control leaves the block
      // at the car check.
      id = R.id.courierOrderComment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.imageView_car;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.imageView_card;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.imageView_money;
      ImageView moneyImage = ViewBindings.findChildViewById(rootView, id);
      if (moneyImage == null) {
        break missingId;
      }

      id = R.id.imageView_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.imageView_rocket;
      ImageView rocketImage = ViewBindings.findChildViewById(rootView, id);
      if (rocketImage == null) {
        break missingId;
      }

      id = R.id.imageView_route;
      ImageView routeImage = ViewBindings.findChildViewById(rootView, id);
      if (routeImage == null) {
        break missingId;
      }

      id = R.id.imageView_talbeNex;
      ImageView talbeNexImage = ViewBindings.findChildViewById(rootView, id);
      if (talbeNexImage == null) {
        break missingId;
      }

      id = R.id.imageView_user;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.ll_image_order;
      LinearLayout imageOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageOrderLayout == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.orderCommentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      // findChildViewById is generic, so the RecyclerView type comes from the assignment; a view
      // with this id but of another type fails with ClassCastException rather than the
      // missing-view message.
      id = R.id.recyclerDots;
      RecyclerView dotsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dotsRecycler == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.textView_total_sum;
      TextView totalSumText = ViewBindings.findChildViewById(rootView, id);
      if (totalSumText == null) {
        break missingId;
      }

      // Passing rootView as both the root and cardView keeps the two fields pointing at one card.
      return new ClientOrderItemBinding((CardView) rootView, cardView, commentText, carImage,
          cardImage, moneyImage, photoImage, rocketImage, routeImage, talbeNexImage,
          userImage, imageOrderLayout, rootLayout, commentLayout, orderIdText, orderStatusText,
          dotsRecycler, infoText, totalSumText);
    }
    // Reached only through a break, so id holds the last id tried, which is the one not found;
    // getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
