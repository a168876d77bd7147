/*
 * Binds notification_item, whose root is itself a CardView. bind takes that root by cast, finds
 * the two TextViews beneath it and stores them; inflate creates the tree and delegates to bind.
 * The card field and the private root hold the same object, so getRoot and card refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

/**
 * Holds the views of notification_item, one row of the tax-service notifications: the whole card
 * (its root) takes the taps.
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView title;

  private NotificationItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView dateTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.dateTime = dateTime;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root card is taken by a cast
      // instead of a lookup. A non-CardView root fails here with ClassCastException, before any id
      // is checked.
      CardView card = (CardView) rootView;

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // card is passed twice because the root and the card field are one view.
      return new NotificationItemBinding(card, card, dateTime, title);
    }
    // Reached only through a break. id then holds whichever of dateTime or title was missing,
    // checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
