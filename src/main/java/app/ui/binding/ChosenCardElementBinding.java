/*
 * Binds the chosen-card item layout, a ConstraintLayout root that holds a RadioButton, a TextView
 * and an ImageView. inflate builds the tree without attaching it, optionally adds it to parent,
 * then calls bind. bind resolves the three children in a fixed order. It either returns an object
 * of final references or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ChosenCardElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cardRadioButton;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout uiChosenCard;

  private ChosenCardElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cardRadioButton, @NonNull TextView cardText,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout uiChosenCard) {
    this.rootView = rootView;
    this.cardRadioButton = cardRadioButton;
    this.cardText = cardText;
    this.iconImageView = iconImageView;
    this.uiChosenCard = uiChosenCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosenCardElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_choosen_card_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChosenCardElementBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it holds exactly the id that failed.
    // For example, if bank_card_name is found but cardTextView is not, the message names
    // cardTextView.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.bank_card_name;
      RadioButton cardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cardRadioButton == null) {
        break missingId;
      }

      id = R.id.cardTextView;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // uiChosenCard is the root itself, cast to ConstraintLayout. A root of another type throws
      // ClassCastException, but only after all three lookups succeed.
      ConstraintLayout uiChosenCard = (ConstraintLayout) rootView;

      return new ChosenCardElementBinding((ConstraintLayout) rootView, cardRadioButton, cardText,
          iconImageView, uiChosenCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
