/*
 * Holds typed references to the views of the add-balance bottom sheet: a pay button, a sum input,
 * a card list and several labels. A caller gets an instance either from inflate, which builds the
 * layout and hands its root to bind, or from bind on a view tree it already has. bind looks up
 * each required child in a fixed order and throws on the first one missing. Instances exist only
 * after every lookup succeeds, so no public field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.app.peshkariki.core.MaxHeightRecyclerView;

public final class AddBalanceSheetBinding implements ViewBinding {
  /**
   * The view passed to bind. It is private and reached through getRoot, while each child gets a
   * public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonPay;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MaxHeightRecyclerView recyclerViewCard;

  @NonNull
  public final TextView selectCardText;

  @NonNull
  public final EditText sumText;

  @NonNull
  public final TextView titleBankCard;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AddBalanceSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonPay, @NonNull LinearLayout llTop,
      @NonNull MaxHeightRecyclerView recyclerViewCard, @NonNull TextView selectCardText,
      @NonNull EditText sumText, @NonNull TextView titleBankCard, @NonNull TextView tvSum,
      @NonNull View view) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.llTop = llTop;
    this.recyclerViewCard = recyclerViewCard;
    this.selectCardText = selectCardText;
    this.sumText = sumText;
    this.titleBankCard = titleBankCard;
    this.tvSum = tvSum;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the inflater only
   * borrows the parent's layout params, and the root is then added by hand. If attachToParent is
   * true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static AddBalanceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bootom_sheet_add_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBalanceSheetBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.button_pay;
      AppCompatButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewCard;
      MaxHeightRecyclerView recyclerViewCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = R.id.selectCardText;
      TextView selectCardText = ViewBindings.findChildViewById(rootView, id);
      if (selectCardText == null) {
        break missingId;
      }

      id = R.id.sumText;
      EditText sumText = ViewBindings.findChildViewById(rootView, id);
      if (sumText == null) {
        break missingId;
      }

      id = R.id.titleBankCard;
      TextView titleBankCard = ViewBindings.findChildViewById(rootView, id);
      if (titleBankCard == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new AddBalanceSheetBinding((ConstraintLayout) rootView, buttonPay, llTop,
          recyclerViewCard, selectCardText, sumText, titleBankCard, tvSum, view);
    }
    // Reached only through a break, so id is the first lookup that returned null. If both llTop
    // and sumText are absent, the message names llTop because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
