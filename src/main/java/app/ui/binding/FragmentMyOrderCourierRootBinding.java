/*
 * Provides the views of fragment_my_order_courier_root, a LinearLayout root with a Toolbar, a
 * divider, a TabLayout and a ViewPager2. inflate creates the tree, and bind resolves the four
 * children by id. bind returns a binding only when all four exist; otherwise it throws, naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyOrderCourierRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying R.id.dividerToolbar satisfies it.
   */
  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMyOrderCourierRootBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerToolbar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dividerToolbar = dividerToolbar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderCourierRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_my_order_courier_root, parent, false);
    // A true flag requires a non-null parent; the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderCourierRootBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups go dividerToolbar, tabLayout, toolbar, viewPager; the first miss jumps past the
    // constructor.
    missingId: {
      id = R.id.dividerToolbar;
      // No cast here, since the field is a plain View; a missing view still breaks out.
      View dividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMyOrderCourierRootBinding((LinearLayout) rootView, dividerToolbar,
          tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, even if later ones are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
