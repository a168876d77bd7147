/*
 * Provides typed references into the client order list item, a CardView root. It holds an inner
 * LinearLayout, TextViews for order id, status, info and action, and a RecyclerView. inflate
 * creates the tree detached from parent and then defers to bind. bind casts the root, looks up six
 * required children in a fixed order, and returns an object of final references or throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class MyOrdersClientItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final RecyclerView recyclerDots;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView tvActionClient;

  private MyOrdersClientItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout innerLayout, @NonNull TextView orderId, @NonNull TextView orderStatus,
      @NonNull RecyclerView recyclerDots, @NonNull TextView textViewInfo,
      @NonNull TextView tvActionClient) {
    // bind passes the same CardView as both rootView and cardView, so getRoot and cardView return
    // one object.
    this.rootView = rootView;
    this.cardView = cardView;
    this.innerLayout = innerLayout;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.recyclerDots = recyclerDots;
    this.textViewInfo = textViewInfo;
    this.tvActionClient = tvActionClient;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrdersClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_my_orders_client_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrdersClientItemBinding bind(@NonNull View rootView) {
    // Unlike in the other bindings, this cast runs first. A root that is not a CardView throws
    // ClassCastException before any child is checked.
    CardView cardView = (CardView) rootView;

    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // innerLayout comes from R.id.llRoot. Because lookups run in this order, if both llRoot and
      // orderStatus are missing, the message names llRoot.
      id = R.id.llRoot;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.recyclerDots;
      RecyclerView recyclerDots = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDots == null) {
        break missingId;
      }

      id = R.id.textView_info;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.tv_action_client;
      TextView tvActionClient = ViewBindings.findChildViewById(rootView, id);
      if (tvActionClient == null) {
        break missingId;
      }

      return new MyOrdersClientItemBinding((CardView) rootView, cardView, innerLayout, orderId,
          orderStatus, recyclerDots, textViewInfo, tvActionClient);
    }
    // This line is reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
