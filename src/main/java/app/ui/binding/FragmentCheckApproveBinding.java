/*
 * Wraps the views of the fragment_check_approve layout, a ConstraintLayout root with one
 * AppCompatButton and seven TextViews, and exposes them as final public fields. The inflate method
 * builds the tree and passes its root to bind. bind looks up each of the eight children by id in
 * declaration order and returns a binding only when all are present; otherwise it throws an
 * exception naming the first absent id. Only the three-argument inflate exists here, so callers
 * must state the parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FragmentCheckApproveBinding implements ViewBinding {
  /**
   * The view bind was called with, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton becomeSelfEmployed;

  @NonNull
  public final TextView checkApproveHeader;

  @NonNull
  public final TextView checkOnlineFinishedSubtitle;

  @NonNull
  public final TextView talbeNexDescription;

  @NonNull
  public final TextView talbeNexProfitOne;

  @NonNull
  public final TextView talbeNexProfitTwo;

  @NonNull
  public final TextView talbeNexSubtitle;

  @NonNull
  public final TextView skip;

  private FragmentCheckApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton becomeSelfEmployed, @NonNull TextView checkApproveHeader,
      @NonNull TextView checkOnlineFinishedSubtitle,
      @NonNull TextView talbeNexDescription, @NonNull TextView talbeNexProfitOne,
      @NonNull TextView talbeNexProfitTwo, @NonNull TextView talbeNexSubtitle,
      @NonNull TextView skip) {
    this.rootView = rootView;
    this.becomeSelfEmployed = becomeSelfEmployed;
    this.checkApproveHeader = checkApproveHeader;
    this.checkOnlineFinishedSubtitle = checkOnlineFinishedSubtitle;
    this.talbeNexDescription = talbeNexDescription;
    this.talbeNexProfitOne = talbeNexProfitOne;
    this.talbeNexProfitTwo = talbeNexProfitTwo;
    this.talbeNexSubtitle = talbeNexSubtitle;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself while still letting a
    // non-null parent supply LayoutParams; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_check_approve, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckApproveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.becomeSelfEmployed;
      // The lookup's result is assigned to AppCompatButton, so a view of another type under this
      // id throws ClassCastException rather than returning null.
      AppCompatButton becomeSelfEmployed = ViewBindings.findChildViewById(rootView, id);
      if (becomeSelfEmployed == null) {
        break missingId;
      }

      id = R.id.checkApproveHeader;
      TextView checkApproveHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkApproveHeader == null) {
        break missingId;
      }

      id = R.id.checkOnlineFinishedSubtitle;
      TextView checkOnlineFinishedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkOnlineFinishedSubtitle == null) {
        break missingId;
      }

      id = R.id.talbeNexDescription;
      TextView talbeNexDescription = ViewBindings.findChildViewById(rootView, id);
      if (talbeNexDescription == null) {
        break missingId;
      }

      id = R.id.talbeNexProfitOne;
      TextView talbeNexProfitOne = ViewBindings.findChildViewById(rootView, id);
      if (talbeNexProfitOne == null) {
        break missingId;
      }

      id = R.id.talbeNexProfitTwo;
      TextView talbeNexProfitTwo = ViewBindings.findChildViewById(rootView, id);
      if (talbeNexProfitTwo == null) {
        break missingId;
      }

      id = R.id.talbeNexSubtitle;
      TextView talbeNexSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (talbeNexSubtitle == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // All eight views were found; the root cast requires that bind was handed a
      // ConstraintLayout, such as the one inflate creates.
      return new FragmentCheckApproveBinding((ConstraintLayout) rootView, becomeSelfEmployed,
          checkApproveHeader, checkOnlineFinishedSubtitle, talbeNexDescription,
          talbeNexProfitOne, talbeNexProfitTwo, talbeNexSubtitle, skip);
    }
    // getResourceName yields the id's full resource name, so for a missing skip view the message
    // reads Missing required view with ID: followed by package:id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
