/*
 * Wraps fragment_new_deposit, a LinearLayout root with a back ImageView, a Toolbar, a title
 * TextView, a TabLayout and a ViewPager2. inflate builds the layout and passes the root to bind.
 * bind looks up the five children in a fixed order. It then either returns a binding holding all
 * of them or throws with the resource name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.peshkariki.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.imageView_back, so a failure for it names imageView_back.
   */
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up by R.id.toolbar_title, a separate view from the Toolbar held in toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentNewDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_new_deposit, parent, false);
    // Attaching requires a non-null parent; the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDepositBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Order is imageView_back, tabLayout, toolbar, toolbar_title, viewPager; the first null ends
    // the search.
    missingId: {
      id = R.id.imageView_back;
      ImageView imageViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentNewDepositBinding((LinearLayout) rootView, imageViewBack, tabLayout,
          toolbar, toolbarTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only viewPager is missing, the four earlier lookups succeed and the message
    // names R.id.viewPager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
