/*
 * Binds R.layout.fragment_selfemployed_instruction to a holder whose public fields give typed
 * access to its views. These include the toolbar, the three step blocks, the warning block, a
 * progress bar, the next button, and the input fields etBik, etCheckingAcc and etInn with their
 * TextInputLayouts. inflate creates the view tree and passes it to bind, which resolves twenty-two
 * child ids one after another. The first absent id stops the search and raises an exception that
 * names it. Otherwise the private constructor stores all the views. The root is held twice, as
 * rootView and as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only the three-argument inflate is offered here, so callers must always pass the parent and the
 * attach flag explicitly.
 */
public final class LanlaRiaBinding implements ViewBinding {
	/**
	 * Returned by getRoot. It is the same object as the public root field.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatButton buttonNext;

	@NonNull
	public final TextInputEditText etBik;

	@NonNull
	public final TextInputEditText etCheckingAcc;

	@NonNull
	public final TextInputEditText etInn;

	@NonNull
	public final ImageView imageViewBack;

	@NonNull
	public final ImageView ivWarning;

	@NonNull
	public final LinearLayout llStepOne;

	@NonNull
	public final LinearLayout llStepThree;

	@NonNull
	public final LinearLayout llStepTwo;

	@NonNull
	public final LinearLayout llTopText;

	@NonNull
	public final LinearLayout llWarning;

	@NonNull
	public final ProgressBar progressBarMain;

	/**
	 * Not looked up by id. bind sets it by casting rootView itself, so for any built instance root
	 * and getRoot() refer to the same object.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextInputLayout tlBik;

	@NonNull
	public final TextInputLayout tlCheckingAcc;

	@NonNull
	public final TextInputLayout tlInn;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView toolbarTitle;

	@NonNull
	public final TextView tvDescriptionBottom;

	@NonNull
	public final TextView tvStatus;

	@NonNull
	public final TextView tvStepDescription;

	@NonNull
	public final TextView tvStepNumber;

	@NonNull
	public final TextView tvWarning;

	/**
	 * Takes the root twice, as rootView and as root. bind passes the same cast view for both.
	 */
	private LanlaRiaBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton buttonNext, @NonNull TextInputEditText etBik,
			@NonNull TextInputEditText etCheckingAcc, @NonNull TextInputEditText etInn,
			@NonNull ImageView imageViewBack, @NonNull ImageView ivWarning,
			@NonNull LinearLayout llStepOne, @NonNull LinearLayout llStepThree,
			@NonNull LinearLayout llStepTwo, @NonNull LinearLayout llTopText,
			@NonNull LinearLayout llWarning, @NonNull ProgressBar progressBarMain,
			@NonNull ConstraintLayout root, @NonNull TextInputLayout tlBik,
			@NonNull TextInputLayout tlCheckingAcc, @NonNull TextInputLayout tlInn,
			@NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
			@NonNull TextView tvDescriptionBottom, @NonNull TextView tvStatus,
			@NonNull TextView tvStepDescription, @NonNull TextView tvStepNumber,
			@NonNull TextView tvWarning) {
		this.rootView = rootView;
		this.buttonNext = buttonNext;
		this.etBik = etBik;
		this.etCheckingAcc = etCheckingAcc;
		this.etInn = etInn;
		this.imageViewBack = imageViewBack;
		this.ivWarning = ivWarning;
		this.llStepOne = llStepOne;
		this.llStepThree = llStepThree;
		this.llStepTwo = llStepTwo;
		this.llTopText = llTopText;
		this.llWarning = llWarning;
		this.progressBarMain = progressBarMain;
		this.root = root;
		this.tlBik = tlBik;
		this.tlCheckingAcc = tlCheckingAcc;
		this.tlInn = tlInn;
		this.toolbar = toolbar;
		this.toolbarTitle = toolbarTitle;
		this.tvDescriptionBottom = tvDescriptionBottom;
		this.tvStatus = tvStatus;
		this.tvStepDescription = tvStepDescription;
		this.tvStepNumber = tvStepNumber;
		this.tvWarning = tvWarning;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LanlaRiaBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attachToRoot false, so the returned View is this layout's root. A non-null
		// parent only provides layout params.
		View root = inflater.inflate(R.layout.fragment_selfemployed_instruction, parent, false);
		// Attaching requires a non-null parent, because addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a ConstraintLayout. The cast happens partway through the lookups, so a
	 * wrong root type throws ClassCastException only if the first twelve ids, buttonNext through
	 * progressBarMain, were all found.
	 */
	@NonNull
	public static LanlaRiaBinding bind(@NonNull View rootView) {
		// Each lookup stores its id first so a missing view can be named in the exception.
		int id;
		// Breaking out of this label skips the return and reaches the throw, with id still set to
		// the lookup that failed.
		missingId: {
			id = R.id.buttonNext;
			AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
			if (buttonNext == null) {
				break missingId;
			}

			id = R.id.etBik;
			TextInputEditText etBik = ViewBindings.findChildViewById(rootView, id);
			if (etBik == null) {
				break missingId;
			}

			id = R.id.etCheckingAcc;
			TextInputEditText etCheckingAcc = ViewBindings.findChildViewById(rootView, id);
			if (etCheckingAcc == null) {
				break missingId;
			}

			id = R.id.etInn;
			TextInputEditText etInn = ViewBindings.findChildViewById(rootView, id);
			if (etInn == null) {
				break missingId;
			}

			// The id searched is imageView_back, which is spelled differently from the field
			// imageViewBack. Renaming the field does not change which id is looked up.
			id = R.id.imageView_back;
			ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
			if (imageViewBack == null) {
				break missingId;
			}

			id = R.id.ivWarning;
			ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
			if (ivWarning == null) {
				break missingId;
			}

			id = R.id.llStepOne;
			LinearLayout llStepOne = ViewBindings.findChildViewById(rootView, id);
			if (llStepOne == null) {
				break missingId;
			}

			id = R.id.llStepThree;
			LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
			if (llStepThree == null) {
				break missingId;
			}

			id = R.id.llStepTwo;
			LinearLayout llStepTwo = ViewBindings.findChildViewById(rootView, id);
			if (llStepTwo == null) {
				break missingId;
			}

			id = R.id.llTopText;
			LinearLayout llTopText = ViewBindings.findChildViewById(rootView, id);
			if (llTopText == null) {
				break missingId;
			}

			id = R.id.llWarning;
			LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
			if (llWarning == null) {
				break missingId;
			}

			id = R.id.progressBarMain;
			ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
			if (progressBarMain == null) {
				break missingId;
			}

			// This cast sits among the lookups. If rootView is not a ConstraintLayout, it throws
			// ClassCastException here rather than the missing-view exception, and tlBik and the
			// later ids are never searched.
			ConstraintLayout root = (ConstraintLayout) rootView;

			id = R.id.tlBik;
			TextInputLayout tlBik = ViewBindings.findChildViewById(rootView, id);
			if (tlBik == null) {
				break missingId;
			}

			id = R.id.tlCheckingAcc;
			TextInputLayout tlCheckingAcc = ViewBindings.findChildViewById(rootView, id);
			if (tlCheckingAcc == null) {
				break missingId;
			}

			id = R.id.tlInn;
			TextInputLayout tlInn = ViewBindings.findChildViewById(rootView, id);
			if (tlInn == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The field toolbarTitle is filled from the id toolbar_title.
			id = R.id.toolbar_title;
			TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
			if (toolbarTitle == null) {
				break missingId;
			}

			id = R.id.tvDescriptionBottom;
			TextView tvDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
			if (tvDescriptionBottom == null) {
				break missingId;
			}

			id = R.id.tvStatus;
			TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvStatus == null) {
				break missingId;
			}

			id = R.id.tvStepDescription;
			TextView tvStepDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvStepDescription == null) {
				break missingId;
			}

			id = R.id.tvStepNumber;
			TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvStepNumber == null) {
				break missingId;
			}

			id = R.id.tvWarning;
			TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
			if (tvWarning == null) {
				break missingId;
			}

			// rootView is cast again here. It is the same object as root, so both constructor
			// arguments are identical.
			return new LanlaRiaBinding((ConstraintLayout) rootView, buttonNext, etBik,
					etCheckingAcc, etInn, imageViewBack, ivWarning, llStepOne, llStepThree,
					llStepTwo, llTopText, llWarning, progressBarMain, root, tlBik, tlCheckingAcc,
					tlInn, toolbar, toolbarTitle, tvDescriptionBottom, tvStatus, tvStepDescription,
					tvStepNumber, tvWarning);
		}
		// Only the first failing lookup is reported. With both etInn and tvWarning absent, id
		// still holds R.id.etInn because the break happens there, so the message names etInn in
		// the form package:id/etInn.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
