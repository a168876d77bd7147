/*
 * Binds an item layout with three text views (a header, an emoji label and a description) to final
 * fields, via inflate or via bind on an existing item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class TalbenexBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitDescription;

  @NonNull
  public final TextView benefitEmoji;

  @NonNull
  public final TextView benefitHeader;

  /**
   * The three TextView parameters share a type, so a swapped argument would compile yet bind the
   * wrong view.
   */
  private TalbenexBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitDescription, @NonNull TextView benefitEmoji,
      @NonNull TextView benefitHeader) {
    this.rootView = rootView;
    this.benefitDescription = benefitDescription;
    this.benefitEmoji = benefitEmoji;
    this.benefitHeader = benefitHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_talbenex_benefits without attaching, then adds it to parent only when asked.
   * parent must be non-null in that case.
   */
  @NonNull
  public static TalbenexBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talbenex_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalbenexBenefitsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Checks benefitDescription, benefitEmoji and benefitHeader in that order. The first absent
    // one is the one reported.
    missingId: {
      id = R.id.benefitDescription;
      TextView benefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescription == null) {
        break missingId;
      }

      id = R.id.benefitEmoji;
      TextView benefitEmoji = ViewBindings.findChildViewById(rootView, id);
      if (benefitEmoji == null) {
        break missingId;
      }

      id = R.id.benefitHeader;
      TextView benefitHeader = ViewBindings.findChildViewById(rootView, id);
      if (benefitHeader == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Other root types fail with ClassCastException.
      return new TalbenexBenefitsBinding((ConstraintLayout) rootView, benefitDescription,
          benefitEmoji, benefitHeader);
    }
    // Builds the name from the last assigned id. For example, it reports benefitEmoji if only that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
