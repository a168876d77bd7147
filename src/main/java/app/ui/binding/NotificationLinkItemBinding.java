/*
 * Maps the item layout R.layout.item_list_notification_link to a holder exposing a CardView, the
 * button tvBtnLinkDetails, and the TextViews tvDatetime, tvText and tvTitle. inflate inflates with
 * attachToRoot false, adds the root to the parent only when asked, and hands it to bind. bind
 * resolves the five ids in order and either returns a new holder or throws, naming the first id it
 * could not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class NotificationLinkItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Bound to the id cv, not to an id named cardView.
	 */
	@NonNull
	public final CardView cardView;

	/**
	 * Typed as AppCompatButton even though its name starts with tv. The view found under
	 * tv_btn_link_details must be an AppCompatButton, or the assignment in bind throws
	 * ClassCastException.
	 */
	@NonNull
	public final AppCompatButton tvBtnLinkDetails;

	@NonNull
	public final TextView tvDatetime;

	@NonNull
	public final TextView tvText;

	@NonNull
	public final TextView tvTitle;

	private NotificationLinkItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull CardView cardView, @NonNull AppCompatButton tvBtnLinkDetails,
			@NonNull TextView tvDatetime, @NonNull TextView tvText, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.cardView = cardView;
		this.tvBtnLinkDetails = tvBtnLinkDetails;
		this.tvDatetime = tvDatetime;
		this.tvText = tvText;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * parent may be null only when attachToParent is false, because addView is called on it
	 * otherwise.
	 */
	@NonNull
	public static NotificationLinkItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_list_notification_link, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static NotificationLinkItemBinding bind(@NonNull View rootView) {
		// Each lookup stores its id first so a missing view can be named in the exception.
		int id;
		missingId: {
			id = R.id.cv;
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) {
				break missingId;
			}

			id = R.id.tv_btn_link_details;
			AppCompatButton tvBtnLinkDetails = ViewBindings.findChildViewById(rootView, id);
			if (tvBtnLinkDetails == null) {
				break missingId;
			}

			id = R.id.tv_datetime;
			TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
			if (tvDatetime == null) {
				break missingId;
			}

			id = R.id.tv_text;
			TextView tvText = ViewBindings.findChildViewById(rootView, id);
			if (tvText == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new NotificationLinkItemBinding((ConstraintLayout) rootView, cardView, tvBtnLinkDetails,
					tvDatetime, tvText, tvTitle);
		}
		// Only the first missing id is named. Once one lookup fails, none of the later ids is
		// checked.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
