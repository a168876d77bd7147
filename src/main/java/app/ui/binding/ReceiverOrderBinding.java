/*
 * Binds fragment_receiver_order: a ConstraintLayout root with eight required children, among them
 * two EditTexts, a button, a progress bar, a scroll view and an appcompat Toolbar. inflate builds
 * the tree and passes it to bind. bind resolves the ids in a fixed order and throws with the first
 * missing id's resource name, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class ReceiverOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSend;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final EditText orderReceiver;

  /**
   * Filled from R.id.pb_loading; the field name does not match the id, so search the layout for
   * pb_loading.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final EditText phoneReceiver;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * orderReceiver and phoneReceiver are both EditTexts, so only the argument order in bind keeps
   * each one bound to its own id.
   */
  private ReceiverOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSend, @NonNull ImageView imageViewBack,
      @NonNull EditText orderReceiver, @NonNull ProgressBar progressLoading,
      @NonNull EditText phoneReceiver, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.imageViewBack = imageViewBack;
    this.orderReceiver = orderReceiver;
    this.progressLoading = progressLoading;
    this.phoneReceiver = phoneReceiver;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root rather than parent;
   * it joins parent only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ReceiverOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_receiver_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiverOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw after this block; assigning id first keeps the failing
    // id available there.
    missingId: {
      id = R.id.button_send;
      AppCompatButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.order_receiver;
      EditText orderReceiver = ViewBindings.findChildViewById(rootView, id);
      if (orderReceiver == null) {
        break missingId;
      }

      // id here is pb_loading, so a missing progress bar is reported under that name, not as
      // progressLoading.
      id = R.id.pb_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.phone_receiver;
      EditText phoneReceiver = ViewBindings.findChildViewById(rootView, id);
      if (phoneReceiver == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The final cast needs a ConstraintLayout root and throws ClassCastException otherwise, even
      // after all eight lookups have passed.
      return new ReceiverOrderBinding((ConstraintLayout) rootView, buttonSend, imageViewBack,
          orderReceiver, progressLoading, phoneReceiver, scrollView, toolbar, tvToolbarTitle);
    }
    // For example, a layout without phone_receiver fails with a message ending
    // ':id/phone_receiver', and the scrollView, toolbar and tvToolbarTitle lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
