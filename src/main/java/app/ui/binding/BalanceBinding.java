/*
 * Gives typed references to the eighteen child views of the fragment_balance layout plus its
 * ConstraintLayout root. Callers either call inflate, which builds the layout and hands it to
 * bind, or call bind directly on a view tree that already exists. bind looks up each child id in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name. The
 * immutable binding is built only when every lookup succeeds, so no field of a returned binding is
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class BalanceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceNewsText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentBalance;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout llBalanceAdd;

  @NonNull
  public final LinearLayout llBalanceExit;

  @NonNull
  public final LinearLayout llBalanceHistory;

  @NonNull
  public final LinearLayout llBalanceList;

  @NonNull
  public final TextView newsInfoEmoji;

  @NonNull
  public final ConstraintLayout notificationRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectCardText;

  /**
   * Typed as the appcompat Toolbar; the generic lookup in bind is unchecked, so a different widget
   * class under R.id.toolbar fails with ClassCastException on assignment rather than being
   * reported as missing.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvBonus;

  /**
   * Declared as a plain View, so a widget of any class under R.id.view satisfies its lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, after every lookup has returned non-null, so each argument is a
   * view that was found.
   */
  private BalanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceNewsText,
      @NonNull ImageView closeImage, @NonNull LinearLayout contentBalance,
      @NonNull ImageView imageView4, @NonNull ImageView imageViewBack,
      @NonNull LinearLayout llBalanceAdd, @NonNull LinearLayout llBalanceExit,
      @NonNull LinearLayout llBalanceHistory, @NonNull LinearLayout llBalanceList,
      @NonNull TextView newsInfoEmoji, @NonNull ConstraintLayout notificationRoot,
      @NonNull ProgressBar progressBar, @NonNull TextView selectCardText,
      @NonNull Toolbar toolbar, @NonNull TextView tvBalance, @NonNull TextView tvBankCard,
      @NonNull TextView tvBonus, @NonNull View view) {
    this.rootView = rootView;
    this.balanceNewsText = balanceNewsText;
    this.closeImage = closeImage;
    this.contentBalance = contentBalance;
    this.imageView4 = imageView4;
    this.imageViewBack = imageViewBack;
    this.llBalanceAdd = llBalanceAdd;
    this.llBalanceExit = llBalanceExit;
    this.llBalanceHistory = llBalanceHistory;
    this.llBalanceList = llBalanceList;
    this.newsInfoEmoji = newsInfoEmoji;
    this.notificationRoot = notificationRoot;
    this.progressBar = progressBar;
    this.selectCardText = selectCardText;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvBankCard = tvBankCard;
    this.tvBonus = tvBonus;
    this.view = view;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
   * without adding the view; the view is added by hand only when attachToParent is true. parent
   * may be null only when attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding every listed id beneath it; a root of
   * another type fails with ClassCastException at the final cast, after all lookups have passed.
   */
  @NonNull
  public static BalanceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below; id is assigned
    // before each search so that, after a break, it still names the view that was not found.
    missingId: {
      id = R.id.balanceNewsText;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none carries the id.
      TextView balanceNewsText = ViewBindings.findChildViewById(rootView, id);
      if (balanceNewsText == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contentBalance;
      LinearLayout contentBalance = ViewBindings.findChildViewById(rootView, id);
      if (contentBalance == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // Snake_case ids such as ll_balance_add map to camelCase fields; search the layout by the
      // R.id name, not by the field name.
      id = R.id.ll_balance_add;
      LinearLayout llBalanceAdd = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceAdd == null) {
        break missingId;
      }

      id = R.id.ll_balance_exit;
      LinearLayout llBalanceExit = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceExit == null) {
        break missingId;
      }

      id = R.id.ll_balance_history;
      LinearLayout llBalanceHistory = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceHistory == null) {
        break missingId;
      }

      id = R.id.ll_balance_list;
      LinearLayout llBalanceList = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceList == null) {
        break missingId;
      }

      id = R.id.newsInfoEmoji;
      TextView newsInfoEmoji = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoEmoji == null) {
        break missingId;
      }

      id = R.id.notificationRoot;
      ConstraintLayout notificationRoot = ViewBindings.findChildViewById(rootView, id);
      if (notificationRoot == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectCardText;
      TextView selectCardText = ViewBindings.findChildViewById(rootView, id);
      if (selectCardText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the argument order must match the
      // constructor exactly, since several neighbouring parameters share a type and a swap would
      // still compile.
      return new BalanceBinding((ConstraintLayout) rootView, balanceNewsText, closeImage,
          contentBalance, imageView4, imageViewBack, llBalanceAdd, llBalanceExit, llBalanceHistory,
          llBalanceList, newsInfoEmoji, notificationRoot, progressBar, selectCardText, toolbar,
          tvBalance, tvBankCard, tvBonus, view);
    }
    // Turns the numeric id into its full resource name; for example, a missing closeImage gives a
    // message that ends in ':id/closeImage' after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
