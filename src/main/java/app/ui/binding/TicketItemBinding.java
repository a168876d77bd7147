/*
 * Wraps R.layout.item_ticket_item_list, a ConstraintLayout with an ImageView ivMetro and a
 * TextView tvTitle, in a holder with typed fields. inflate creates the tree and attaches it if
 * asked. bind checks the two ids in order and returns the holder, or throws for the first one that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class TicketItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivMetro;

	@NonNull
	public final TextView tvTitle;

	private TicketItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMetro,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivMetro = ivMetro;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the inflated root itself reaches bind. Passing attachToParent
		// as true needs a non-null parent.
		View root = inflater.inflate(R.layout.item_ticket_item_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TicketItemBinding bind(@NonNull View rootView) {
		// Each lookup stores its id first so a missing view can be named in the exception.
		int id;
		missingId: {
			id = R.id.iv_metro;
			ImageView ivMetro = ViewBindings.findChildViewById(rootView, id);
			if (ivMetro == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// The cast assumes the root is a ConstraintLayout and throws ClassCastException
			// otherwise.
			return new TicketItemBinding((ConstraintLayout) rootView, ivMetro, tvTitle);
		}
		// If iv_metro is missing, tv_title is never searched and the message names only iv_metro.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
