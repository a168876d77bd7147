/*
 * Holds typed references to sixteen views of the fragment_invite_friends layout under a
 * LinearLayout root. These include a toolbar with its title, two button types, a promo-code input,
 * a refresh container, a list and several text views. inflate produces the tree and delegates to
 * bind. bind resolves each view by ID in field order and hands them to the private constructor.
 * bind returns a binding only when every lookup succeeds; otherwise it throws with the first ID it
 * could not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.google.android.material.textfield.TextInputLayout;

public final class InviteFriendsBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so the
     * layout's root element has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final AppCompatButton btnInviteFriend;

    @NonNull
    public final AppCompatButton buttonConfirmPromoCode;

    @NonNull
    public final Button buttonPromoCode;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout error;

    /**
     * Only the RecyclerView widget itself is bound. This binding sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView inviteFriendsRecycler;

    @NonNull
    public final LinearLayout invitedList;

    @NonNull
    public final TextView inviterName;

    /**
     * Bound as the TextInputLayout wrapper. The text field inside it is not a separate field here
     * and is reached through the wrapper, for example with getEditText.
     */
    @NonNull
    public final TextInputLayout receivedPromoCode;

    @NonNull
    public final TextView referralDescription;

    @NonNull
    public final TextView referralTitle;

    @NonNull
    public final TextView referralsHeader;

    /**
     * Exposed so the caller can attach a refresh listener and stop the spinner. The binding itself
     * registers no listener.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private InviteFriendsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backIcon,
            @NonNull AppCompatButton btnInviteFriend,
            @NonNull AppCompatButton buttonConfirmPromoCode,
            @NonNull Button buttonPromoCode,
            @NonNull LinearLayout content,
            @NonNull LinearLayout error,
            @NonNull RecyclerView inviteFriendsRecycler,
            @NonNull LinearLayout invitedList,
            @NonNull TextView inviterName,
            @NonNull TextInputLayout receivedPromoCode,
            @NonNull TextView referralDescription,
            @NonNull TextView referralTitle,
            @NonNull TextView referralsHeader,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.btnInviteFriend = btnInviteFriend;
        this.buttonConfirmPromoCode = buttonConfirmPromoCode;
        this.buttonPromoCode = buttonPromoCode;
        this.content = content;
        this.error = error;
        this.inviteFriendsRecycler = inviteFriendsRecycler;
        this.invitedList = invitedList;
        this.inviterName = inviterName;
        this.receivedPromoCode = receivedPromoCode;
        this.referralDescription = referralDescription;
        this.referralTitle = referralTitle;
        this.referralsHeader = referralsHeader;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteFriendsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches directly; parent only shapes the root's layout parameters.
        // Attaching happens through addView, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_invite_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteFriendsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup jumps past the return to the throw below. Because id is assigned
        // before each search, it always holds the identifier of the view that was not found.
        missingId:
        {
            id = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.btn_invite_friend;
            AppCompatButton btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
            if (btnInviteFriend == null) {
                break missingId;
            }

            id = R.id.buttonConfirmPromoCode;
            AppCompatButton buttonConfirmPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirmPromoCode == null) {
                break missingId;
            }

            id = R.id.buttonPromoCode;
            Button buttonPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (buttonPromoCode == null) {
                break missingId;
            }

            // content and error are both LinearLayouts found the same way. The binding only
            // exposes them and does not set their visibility.
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.error;
            LinearLayout error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.inviteFriendsRecycler;
            // The variable type decides the cast. A view under this ID that is not a RecyclerView
            // makes this assignment throw a ClassCastException instead of breaking out of the
            // block.
            RecyclerView inviteFriendsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsRecycler == null) {
                break missingId;
            }

            id = R.id.invitedList;
            LinearLayout invitedList = ViewBindings.findChildViewById(rootView, id);
            if (invitedList == null) {
                break missingId;
            }

            id = R.id.inviterName;
            TextView inviterName = ViewBindings.findChildViewById(rootView, id);
            if (inviterName == null) {
                break missingId;
            }

            id = R.id.receivedPromoCode;
            TextInputLayout receivedPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (receivedPromoCode == null) {
                break missingId;
            }

            id = R.id.referralDescription;
            TextView referralDescription = ViewBindings.findChildViewById(rootView, id);
            if (referralDescription == null) {
                break missingId;
            }

            id = R.id.referralTitle;
            TextView referralTitle = ViewBindings.findChildViewById(rootView, id);
            if (referralTitle == null) {
                break missingId;
            }

            id = R.id.referralsHeader;
            TextView referralsHeader = ViewBindings.findChildViewById(rootView, id);
            if (referralsHeader == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // toolbarTitle is searched under the whole root, not under toolbar. Its ID only has to
            // exist somewhere below the root, not inside the toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The seventeen arguments match the constructor's parameter order. All are non-null
            // because each null lookup has already left the block.
            return new InviteFriendsBinding((LinearLayout) rootView, backIcon, btnInviteFriend,
                    buttonConfirmPromoCode, buttonPromoCode, content, error, inviteFriendsRecycler,
                    invitedList, inviterName, receivedPromoCode, referralDescription, referralTitle,
                    referralsHeader, swipeRefresh, toolbar, toolbarTitle);
        }
        // For example, if referralTitle is absent, id still equals R.id.referralTitle when control
        // arrives here. The exception text ends with that ID's full resource name, obtained from
        // the root view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
