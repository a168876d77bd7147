/*
 * Wraps the cancel-order dialog layout in an object whose public final fields hold its reason text
 * field and its layout, the reason radio buttons and their group, tvButtonYes, tvButtonNo, the
 * title and the description. Callers reach it through inflate, which inflates
 * R.layout.dialog_cancel_order, attaches it if asked and hands the root to bind. bind can also be
 * called directly on a view that is already inflated. bind looks up every child id in a fixed
 * order. It either builds the instance through the private constructor or throws an exception that
 * names the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each field is assigned once, in the constructor. When bind returns normally, none of them is
 * null.
 */
public final class CancelOrderDialogBinding implements ViewBinding {
	/**
	 * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
	 * than as a plain View.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextInputEditText etReasonCancelOrder;

	@NonNull
	public final RadioButton radioButtonAnother;

	@NonNull
	public final RadioButton radioButtonAnotherService;

	/**
	 * Despite its name, this field is the RadioGroup, not a button. The reason buttons are looked
	 * up separately from rootView, not read through this group.
	 */
	@NonNull
	public final RadioGroup radioButtonCancelOrder;

	@NonNull
	public final RadioButton radioButtonDoubleOrder;

	@NonNull
	public final RadioButton radioButtonItemNotReady;

	@NonNull
	public final RadioButton radioButtonNoCourierFound;

	@NonNull
	public final RadioButton radioButtonRecipientCanceledOrder;

	@NonNull
	public final TextInputLayout teReasonCancelOrder;

	@NonNull
	public final TextView tvButtonNo;

	@NonNull
	public final TextView tvButtonYes;

	@NonNull
	public final TextView tvCancelOrderDescription;

	@NonNull
	public final TextView tvCancelOrderTitle;

	/**
	 * Private, so instances come only from bind, which has already checked every argument against
	 * null.
	 */
	private CancelOrderDialogBinding(@NonNull LinearLayout rootView,
			@NonNull TextInputEditText etReasonCancelOrder,
			@NonNull RadioButton radioButtonAnother,
			@NonNull RadioButton radioButtonAnotherService,
			@NonNull RadioGroup radioButtonCancelOrder,
			@NonNull RadioButton radioButtonDoubleOrder,
			@NonNull RadioButton radioButtonItemNotReady,
			@NonNull RadioButton radioButtonNoCourierFound,
			@NonNull RadioButton radioButtonRecipientCanceledOrder,
			@NonNull TextInputLayout teReasonCancelOrder, @NonNull TextView tvButtonNo,
			@NonNull TextView tvButtonYes, @NonNull TextView tvCancelOrderDescription,
			@NonNull TextView tvCancelOrderTitle) {
		this.rootView = rootView;
		this.etReasonCancelOrder = etReasonCancelOrder;
		this.radioButtonAnother = radioButtonAnother;
		this.radioButtonAnotherService = radioButtonAnotherService;
		this.radioButtonCancelOrder = radioButtonCancelOrder;
		this.radioButtonDoubleOrder = radioButtonDoubleOrder;
		this.radioButtonItemNotReady = radioButtonItemNotReady;
		this.radioButtonNoCourierFound = radioButtonNoCourierFound;
		this.radioButtonRecipientCanceledOrder = radioButtonRecipientCanceledOrder;
		this.teReasonCancelOrder = teReasonCancelOrder;
		this.tvButtonNo = tvButtonNo;
		this.tvButtonYes = tvButtonYes;
		this.tvCancelOrderDescription = tvCancelOrderDescription;
		this.tvCancelOrderTitle = tvCancelOrderTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent and without attaching, so the root's layout attributes get no layout
	 * params from a container.
	 */
	@NonNull
	public static CancelOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CancelOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the inflated root itself is returned rather than the parent. A
		// parent, when given, only supplies layout params. Attaching is done by hand below, so
		// bind always receives this layout's root.
		View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
		// Passing attachToParent as true requires a non-null parent, because addView is called on
		// it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a LinearLayout. Otherwise the cast at the end throws ClassCastException,
	 * and only after all thirteen lookups have succeeded.
	 */
	@NonNull
	public static CancelOrderDialogBinding bind(@NonNull View rootView) {
		// Each lookup stores its id first so a missing view can be named in the exception.
		int id;
		// The labeled block is the single exit for failure. Any break skips the return and falls
		// through to the throw, with id still holding the lookup that failed.
		missingId: {
			id = R.id.etReasonCancelOrder;
			TextInputEditText etReasonCancelOrder = ViewBindings.findChildViewById(rootView, id);
			if (etReasonCancelOrder == null) {
				break missingId;
			}

			id = R.id.radioButtonAnother;
			RadioButton radioButtonAnother = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonAnother == null) {
				break missingId;
			}

			id = R.id.radioButtonAnotherService;
			RadioButton radioButtonAnotherService = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonAnotherService == null) {
				break missingId;
			}

			id = R.id.radioButtonCancelOrder;
			RadioGroup radioButtonCancelOrder = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonCancelOrder == null) {
				break missingId;
			}

			id = R.id.radioButtonDoubleOrder;
			RadioButton radioButtonDoubleOrder = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonDoubleOrder == null) {
				break missingId;
			}

			id = R.id.radioButtonItemNotReady;
			RadioButton radioButtonItemNotReady = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonItemNotReady == null) {
				break missingId;
			}

			id = R.id.radioButtonNoCourierFound;
			RadioButton radioButtonNoCourierFound = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonNoCourierFound == null) {
				break missingId;
			}

			id = R.id.radioButtonRecipientCanceledOrder;
			RadioButton radioButtonRecipientCanceledOrder = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonRecipientCanceledOrder == null) {
				break missingId;
			}

			id = R.id.teReasonCancelOrder;
			TextInputLayout teReasonCancelOrder = ViewBindings.findChildViewById(rootView, id);
			if (teReasonCancelOrder == null) {
				break missingId;
			}

			id = R.id.tvButtonNo;
			TextView tvButtonNo = ViewBindings.findChildViewById(rootView, id);
			if (tvButtonNo == null) {
				break missingId;
			}

			id = R.id.tvButtonYes;
			TextView tvButtonYes = ViewBindings.findChildViewById(rootView, id);
			if (tvButtonYes == null) {
				break missingId;
			}

			id = R.id.tvCancelOrderDescription;
			TextView tvCancelOrderDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvCancelOrderDescription == null) {
				break missingId;
			}

			id = R.id.tvCancelOrderTitle;
			TextView tvCancelOrderTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvCancelOrderTitle == null) {
				break missingId;
			}

			return new CancelOrderDialogBinding((LinearLayout) rootView, etReasonCancelOrder,
					radioButtonAnother, radioButtonAnotherService, radioButtonCancelOrder,
					radioButtonDoubleOrder, radioButtonItemNotReady, radioButtonNoCourierFound,
					radioButtonRecipientCanceledOrder, teReasonCancelOrder, tvButtonNo, tvButtonYes,
					tvCancelOrderDescription, tvCancelOrderTitle);
		}
		// Only the first missing id in lookup order is reported. For example, if both tvButtonNo
		// and tvButtonYes are absent, id is R.id.tvButtonNo when the break fires, and the message
		// ends with a resource name of the form package:id/tvButtonNo. The local missingId can
		// share the label's name because Java keeps labels and variables in separate namespaces.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
