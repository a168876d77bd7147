/*
 * Wraps the fragment_hello_client layout, a FrameLayout holding a ViewPager2, next and skip
 * buttons, a LinearLayout and three ImageViews. inflate builds the tree and passes it to bind,
 * which finds all seven views before constructing the binding and otherwise throws with the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class FragmentHelloClientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final AppCompatButton buttonSkip;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * Only located here; no adapter is set, so the paging content comes from the caller.
   */
  @NonNull
  public final ViewPager2 pagerPageStart;

  @NonNull
  public final ImageView viewPageOne;

  @NonNull
  public final ImageView viewPageThree;

  @NonNull
  public final ImageView viewPageTwo;

  /**
   * Private and called only from bind. The image parameters run one, three, two, matching the
   * lookup order there.
   */
  private FragmentHelloClientBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton buttonNext, @NonNull AppCompatButton buttonSkip,
      @NonNull LinearLayout llPoint, @NonNull ViewPager2 pagerPageStart,
      @NonNull ImageView viewPageOne, @NonNull ImageView viewPageThree,
      @NonNull ImageView viewPageTwo) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.llPoint = llPoint;
    this.pagerPageStart = pagerPageStart;
    this.viewPageOne = viewPageOne;
    this.viewPageThree = viewPageThree;
    this.viewPageTwo = viewPageTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with parent.addView
   * after inflating with attach set to false.
   */
  @NonNull
  public static FragmentHelloClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hello_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks button_next, button_skip, ll_point and pager_page_start, then the three image ids with
   * view_page_three before view_page_two; if both of those images are missing, the error names
   * view_page_three.
   */
  @NonNull
  public static FragmentHelloClientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.button_next;
      AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_skip;
      AppCompatButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.pager_page_start;
      ViewPager2 pagerPageStart = ViewBindings.findChildViewById(rootView, id);
      if (pagerPageStart == null) {
        break missingId;
      }

      id = R.id.view_page_one;
      ImageView viewPageOne = ViewBindings.findChildViewById(rootView, id);
      if (viewPageOne == null) {
        break missingId;
      }

      id = R.id.view_page_three;
      ImageView viewPageThree = ViewBindings.findChildViewById(rootView, id);
      if (viewPageThree == null) {
        break missingId;
      }

      id = R.id.view_page_two;
      ImageView viewPageTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewPageTwo == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast fails with a ClassCastException.
      return new FragmentHelloClientBinding((FrameLayout) rootView, buttonNext, buttonSkip, llPoint,
          pagerPageStart, viewPageOne, viewPageThree, viewPageTwo);
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // id/button_skip when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
