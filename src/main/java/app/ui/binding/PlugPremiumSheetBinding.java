/*
 * Binds R.layout.fragment_bottom_sheet_plug_premium to typed fields. The layout is a
 * ConstraintLayout holding title and description TextViews, a ProgressBar, a SwitchMaterial and a
 * plain View. inflate produces the view tree and attaches it if asked. bind resolves the six ids
 * in order and either constructs the holder or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class PlugPremiumSheetBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Bound to the id description2PlugPremium, so the field name and the id differ.
	 */
	@NonNull
	public final TextView description2;

	@NonNull
	public final TextView descriptionPlugPremium;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final SwitchMaterial switchPremium;

	@NonNull
	public final TextView title;

	/**
	 * Typed as a plain View, so a view of any type under the id view satisfies the lookup.
	 */
	@NonNull
	public final View view;

	private PlugPremiumSheetBinding(@NonNull ConstraintLayout rootView,
			@NonNull TextView description2, @NonNull TextView descriptionPlugPremium,
			@NonNull ProgressBar progressBar, @NonNull SwitchMaterial switchPremium,
			@NonNull TextView title, @NonNull View view) {
		this.rootView = rootView;
		this.description2 = description2;
		this.descriptionPlugPremium = descriptionPlugPremium;
		this.progressBar = progressBar;
		this.switchPremium = switchPremium;
		this.title = title;
		this.view = view;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * A null parent is allowed only with attachToParent false.
	 */
	@NonNull
	public static PlugPremiumSheetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_bottom_sheet_plug_premium, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a ConstraintLayout. It is cast only after all six lookups pass.
	 */
	@NonNull
	public static PlugPremiumSheetBinding bind(@NonNull View rootView) {
		// Each lookup stores its id first so a missing view can be named in the exception.
		int id;
		missingId: {
			id = R.id.description2PlugPremium;
			TextView description2 = ViewBindings.findChildViewById(rootView, id);
			if (description2 == null) {
				break missingId;
			}

			id = R.id.descriptionPlugPremium;
			TextView descriptionPlugPremium = ViewBindings.findChildViewById(rootView, id);
			if (descriptionPlugPremium == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.switch_premium;
			SwitchMaterial switchPremium = ViewBindings.findChildViewById(rootView, id);
			if (switchPremium == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.view;
			View view = ViewBindings.findChildViewById(rootView, id);
			if (view == null) {
				break missingId;
			}

			return new PlugPremiumSheetBinding((ConstraintLayout) rootView, description2,
					descriptionPlugPremium, progressBar, switchPremium, title, view);
		}
		// If switch_premium is missing, the three lookups before it succeed and id is
		// R.id.switch_premium at the break. title and view are then never searched.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
