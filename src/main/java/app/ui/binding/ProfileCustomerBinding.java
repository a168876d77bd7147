/*
 * Binds the fragment_profile_customer layout to typed final fields, with a ConstraintLayout as
 * root and nineteen descendants. The descendants are five TextViews, one ProgressBar, two
 * ImageViews, one ShapeableImageView, six LinearLayouts and four plain Views. inflate builds the
 * layout and passes its root to bind. bind looks up each descendant by id in a fixed order and
 * builds the binding only after all are found. The first missing id stops construction with an
 * exception that names it, so an existing binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so only TextView and View methods are available on it without a cast.
   */
  @NonNull
  public final TextView buttonExit;

  @NonNull
  public final ProgressBar frProgressBarProfileCustomer;

  @NonNull
  public final ImageView imageNotification;

  /**
   * Declared as the Material ShapeableImageView, which extends ImageView. Its shape APIs are
   * therefore usable without a cast, but the view with this id must actually be of that type.
   */
  @NonNull
  public final ShapeableImageView imageViewCooAvatar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llReferralProgram;

  @NonNull
  public final LinearLayout llSettings;

  /**
   * Found by R.id.menu, which is a separate id from the R.id.llMenu used for llMenu. Both are
   * LinearLayouts and both must be present.
   */
  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ImageView notificationIndicator;

  @NonNull
  public final TextView textViewFIO;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvVersionApp;

  /**
   * Typed as a plain View. Its lookup accepts a view of any class with this id, and only View
   * methods are available on the field.
   */
  @NonNull
  public final View viewInfo;

  @NonNull
  public final View viewNotification;

  @NonNull
  public final View viewSeparatorLast;

  @NonNull
  public final View viewSettings;

  /**
   * Receives only views that bind has checked for null. Because the constructor is private, that
   * check cannot be skipped.
   */
  private ProfileCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonExit, @NonNull ProgressBar frProgressBarProfileCustomer,
      @NonNull ImageView imageNotification, @NonNull ShapeableImageView imageViewCooAvatar,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llReferralProgram,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout menu,
      @NonNull ImageView notificationIndicator, @NonNull TextView textViewFIO,
      @NonNull TextView textViewId, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvVersionApp, @NonNull View viewInfo, @NonNull View viewNotification,
      @NonNull View viewSeparatorLast, @NonNull View viewSettings) {
    this.rootView = rootView;
    this.buttonExit = buttonExit;
    this.frProgressBarProfileCustomer = frProgressBarProfileCustomer;
    this.imageNotification = imageNotification;
    this.imageViewCooAvatar = imageViewCooAvatar;
    this.llInfo = llInfo;
    this.llMenu = llMenu;
    this.llNotification = llNotification;
    this.llReferralProgram = llReferralProgram;
    this.llSettings = llSettings;
    this.menu = menu;
    this.notificationIndicator = notificationIndicator;
    this.textViewFIO = textViewFIO;
    this.textViewId = textViewId;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvVersionApp = tvVersionApp;
    this.viewInfo = viewInfo;
    this.viewNotification = viewNotification;
    this.viewSeparatorLast = viewSeparatorLast;
    this.viewSettings = viewSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the branch below, while the parent still supplies layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A successful run returns from inside this block, so falling out of it always means a lookup
    // failed. If ll_settings is absent, the eight lookups before it succeed, id becomes
    // R.id.ll_settings, and the code after the block names that id.
    missingId: {
      id = R.id.buttonExit;
      TextView buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.frProgressBarProfileCustomer;
      ProgressBar frProgressBarProfileCustomer = ViewBindings.findChildViewById(rootView, id);
      if (frProgressBarProfileCustomer == null) {
        break missingId;
      }

      id = R.id.imageNotification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      id = R.id.imageView_coo_avatar;
      // The generic lookup takes ShapeableImageView from this assignment. A view with this id but
      // a different class throws ClassCastException here rather than producing null.
      ShapeableImageView imageViewCooAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCooAvatar == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_referral_program;
      LinearLayout llReferralProgram = ViewBindings.findChildViewById(rootView, id);
      if (llReferralProgram == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notificationIndicator;
      ImageView notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.textView_FIO;
      TextView textViewFIO = ViewBindings.findChildViewById(rootView, id);
      if (textViewFIO == null) {
        break missingId;
      }

      id = R.id.textViewId;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionApp;
      TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_notification;
      View viewNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewNotification == null) {
        break missingId;
      }

      id = R.id.view_separator_last;
      View viewSeparatorLast = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLast == null) {
        break missingId;
      }

      id = R.id.view_settings;
      View viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. This line is reached only
      // after all nineteen lookups have found their views.
      return new ProfileCustomerBinding((ConstraintLayout) rootView, buttonExit,
          frProgressBarProfileCustomer, imageNotification, imageViewCooAvatar, llInfo, llMenu,
          llNotification, llReferralProgram, llSettings, menu, notificationIndicator, textViewFIO,
          textViewId, tvToolbarTitle, tvVersionApp, viewInfo, viewNotification, viewSeparatorLast,
          viewSettings);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
