/*
 * Binds a pay-methods dialog made of a CardView root, a RecyclerView and a title text. Callers
 * without a parent use the one-argument inflate, which forwards null and false. Both paths end in
 * bind, which finds the recycler and the title and throws with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class PayMethodsDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView; bind stores the root card under both fields.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  private PayMethodsDialogBinding(@NonNull CardView rootView, @NonNull RecyclerView recycler,
      @NonNull CardView cardView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.cardView = cardView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_pay_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a non-CardView root with the recycler missing still
      // gets the missing-view exception, but once the recycler is found the cast throws
      // ClassCastException before the title is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PayMethodsDialogBinding((CardView) rootView, recycler, cardView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
