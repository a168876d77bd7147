/*
 * Gives typed access to the LinearLayout root of R.layout.fr_my_order_courier_duty_root and to its
 * TabLayout, Toolbar and ViewPager2. inflate inflates the layout, attaches it if asked, and then
 * calls bind. bind finds the three children by id in that order and either builds the holder or
 * throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.peshkariki.R;
import com.google.android.material.tabs.TabLayout;

public final class MyOrderCourierDutyBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final ViewPager2 viewPager;

	private MyOrderCourierDutyBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
			@NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
		this.rootView = rootView;
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Passing attachToParent as true requires a non-null parent. Otherwise parent only lends
	 * layout params to the inflated root.
	 */
	@NonNull
	public static MyOrderCourierDutyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fr_my_order_courier_duty_root, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The root must be a LinearLayout. The cast runs only after all three lookups succeed.
	 */
	@NonNull
	public static MyOrderCourierDutyBinding bind(@NonNull View rootView) {
		// Each lookup stores its id first so a missing view can be named in the exception.
		int id;
		missingId: {
			id = R.id.tabLayout;
			TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
			if (tabLayout == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.viewPager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) {
				break missingId;
			}

			return new MyOrderCourierDutyBinding((LinearLayout) rootView, tabLayout, toolbar,
					viewPager);
		}
		// If tabLayout is present but toolbar is absent, id is R.id.toolbar at the break. The
		// message names toolbar, and viewPager is never checked.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
