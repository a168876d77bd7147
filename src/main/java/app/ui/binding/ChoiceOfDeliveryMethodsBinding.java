/*
 * Gives typed access to the views of the delivery-method choice screen: a ready button, four
 * filter check boxes, their container, a nested scroll view and two text views. inflate creates
 * the tree from the layout resource and passes it to bind. bind resolves each view by ID in a
 * fixed order and builds an instance only when all nine are found. The constructor is private, so
 * inflate and bind are the only ways to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ChoiceOfDeliveryMethodsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonReady;

  @NonNull
  public final MaterialCheckBox filterFootCheckBox;

  @NonNull
  public final MaterialCheckBox largeCarCheckBox;

  @NonNull
  public final MaterialCheckBox middleCarCheckBox;

  @NonNull
  public final MaterialCheckBox smallCarCheckBox;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emailDescriptionText;

  @NonNull
  public final TextView waitingTimeText;

  private ChoiceOfDeliveryMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonReady, @NonNull MaterialCheckBox filterFootCheckBox,
      @NonNull MaterialCheckBox largeCarCheckBox, @NonNull MaterialCheckBox middleCarCheckBox,
      @NonNull MaterialCheckBox smallCarCheckBox, @NonNull LinearLayout checkBoxContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView emailDescriptionText,
      @NonNull TextView waitingTimeText) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.filterFootCheckBox = filterFootCheckBox;
    this.largeCarCheckBox = largeCarCheckBox;
    this.middleCarCheckBox = middleCarCheckBox;
    this.smallCarCheckBox = smallCarCheckBox;
    this.checkBoxContainer = checkBoxContainer;
    this.scrollView = scrollView;
    this.emailDescriptionText = emailDescriptionText;
    this.waitingTimeText = waitingTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceOfDeliveryMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it, and false
    // keeps the inflater from attaching. When attachToParent is true, parent must be non-null
    // because the root is then added with addView.
    View root = inflater.inflate(R.layout.fragment_choice_of_delivery_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceOfDeliveryMethodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id lives outside the labeled block, so after a break it still holds the ID that failed. For
    // example, if the four check boxes are found but llCheckBox is not, the message names
    // llCheckBox and the last three lookups never run.
    missingId: {
      id = R.id.button_isReady;
      AppCompatButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.checkbox_filterFoot;
      MaterialCheckBox filterFootCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterFootCheckBox == null) {
        break missingId;
      }

      id = R.id.checkbox_largeCarFilter;
      MaterialCheckBox largeCarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (largeCarCheckBox == null) {
        break missingId;
      }

      id = R.id.checkbox_middleCarFilter;
      MaterialCheckBox middleCarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (middleCarCheckBox == null) {
        break missingId;
      }

      id = R.id.checkbox_smallCarFilter;
      MaterialCheckBox smallCarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (smallCarCheckBox == null) {
        break missingId;
      }

      id = R.id.llCheckBox;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_description_add_email;
      TextView emailDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (emailDescriptionText == null) {
        break missingId;
      }

      id = R.id.waitingTime;
      TextView waitingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded. A root of
      // another type therefore fails with ClassCastException here.
      return new ChoiceOfDeliveryMethodsBinding((ConstraintLayout) rootView, buttonReady,
          filterFootCheckBox, largeCarCheckBox, middleCarCheckBox, smallCarCheckBox,
          checkBoxContainer, scrollView, emailDescriptionText, waitingTimeText);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
