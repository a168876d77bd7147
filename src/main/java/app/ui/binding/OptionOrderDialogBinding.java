/*
 * Binds the order-options dialog layout: a close image and five text views held under a
 * ConstraintLayout root. Two inflate overloads feed bind, which finds each view by ID and throws
 * naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class OptionOrderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView addToBlacklistText;

  @NonNull
  public final TextView cancelOrderText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView removeFromBlacklistText;

  @NonNull
  public final TextView writeTicketText;

  private OptionOrderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView addToBlacklistText,
      @NonNull TextView cancelOrderText, @NonNull TextView changeText,
      @NonNull TextView removeFromBlacklistText, @NonNull TextView writeTicketText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.addToBlacklistText = addToBlacklistText;
    this.cancelOrderText = cancelOrderText;
    this.changeText = changeText;
    this.removeFromBlacklistText = removeFromBlacklistText;
    this.writeTicketText = writeTicketText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for content with no parent, such as a dialog. With a null parent the inflater has
   * nothing to build layout params from, so the root's layout attributes are not applied and
   * nothing is attached.
   */
  @NonNull
  public static OptionOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added with
    // parent.addView after being inflated detached.
    View root = inflater.inflate(R.layout.dialog_option_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionOrderDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Six lookups run in order. If the first two are found but textView_cancelOrder is not, the
    // break leaves id on textView_cancelOrder and the remaining three are skipped.
    missingId: {
      id = R.id.imageClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.textView_addBlackList;
      TextView addToBlacklistText = ViewBindings.findChildViewById(rootView, id);
      if (addToBlacklistText == null) {
        break missingId;
      }

      id = R.id.textView_cancelOrder;
      TextView cancelOrderText = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderText == null) {
        break missingId;
      }

      id = R.id.textView_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.textView_removeBlackList;
      TextView removeFromBlacklistText = ViewBindings.findChildViewById(rootView, id);
      if (removeFromBlacklistText == null) {
        break missingId;
      }

      id = R.id.textView_writeTicket;
      TextView writeTicketText = ViewBindings.findChildViewById(rootView, id);
      if (writeTicketText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A different root
      // type therefore surfaces as ClassCastException, not as a missing view.
      return new OptionOrderDialogBinding((ConstraintLayout) rootView, closeImage,
          addToBlacklistText, cancelOrderText, changeText, removeFromBlacklistText,
          writeTicketText);
    }
    // getResourceName maps the stored ID back to its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
