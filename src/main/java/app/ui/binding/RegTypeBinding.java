/*
 * Binds an account-type selection screen with a ConstraintLayout root. It exposes a back
 * ImageView, a toolbar with its title, a hint TextView, courier and customer image and text views,
 * and two more ConstraintLayouts. inflate creates the tree and passes it to bind. bind resolves
 * ten ids in a fixed order and builds the binding only if every one is found; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class RegTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTypeHint;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView courierAccountTypeImage;

  @NonNull
  public final TextView courierAccountTypeText;

  @NonNull
  public final ImageView customerAccountTypeImage;

  @NonNull
  public final TextView customerAccountTypeText;

  /**
   * Filled from the id kur, not kurLayout: the field name carries a suffix the id lacks, and
   * zakLayout maps to zak the same way.
   */
  @NonNull
  public final ConstraintLayout kurLayout;

  /**
   * Shares the toolbar id with other bindings in this package, but in this layout it must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout zakLayout;

  private RegTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountTypeHint,
      @NonNull ImageView backArrow, @NonNull ImageView courierAccountTypeImage,
      @NonNull TextView courierAccountTypeText, @NonNull ImageView customerAccountTypeImage,
      @NonNull TextView customerAccountTypeText, @NonNull ConstraintLayout kurLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull ConstraintLayout zakLayout) {
    this.rootView = rootView;
    this.accountTypeHint = accountTypeHint;
    this.backArrow = backArrow;
    this.courierAccountTypeImage = courierAccountTypeImage;
    this.courierAccountTypeText = courierAccountTypeText;
    this.customerAccountTypeImage = customerAccountTypeImage;
    this.customerAccountTypeText = customerAccountTypeText;
    this.kurLayout = kurLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.zakLayout = zakLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params without attaching; addView attaches only when requested and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_reg_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // For example, if toolbarTitle and zak are both missing, the first eight lookups succeed,
    // toolbar included. id holds R.id.toolbarTitle at the break, and only toolbarTitle appears in
    // the message.
    missingId: {
      id = R.id.accountTypeHint;
      TextView accountTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeHint == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.courierAccountTypeImage;
      ImageView courierAccountTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (courierAccountTypeImage == null) {
        break missingId;
      }

      id = R.id.courierAccountTypeText;
      TextView courierAccountTypeText = ViewBindings.findChildViewById(rootView, id);
      if (courierAccountTypeText == null) {
        break missingId;
      }

      id = R.id.customerAccountTypeImage;
      ImageView customerAccountTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (customerAccountTypeImage == null) {
        break missingId;
      }

      id = R.id.customerAccountTypeText;
      TextView customerAccountTypeText = ViewBindings.findChildViewById(rootView, id);
      if (customerAccountTypeText == null) {
        break missingId;
      }

      // The id here is kur, shorter than the field it fills; a layout edit must keep this id or
      // bind stops at this step.
      id = R.id.kur;
      ConstraintLayout kurLayout = ViewBindings.findChildViewById(rootView, id);
      if (kurLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.zak;
      ConstraintLayout zakLayout = ViewBindings.findChildViewById(rootView, id);
      if (zakLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root class throws
      // ClassCastException here instead of the missing-view error.
      return new RegTypeBinding((ConstraintLayout) rootView, accountTypeHint, backArrow,
          courierAccountTypeImage, courierAccountTypeText, customerAccountTypeImage,
          customerAccountTypeText, kurLayout, toolbar, toolbarTitle, zakLayout);
    }
    // getResourceName returns the package:type/entry form of id, so a missing zak, for instance,
    // is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
