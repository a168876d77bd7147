/*
 * Gives typed references to a notification setting row made of a SwitchMaterial and a TextView
 * inside a LinearLayout. inflate builds the row from R.layout.item_notification_setting and passes
 * it to bind, which throws if either view is missing and otherwise creates the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.peshkariki.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id switch_setting_notification, and notificationText below from
   * tv_setting_notification; neither field name matches its id.
   */
  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final TextView notificationText;

  private ItemNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial notificationSwitch, @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that the throw below can name it.
    int id;
    missingId: {
      id = R.id.switch_setting_notification;
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.tv_setting_notification;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayout.
      return new ItemNotificationSettingBinding((LinearLayout) rootView, notificationSwitch,
          notificationText);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
