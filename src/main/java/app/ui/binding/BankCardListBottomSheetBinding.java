/*
 * Holds direct references to the views of a bottom-sheet layout for a bank card list, under a
 * ConstraintLayout root. A caller either inflates the layout through inflate, which delegates to
 * bind, or calls bind on a view tree it already has. bind resolves eleven child ids in a fixed
 * order and builds the binding only when every one of them is found. The fields are final, so a
 * binding always points at the views it was created with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;

public final class BankCardListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCard;

  @NonNull
  public final TextView autoPay1;

  @NonNull
  public final TextView autoPay2;

  @NonNull
  public final TextView descriptionCard;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final RecyclerView rvListBankCard;

  @NonNull
  public final TextView titleBankCard;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCardNum;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries the id view in the
   * layout.
   */
  @NonNull
  public final View view;

  private BankCardListBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCard, @NonNull TextView autoPay1, @NonNull TextView autoPay2,
      @NonNull TextView descriptionCard, @NonNull ImageView imageView3,
      @NonNull LinearLayout llTv, @NonNull RecyclerView rvListBankCard,
      @NonNull TextView titleBankCard, @NonNull LinearLayout toolbar, @NonNull TextView tvCardNum,
      @NonNull View view) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.autoPay1 = autoPay1;
    this.autoPay2 = autoPay2;
    this.descriptionCard = descriptionCard;
    this.imageView3 = imageView3;
    this.llTv = llTv;
    this.rvListBankCard = rvListBankCard;
    this.titleBankCard = titleBankCard;
    this.toolbar = toolbar;
    this.tvCardNum = tvCardNum;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bootom_sheet_list_bank_card, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView, so
    // callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardListBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Each view found is held in a local, and control reaches the constructor only when all eleven
    // succeed. For example, if auto_pay2 is absent, addCard and auto_pay1 are found and id then
    // holds R.id.auto_pay2. The break skips the rest, so the message names auto_pay2 even if later
    // ids are also missing.
    missingId: {
      id = R.id.addCard;
      ConstraintLayout addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.auto_pay1;
      TextView autoPay1 = ViewBindings.findChildViewById(rootView, id);
      if (autoPay1 == null) {
        break missingId;
      }

      id = R.id.auto_pay2;
      TextView autoPay2 = ViewBindings.findChildViewById(rootView, id);
      if (autoPay2 == null) {
        break missingId;
      }

      id = R.id.descriptionCard;
      TextView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_tv;
      LinearLayout llTv = ViewBindings.findChildViewById(rootView, id);
      if (llTv == null) {
        break missingId;
      }

      id = R.id.rvListBankCard;
      RecyclerView rvListBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rvListBankCard == null) {
        break missingId;
      }

      id = R.id.titleBankCard;
      TextView titleBankCard = ViewBindings.findChildViewById(rootView, id);
      if (titleBankCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCardNum;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; bind on any other root type throws
      // ClassCastException rather than the missing-view error.
      return new BankCardListBottomSheetBinding((ConstraintLayout) rootView, addCard, autoPay1,
          autoPay2, descriptionCard, imageView3, llTv, rvListBankCard, titleBankCard, toolbar,
          tvCardNum, view);
    }
    // getResourceName gives the full package:type/entry form, so the message carries the id's
    // entry name, such as toolbar, and not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
