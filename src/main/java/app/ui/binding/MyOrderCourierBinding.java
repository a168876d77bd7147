/*
 * Holds typed references to the views of R.layout.fragment_my_order_courier: a
 * FloatingActionButton, a RecyclerView, a SwipeRefreshLayout and three TextViews. inflate builds
 * the view tree, attaches it only when asked, and passes the root to bind. bind looks up the six
 * ids in order and either constructs the instance or throws for the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MyOrderCourierBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FloatingActionButton fabMap;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SwipeRefreshLayout swipeRefreshLayout;

	@NonNull
	public final TextView textViewEmpty;

	@NonNull
	public final TextView tvCheckOnline;

	@NonNull
	public final TextView txtLocalDB;

	private MyOrderCourierBinding(@NonNull ConstraintLayout rootView,
			@NonNull FloatingActionButton fabMap, @NonNull RecyclerView recyclerView,
			@NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewEmpty,
			@NonNull TextView tvCheckOnline, @NonNull TextView txtLocalDB) {
		this.rootView = rootView;
		this.fabMap = fabMap;
		this.recyclerView = recyclerView;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.textViewEmpty = textViewEmpty;
		this.tvCheckOnline = tvCheckOnline;
		this.txtLocalDB = txtLocalDB;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * The inflater call never attaches, because attachToRoot is false. Passing attachToParent as
	 * true with a null parent therefore fails at addView.
	 */
	@NonNull
	public static MyOrderCourierBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_my_order_courier, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a ConstraintLayout. It is cast only after all six views have been found.
	 */
	@NonNull
	public static MyOrderCourierBinding bind(@NonNull View rootView) {
		// Each lookup stores its id first so a missing view can be named in the exception.
		int id;
		missingId: {
			// The field fabMap is bound to the id fab_map. The id is what selects the view, not
			// the field name.
			id = R.id.fab_map;
			FloatingActionButton fabMap = ViewBindings.findChildViewById(rootView, id);
			if (fabMap == null) {
				break missingId;
			}

			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.swipeRefreshLayout;
			SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (swipeRefreshLayout == null) {
				break missingId;
			}

			id = R.id.textViewEmpty;
			TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
			if (textViewEmpty == null) {
				break missingId;
			}

			id = R.id.tvCheckOnline;
			TextView tvCheckOnline = ViewBindings.findChildViewById(rootView, id);
			if (tvCheckOnline == null) {
				break missingId;
			}

			id = R.id.txtLocalDB;
			TextView txtLocalDB = ViewBindings.findChildViewById(rootView, id);
			if (txtLocalDB == null) {
				break missingId;
			}

			return new MyOrderCourierBinding((ConstraintLayout) rootView, fabMap, recyclerView,
					swipeRefreshLayout, textViewEmpty, tvCheckOnline, txtLocalDB);
		}
		// For example, if recyclerView and txtLocalDB are both missing, id holds R.id.recyclerView
		// when the break fires. Only that name appears in the message, and the later ids are never
		// checked.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
