/*
 * Gives typed references to the views of the filter screen layout, so callers use fields instead
 * of repeated findViewById calls. Control enters through inflate, which builds the view tree from
 * R.layout.fragment_filter and hands its root to bind, or directly through bind when the tree
 * already exists. bind looks up each id in a fixed order, stops at the first one it cannot find,
 * and either throws naming that id or passes every found view to the private constructor. Each
 * reference is final and set once, and getRoot returns the CoordinatorLayout that holds the whole
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.peshkariki.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton allDaysFilter;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout clPremFilter;

  /**
   * Declared as a plain View because bind asks only for View, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View decorator;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout filterFoot;

  @NonNull
  public final ImageView footIcon;

  @NonNull
  public final ConstraintLayout largeCarFilter;

  @NonNull
  public final ImageView largeCarIcon;

  @NonNull
  public final LinearLayout llTitlePremFilter;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ConstraintLayout middleCarFilter;

  @NonNull
  public final ImageView middleCarIcon;

  @NonNull
  public final TextView ordersTypeLabel;

  @NonNull
  public final TextView paymentFilterLabel;

  /**
   * One of three AppCompatSeekBar references (paymentSlider, priceSlider, weightSlider); nothing
   * in this class sets their range, progress or listeners, it only holds the references.
   */
  @NonNull
  public final AppCompatSeekBar paymentSlider;

  @NonNull
  public final TextView priceFilterLabel;

  @NonNull
  public final AppCompatSeekBar priceSlider;

  /**
   * Despite its name this is a LinearLayout, not a ProgressBar; the actual ProgressBar is
   * progressBarReload, so changing the visibility of this field affects the whole container and
   * everything inside it.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ProgressBar progressBarReload;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView resetDescription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectedPaymentLabel;

  @NonNull
  public final TextView selectedPriceLabel;

  @NonNull
  public final TextView selectedWeightLabel;

  @NonNull
  public final ConstraintLayout smallCarFilter;

  @NonNull
  public final ImageView smallCarIcon;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView timeFilterLabel;

  @NonNull
  public final TextView titleReset;

  @NonNull
  public final RadioButton todayFilter;

  @NonNull
  public final RadioButton tomorrowFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Bound from the id tv_title, the only id in bind whose spelling differs from its field name, so
   * searching layout XML for "tvTitle" will not find the view.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView weightFilterLabel;

  @NonNull
  public final AppCompatSeekBar weightSlider;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing and just stores the references.
   */
  private FragmentFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton allDaysFilter, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout clPremFilter, @NonNull View decorator,
      @NonNull LinearLayout emptyLayout, @NonNull ConstraintLayout filterFoot,
      @NonNull ImageView footIcon, @NonNull ConstraintLayout largeCarFilter,
      @NonNull ImageView largeCarIcon, @NonNull LinearLayout llTitlePremFilter,
      @NonNull ImageView lock, @NonNull ConstraintLayout middleCarFilter,
      @NonNull ImageView middleCarIcon, @NonNull TextView ordersTypeLabel,
      @NonNull TextView paymentFilterLabel, @NonNull AppCompatSeekBar paymentSlider,
      @NonNull TextView priceFilterLabel, @NonNull AppCompatSeekBar priceSlider,
      @NonNull LinearLayout progressBar, @NonNull ProgressBar progressBarReload,
      @NonNull TextView resetButton, @NonNull TextView resetDescription,
      @NonNull ScrollView scrollView, @NonNull TextView selectedPaymentLabel,
      @NonNull TextView selectedPriceLabel, @NonNull TextView selectedWeightLabel,
      @NonNull ConstraintLayout smallCarFilter, @NonNull ImageView smallCarIcon,
      @NonNull Space space, @NonNull TextView timeFilterLabel, @NonNull TextView titleReset,
      @NonNull RadioButton todayFilter, @NonNull RadioButton tomorrowFilter,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvTitle,
      @NonNull TextView weightFilterLabel, @NonNull AppCompatSeekBar weightSlider) {
    // The 38 view parameters include thirteen TextViews, three AppCompatSeekBars and three
    // RadioButtons, so swapping two arguments of the same type would still type-check; the call at
    // the end of bind must keep exactly this parameter order.
    this.rootView = rootView;
    this.allDaysFilter = allDaysFilter;
    this.backIcon = backIcon;
    this.clPremFilter = clPremFilter;
    this.decorator = decorator;
    this.emptyLayout = emptyLayout;
    this.filterFoot = filterFoot;
    this.footIcon = footIcon;
    this.largeCarFilter = largeCarFilter;
    this.largeCarIcon = largeCarIcon;
    this.llTitlePremFilter = llTitlePremFilter;
    this.lock = lock;
    this.middleCarFilter = middleCarFilter;
    this.middleCarIcon = middleCarIcon;
    this.ordersTypeLabel = ordersTypeLabel;
    this.paymentFilterLabel = paymentFilterLabel;
    this.paymentSlider = paymentSlider;
    this.priceFilterLabel = priceFilterLabel;
    this.priceSlider = priceSlider;
    this.progressBar = progressBar;
    this.progressBarReload = progressBarReload;
    this.resetButton = resetButton;
    this.resetDescription = resetDescription;
    this.scrollView = scrollView;
    this.selectedPaymentLabel = selectedPaymentLabel;
    this.selectedPriceLabel = selectedPriceLabel;
    this.selectedWeightLabel = selectedWeightLabel;
    this.smallCarFilter = smallCarFilter;
    this.smallCarIcon = smallCarIcon;
    this.space = space;
    this.timeFilterLabel = timeFilterLabel;
    this.titleReset = titleReset;
    this.todayFilter = todayFilter;
    this.tomorrowFilter = tomorrowFilter;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvTitle = tvTitle;
    this.weightFilterLabel = weightFilterLabel;
    this.weightSlider = weightSlider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the filter layout and binds it in one step; the returned object owns no state beyond
   * the view references.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that parent, when given, only supplies layout params
    // for the new root; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; with false the caller is responsible for placing getRoot into a hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that already contains this layout; rootView must be a CoordinatorLayout,
   * otherwise the cast in the final constructor call throws ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks straight to the throw,
    // while full success returns from inside, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.allDaysFilter;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no match exists; a view of the wrong class under this id
      // would fail with ClassCastException at this assignment instead of yielding null.
      RadioButton allDaysFilter = ViewBindings.findChildViewById(rootView, id);
      if (allDaysFilter == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure, so if both backIcon and
      // lock were absent, only backIcon would be named in the exception.
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clPremFilter;
      ConstraintLayout clPremFilter = ViewBindings.findChildViewById(rootView, id);
      if (clPremFilter == null) {
        break missingId;
      }

      id = R.id.decorator;
      View decorator = ViewBindings.findChildViewById(rootView, id);
      if (decorator == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.filterFoot;
      ConstraintLayout filterFoot = ViewBindings.findChildViewById(rootView, id);
      if (filterFoot == null) {
        break missingId;
      }

      id = R.id.footIcon;
      ImageView footIcon = ViewBindings.findChildViewById(rootView, id);
      if (footIcon == null) {
        break missingId;
      }

      id = R.id.largeCarFilter;
      ConstraintLayout largeCarFilter = ViewBindings.findChildViewById(rootView, id);
      if (largeCarFilter == null) {
        break missingId;
      }

      id = R.id.largeCarIcon;
      ImageView largeCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (largeCarIcon == null) {
        break missingId;
      }

      id = R.id.llTitlePremFilter;
      LinearLayout llTitlePremFilter = ViewBindings.findChildViewById(rootView, id);
      if (llTitlePremFilter == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.middleCarFilter;
      ConstraintLayout middleCarFilter = ViewBindings.findChildViewById(rootView, id);
      if (middleCarFilter == null) {
        break missingId;
      }

      id = R.id.middleCarIcon;
      ImageView middleCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleCarIcon == null) {
        break missingId;
      }

      id = R.id.ordersTypeLabel;
      TextView ordersTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ordersTypeLabel == null) {
        break missingId;
      }

      id = R.id.paymentFilterLabel;
      TextView paymentFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentFilterLabel == null) {
        break missingId;
      }

      id = R.id.paymentSlider;
      AppCompatSeekBar paymentSlider = ViewBindings.findChildViewById(rootView, id);
      if (paymentSlider == null) {
        break missingId;
      }

      id = R.id.priceFilterLabel;
      TextView priceFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterLabel == null) {
        break missingId;
      }

      id = R.id.priceSlider;
      AppCompatSeekBar priceSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceSlider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarReload;
      ProgressBar progressBarReload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReload == null) {
        break missingId;
      }

      id = R.id.resetButton;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.resetDescription;
      TextView resetDescription = ViewBindings.findChildViewById(rootView, id);
      if (resetDescription == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedPaymentLabel;
      TextView selectedPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentLabel == null) {
        break missingId;
      }

      id = R.id.selectedPriceLabel;
      TextView selectedPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedPriceLabel == null) {
        break missingId;
      }

      id = R.id.selectedWeightLabel;
      TextView selectedWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedWeightLabel == null) {
        break missingId;
      }

      id = R.id.smallCarFilter;
      ConstraintLayout smallCarFilter = ViewBindings.findChildViewById(rootView, id);
      if (smallCarFilter == null) {
        break missingId;
      }

      id = R.id.smallCarIcon;
      ImageView smallCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallCarIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.timeFilterLabel;
      TextView timeFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterLabel == null) {
        break missingId;
      }

      id = R.id.titleReset;
      TextView titleReset = ViewBindings.findChildViewById(rootView, id);
      if (titleReset == null) {
        break missingId;
      }

      id = R.id.todayFilter;
      RadioButton todayFilter = ViewBindings.findChildViewById(rootView, id);
      if (todayFilter == null) {
        break missingId;
      }

      id = R.id.tomorrowFilter;
      RadioButton tomorrowFilter = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.weightFilterLabel;
      TextView weightFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightFilterLabel == null) {
        break missingId;
      }

      id = R.id.weightSlider;
      AppCompatSeekBar weightSlider = ViewBindings.findChildViewById(rootView, id);
      if (weightSlider == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null views, which is what makes the @NonNull
      // fields hold.
      return new FragmentFilterBinding((CoordinatorLayout) rootView, allDaysFilter, backIcon,
          clPremFilter, decorator, emptyLayout, filterFoot, footIcon, largeCarFilter, largeCarIcon,
          llTitlePremFilter, lock, middleCarFilter, middleCarIcon, ordersTypeLabel,
          paymentFilterLabel, paymentSlider, priceFilterLabel, priceSlider, progressBar,
          progressBarReload, resetButton, resetDescription, scrollView, selectedPaymentLabel,
          selectedPriceLabel, selectedWeightLabel, smallCarFilter, smallCarIcon, space,
          timeFilterLabel, titleReset, todayFilter, tomorrowFilter, toolbar, toolbarTitle, tvTitle,
          weightFilterLabel, weightSlider);
    }
    // getResourceName expands the numeric id into its full "package:type/entry" name, for example
    // one ending in "id/backIcon"; the local named missingId does not clash with the label of the
    // same name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message carries the resolved name rather than the bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
