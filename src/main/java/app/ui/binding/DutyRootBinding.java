/*
 * Binds fr_duty_root, a LinearLayout root holding nine required children, among them a material
 * TabLayout and a ViewPager2. inflate creates the tree and passes it to bind. bind resolves each
 * id in a fixed order, stops at the first absent one and throws with its resource name, so the
 * constructor only ever receives views that were found. getRoot returns the root typed as
 * LinearLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.tabs.TabLayout;

public final class DutyRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBecomeSelfEmployed;

  @NonNull
  public final TextView descriptionDuty;

  @NonNull
  public final TextView dutyCour;

  @NonNull
  public final LinearLayout linearLayoutDuty;

  @NonNull
  public final TextView priceEightHours;

  @NonNull
  public final TextView priceFourHours;

  @NonNull
  public final TextView priceSixHours;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; the three price TextViews share a type, so swapping their arguments in bind would
   * still compile but bind each field to the wrong view.
   */
  private DutyRootBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBecomeSelfEmployed, @NonNull TextView descriptionDuty,
      @NonNull TextView dutyCour, @NonNull LinearLayout linearLayoutDuty,
      @NonNull TextView priceEightHours, @NonNull TextView priceFourHours,
      @NonNull TextView priceSixHours, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBecomeSelfEmployed = btnBecomeSelfEmployed;
    this.descriptionDuty = descriptionDuty;
    this.dutyCour = dutyCour;
    this.linearLayoutDuty = linearLayoutDuty;
    this.priceEightHours = priceEightHours;
    this.priceFourHours = priceFourHours;
    this.priceSixHours = priceSixHours;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent contributes only layout params; the view is added
   * to parent afterwards only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DutyRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_duty_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyRootBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, skipping every later lookup and
    // the construction.
    missingId: {
      id = R.id.btn_become_self_employed;
      AppCompatButton btnBecomeSelfEmployed = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeSelfEmployed == null) {
        break missingId;
      }

      id = R.id.descriptionDuty;
      TextView descriptionDuty = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDuty == null) {
        break missingId;
      }

      id = R.id.dutyCour;
      TextView dutyCour = ViewBindings.findChildViewById(rootView, id);
      if (dutyCour == null) {
        break missingId;
      }

      // The R.id name linearLayout_duty differs from the field name linearLayoutDuty; search
      // layouts by the R.id name.
      id = R.id.linearLayout_duty;
      LinearLayout linearLayoutDuty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDuty == null) {
        break missingId;
      }

      id = R.id.priceEightHours;
      TextView priceEightHours = ViewBindings.findChildViewById(rootView, id);
      if (priceEightHours == null) {
        break missingId;
      }

      id = R.id.priceFourHours;
      TextView priceFourHours = ViewBindings.findChildViewById(rootView, id);
      if (priceFourHours == null) {
        break missingId;
      }

      id = R.id.priceSixHours;
      TextView priceSixHours = ViewBindings.findChildViewById(rootView, id);
      if (priceSixHours == null) {
        break missingId;
      }

      // Lookups are generic and unchecked, so a view of another class under tabLayout or viewPager
      // fails with ClassCastException on assignment rather than returning null.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root fails here even
      // after all nine children were found.
      return new DutyRootBinding((LinearLayout) rootView, btnBecomeSelfEmployed, descriptionDuty,
          dutyCour, linearLayoutDuty, priceEightHours, priceFourHours, priceSixHours, tabLayout,
          viewPager);
    }
    // For example, if only viewPager is missing, id is R.id.viewPager and the message ends with
    // ':id/viewPager'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
