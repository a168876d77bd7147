/*
 * Binds the views of the fr_ticket_root layout: a FloatingActionButton, a ProgressBar, a
 * TabLayout, a Toolbar, a title TextView and a ViewPager2 under a LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind finds the six views by ID in order and builds
 * the instance only when all are present. The first missing view ends binding with a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FrTicketRootBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FloatingActionButton fabNewTicket;
  public final ProgressBar prBar;
  public final TabLayout tbLayout;
  public final Toolbar toolbar;
  public final TextView tvToolbarTitle;
  public final ViewPager2 viewPager;

  private FrTicketRootBinding(LinearLayout rootView, FloatingActionButton fabNewTicket,
      ProgressBar prBar, TabLayout tbLayout, Toolbar toolbar, TextView tvToolbarTitle,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fabNewTicket = fabNewTicket;
    this.prBar = prBar;
    this.tbLayout = tbLayout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * Lookups run in the order the fields are declared and stop at the first null. For example, a
   * layout without view_pager passes five lookups and then throws with a name ending in
   * id/view_pager.
   */
  public static FrTicketRootBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fabNewTicket;
      FloatingActionButton fabNewTicket = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNewTicket == null) {
        break missingId;
      }

      id = R.id.prBar;
      ProgressBar prBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (prBar == null) {
        break missingId;
      }

      id = R.id.tbLayout;
      TabLayout tbLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The field viewPager is filled from the ID view_pager.
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FrTicketRootBinding((LinearLayout) rootView, fabNewTicket, prBar, tbLayout, toolbar,
          tvToolbarTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only the three-argument form exists here. Inflating with attachToRoot false keeps the returned
   * view the layout root that bind needs, and addView then requires parent to be non-null when
   * attachToParent is true.
   */
  public static FrTicketRootBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_ticket_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
