/*
 * Wraps the list_dot_two_client layout, whose root is a CardView, and exposes sixteen children as
 * final fields: a ConstraintLayout, three ImageViews, a nested RecyclerView, a plain divider View
 * and ten TextViews. inflate builds the tree and passes the CardView to bind. bind resolves each
 * child by id in a fixed order and returns a binding only when all sixteen are found; the first id
 * that fails stops the search and is named in the thrown exception. Any later missing ids go
 * unreported until that first one is fixed, so a layout with several absent views fails one id at
 * a time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ListDotTwoClientBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as ConstraintLayout, so the view with id addressLayout must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ImageView addressPointBackground;

  @NonNull
  public final TextView addressPointNumber;

  @NonNull
  public final ImageView imageViewComment;

  @NonNull
  public final ImageView imageViewPerson;

  /**
   * Only the RecyclerView itself is bound; its item views and adapter are outside this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewItems;

  /**
   * Plain View, so any widget with the shipment_list_divider id satisfies bind.
   */
  @NonNull
  public final View shipmentListDivider;

  @NonNull
  public final TextView textViewAdress;

  @NonNull
  public final TextView textViewAdressFull;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView tvMetroName;

  /**
   * Assigns each argument to its field in parameter order; adding a view means changing the
   * fields, this parameter list and bind's lookup chain together.
   */
  private ListDotTwoClientBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull ImageView addressPointBackground,
      @NonNull TextView addressPointNumber, @NonNull ImageView imageViewComment,
      @NonNull ImageView imageViewPerson, @NonNull RecyclerView recyclerViewItems,
      @NonNull View shipmentListDivider, @NonNull TextView textViewAdress,
      @NonNull TextView textViewAdressFull, @NonNull TextView textViewComment,
      @NonNull TextView textViewDate, @NonNull TextView textViewName,
      @NonNull TextView textViewPhone, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTime, @NonNull TextView tvMetroName) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressPointBackground = addressPointBackground;
    this.addressPointNumber = addressPointNumber;
    this.imageViewComment = imageViewComment;
    this.imageViewPerson = imageViewPerson;
    this.recyclerViewItems = recyclerViewItems;
    this.shipmentListDivider = shipmentListDivider;
    this.textViewAdress = textViewAdress;
    this.textViewAdressFull = textViewAdressFull;
    this.textViewComment = textViewComment;
    this.textViewDate = textViewDate;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
    this.textViewStatus = textViewStatus;
    this.textViewTime = textViewTime;
    this.tvMetroName = tvMetroName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDotTwoClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the CardView root, which bind casts; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.list_dot_two_client, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; RecyclerView adapters pass false,
      // since RecyclerView attaches item views itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDotTwoClientBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // Lookup order follows the constructor's parameter order, so a layout missing both
    // addressLayout and tvMetroName reports addressLayout.
    missingId: {
      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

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

      // From here on, ids use underscores while fields are camelCase; for example,
      // imageView_comment binds imageViewComment and textView_adress binds textViewAdress, so
      // search by id when renaming.
      id = R.id.imageView_comment;
      ImageView imageViewComment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewComment == null) {
        break missingId;
      }

      id = R.id.imageView_person;
      ImageView imageViewPerson = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPerson == null) {
        break missingId;
      }

      id = R.id.recyclerView_items;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.shipment_list_divider;
      View shipmentListDivider = ViewBindings.findChildViewById(rootView, id);
      if (shipmentListDivider == null) {
        break missingId;
      }

      id = R.id.textView_adress;
      TextView textViewAdress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdress == null) {
        break missingId;
      }

      id = R.id.textView_adress_full;
      TextView textViewAdressFull = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdressFull == null) {
        break missingId;
      }

      id = R.id.textView_comment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_phone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textView_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.tvMetroName;
      TextView tvMetroName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; passing bind a root other than a CardView
      // throws ClassCastException at this cast.
      return new ListDotTwoClientBinding((CardView) rootView, addressLayout, addressPointBackground,
          addressPointNumber, imageViewComment, imageViewPerson, recyclerViewItems,
          shipmentListDivider, textViewAdress, textViewAdressFull, textViewComment, textViewDate,
          textViewName, textViewPhone, textViewStatus, textViewTime, tvMetroName);
    }
    // Converts the failing id to its full name; for example, a missing tvMetroName gives Missing
    // required view with ID: package:id/tvMetroName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
