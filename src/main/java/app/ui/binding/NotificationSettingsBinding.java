/*
 * Binds a notification settings screen under a ConstraintLayout root. The screen has a toolbar
 * with a back image and title, a progress bar, a notification list, and three rows that each pair
 * a LinearLayout with a SwitchMaterial. inflate builds the tree and passes the root to bind. bind
 * looks up all fourteen children in a fixed order and either builds the binding or throws naming
 * the first id it could not find. The fields are public and final, so callers read the views
 * directly and cannot swap them out.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.peshkariki.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Each row layout is a separate field from its switch, so callers can attach a click listener to
   * the whole row and change the switch state from there.
   */
  @NonNull
  public final LinearLayout adsPushLayout;

  /**
   * A container separate from progressBar, so loading and loaded content can be shown
   * independently by changing the visibility of each.
   */
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout notificationSoundLayout;

  @NonNull
  public final LinearLayout notificationVibroLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final View separator;

  /**
   * The three switches are found independently of their row layouts; bind does not check that a
   * switch sits inside its row.
   */
  @NonNull
  public final SwitchMaterial adsSwitch;

  @NonNull
  public final SwitchMaterial notificationSoundSwitch;

  @NonNull
  public final SwitchMaterial notificationVibroSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Distinct from toolbarTitleText; both are required, and both are found by the same search from
   * the root.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Private, so every instance passes through bind's checks first; the parameter order must match
   * the argument order in bind, since several arguments share a type and a swap would compile
   * silently.
   */
  private NotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull LinearLayout adsPushLayout,
      @NonNull LinearLayout dataLayout, @NonNull LinearLayout notificationSoundLayout,
      @NonNull LinearLayout notificationVibroLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView notificationList, @NonNull View separator,
      @NonNull SwitchMaterial adsSwitch, @NonNull SwitchMaterial notificationSoundSwitch,
      @NonNull SwitchMaterial notificationVibroSwitch, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.adsPushLayout = adsPushLayout;
    this.dataLayout = dataLayout;
    this.notificationSoundLayout = notificationSoundLayout;
    this.notificationVibroLayout = notificationVibroLayout;
    this.progressBar = progressBar;
    this.notificationList = notificationList;
    this.separator = separator;
    this.adsSwitch = adsSwitch;
    this.notificationSoundSwitch = notificationSoundSwitch;
    this.notificationVibroSwitch = notificationVibroSwitch;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent, so bind gets the right view;
    // attaching happens below and dereferences parent.
    View root = inflater.inflate(R.layout.fr_settings_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break leaves it holding the first missing view's id,
    // and the remaining lookups never run.
    missingId: {
      id = R.id.imageView_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.llAdsPush;
      LinearLayout adsPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsPushLayout == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.llNotificationSound;
      LinearLayout notificationSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundLayout == null) {
        break missingId;
      }

      id = R.id.llNotificationVibro;
      LinearLayout notificationVibroLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationVibroLayout == null) {
        break missingId;
      }

      id = R.id.prBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.switchAds;
      SwitchMaterial adsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adsSwitch == null) {
        break missingId;
      }

      id = R.id.switchNotificationSound;
      SwitchMaterial notificationSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundSwitch == null) {
        break missingId;
      }

      id = R.id.switchNotificationVibro;
      SwitchMaterial notificationVibroSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationVibroSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type throws ClassCastException here
      // only after all fourteen lookups have passed.
      return new NotificationSettingsBinding((ConstraintLayout) rootView, backImage,
          adsPushLayout, dataLayout, notificationSoundLayout, notificationVibroLayout, progressBar,
          notificationList, separator, adsSwitch, notificationSoundSwitch, notificationVibroSwitch,
          toolbar, titleText, toolbarTitleText);
    }
    // Example: if switchAds is absent, eight lookups succeed, id equals R.id.switchAds, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
