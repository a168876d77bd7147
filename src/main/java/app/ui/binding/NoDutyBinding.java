/*
 * Binds the views of the no-duty fragment layout: two buttons, a progress bar, a linear layout and
 * six text views, three of them price text views. inflate creates the tree using the given
 * parent's layout params and passes it to bind. bind looks up all ten views by ID and returns an
 * instance only when none is missing. The root is a FrameLayout and stays private behind getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class NoDutyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton becomeSelfEmployedButton;

  @NonNull
  public final AppCompatButton passVerificationButton;

  @NonNull
  public final TextView dutyDescriptionText;

  @NonNull
  public final TextView dutyCourText;

  @NonNull
  public final TextView dutyCourLinkText;

  @NonNull
  public final LinearLayout dutyLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView eightHoursPriceText;

  @NonNull
  public final TextView fourHoursPriceText;

  @NonNull
  public final TextView sixHoursPriceText;

  private NoDutyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton becomeSelfEmployedButton,
      @NonNull AppCompatButton passVerificationButton, @NonNull TextView dutyDescriptionText,
      @NonNull TextView dutyCourText, @NonNull TextView dutyCourLinkText,
      @NonNull LinearLayout dutyLayout, @NonNull ProgressBar loadingIndicator,
      @NonNull TextView eightHoursPriceText, @NonNull TextView fourHoursPriceText,
      @NonNull TextView sixHoursPriceText) {
    this.rootView = rootView;
    this.becomeSelfEmployedButton = becomeSelfEmployedButton;
    this.passVerificationButton = passVerificationButton;
    this.dutyDescriptionText = dutyDescriptionText;
    this.dutyCourText = dutyCourText;
    this.dutyCourLinkText = dutyCourLinkText;
    this.dutyLayout = dutyLayout;
    this.loadingIndicator = loadingIndicator;
    this.eightHoursPriceText = eightHoursPriceText;
    this.fourHoursPriceText = fourHoursPriceText;
    this.sixHoursPriceText = sixHoursPriceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDutyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. false keeps
    // the inflater from attaching, and the explicit addView below does that when asked; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_no_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDutyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the same order as the constructor arguments, and the first null breaks out
    // with id set to that view's ID. A missing loadingIndicator, for example, leaves the three
    // price views after it unsearched.
    missingId: {
      id = R.id.btn_become_self_employed;
      AppCompatButton becomeSelfEmployedButton = ViewBindings.findChildViewById(rootView, id);
      if (becomeSelfEmployedButton == null) {
        break missingId;
      }

      id = R.id.buttonPassVerification;
      AppCompatButton passVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (passVerificationButton == null) {
        break missingId;
      }

      id = R.id.descriptionDuty;
      TextView dutyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (dutyDescriptionText == null) {
        break missingId;
      }

      id = R.id.dutyCour;
      TextView dutyCourText = ViewBindings.findChildViewById(rootView, id);
      if (dutyCourText == null) {
        break missingId;
      }

      id = R.id.duty_cour_link;
      TextView dutyCourLinkText = ViewBindings.findChildViewById(rootView, id);
      if (dutyCourLinkText == null) {
        break missingId;
      }

      id = R.id.linearLayout_duty;
      LinearLayout dutyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dutyLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.priceEightHours;
      TextView eightHoursPriceText = ViewBindings.findChildViewById(rootView, id);
      if (eightHoursPriceText == null) {
        break missingId;
      }

      id = R.id.priceFourHours;
      TextView fourHoursPriceText = ViewBindings.findChildViewById(rootView, id);
      if (fourHoursPriceText == null) {
        break missingId;
      }

      id = R.id.priceSixHours;
      TextView sixHoursPriceText = ViewBindings.findChildViewById(rootView, id);
      if (sixHoursPriceText == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type is reported as
      // ClassCastException only once all ten child views have been found.
      return new NoDutyBinding((FrameLayout) rootView, becomeSelfEmployedButton,
          passVerificationButton, dutyDescriptionText, dutyCourText, dutyCourLinkText, dutyLayout,
          loadingIndicator, eightHoursPriceText, fourHoursPriceText, sixHoursPriceText);
    }
    // The resource name is used instead of the raw number, so the error names the view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
