/*
 * Binds the item_navigation_default_list layout, whose root is a CardView containing a
 * LinearLayout, an image, a RadioButton and a text. inflate builds the tree and hands it to bind.
 * bind resolves the four children in order, then casts the root and constructs the object, or
 * throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ItemNavigationDefaultListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is found under cd_bank_card. The generic lookup casts to the declared type at
   * assignment, so a view of another type under this ID fails with ClassCastException rather than
   * being reported as missing.
   */
  @NonNull
  public final LinearLayout cdBankCard;

  @NonNull
  public final ImageView ivNavigationDefault;

  @NonNull
  public final RadioButton rbNavigationDefault;

  @NonNull
  public final TextView tvNavigationDefault;

  private ItemNavigationDefaultListBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cdBankCard, @NonNull ImageView ivNavigationDefault,
      @NonNull RadioButton rbNavigationDefault, @NonNull TextView tvNavigationDefault) {
    this.rootView = rootView;
    this.cdBankCard = cdBankCard;
    this.ivNavigationDefault = ivNavigationDefault;
    this.rbNavigationDefault = rbNavigationDefault;
    this.tvNavigationDefault = tvNavigationDefault;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the flag is honoured by addView below, which requires
    // a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_navigation_default_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationDefaultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cd_bank_card;
      LinearLayout cdBankCard = ViewBindings.findChildViewById(rootView, id);
      if (cdBankCard == null) {
        break missingId;
      }

      id = R.id.ivNavigationDefault;
      ImageView ivNavigationDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationDefault == null) {
        break missingId;
      }

      id = R.id.rbNavigationDefault;
      RadioButton rbNavigationDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbNavigationDefault == null) {
        break missingId;
      }

      id = R.id.tvNavigationDefault;
      TextView tvNavigationDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationDefault == null) {
        break missingId;
      }

      // The cast requires a CardView root, matching the type that getRoot returns.
      return new ItemNavigationDefaultListBinding((CardView) rootView, cdBankCard,
          ivNavigationDefault, rbNavigationDefault, tvNavigationDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
