/*
 * Gives typed access to the toolbar, code entry view, confirm button, timer and text labels of the
 * fragment_confirm_code layout, whose root is a LinearLayout. inflate builds the tree and passes
 * its root to bind. bind resolves nine children in a fixed order and throws naming the first
 * missing id. Instances come only from bind, so every public field refers to a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;
import com.mukesh.OtpView;

public final class FragmentConfirmCodeBinding implements ViewBinding {
    /**
     * LinearLayout here, unlike the ConstraintLayout roots of the dialog bindings, so bind casts
     * its argument to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * Bound to R.id.ll_send and typed TextView. The lookup casts to TextView, so that id must name
     * a TextView or a subclass.
     */
    @NonNull
    public final TextView sendLabel;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound to R.id.tv_confirm_one; confirmTextTwo below comes from R.id.tv_confirm_two.
     */
    @NonNull
    public final TextView confirmTextOne;

    @NonNull
    public final TextView confirmTextTwo;

    /**
     * Bound to R.id.tvToolbarTitle.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Bound to R.id.txt_timer.
     */
    @NonNull
    public final TextView timerText;

    private FragmentConfirmCodeBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView backArrow,
        @NonNull AppCompatButton confirmButton,
        @NonNull TextView sendLabel,
        @NonNull OtpView otpView,
        @NonNull Toolbar toolbar,
        @NonNull TextView confirmTextOne,
        @NonNull TextView confirmTextTwo,
        @NonNull TextView toolbarTitle,
        @NonNull TextView timerText
    ) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.confirmButton = confirmButton;
        this.sendLabel = sendLabel;
        this.otpView = otpView;
        this.toolbar = toolbar;
        this.confirmTextOne = confirmTextOne;
        this.confirmTextTwo = confirmTextTwo;
        this.toolbarTitle = toolbarTitle;
        this.timerText = timerText;
    }

    /**
     * Returns LinearLayout, narrowing the View type declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmCodeBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks here to the throw, and id keeps the value set just before that
        // lookup.
        missingId:
        {
            id = R.id.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.button_confirm;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.ll_send;
            TextView sendLabel = ViewBindings.findChildViewById(rootView, id);
            if (sendLabel == null) {
                break missingId;
            }

            id = R.id.otp_view;
            OtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is the AppCompat Toolbar class. A view of the platform Toolbar class under
            // R.id.toolbar would throw ClassCastException at this assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_confirm_one;
            TextView confirmTextOne = ViewBindings.findChildViewById(rootView, id);
            if (confirmTextOne == null) {
                break missingId;
            }

            id = R.id.tv_confirm_two;
            TextView confirmTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (confirmTextTwo == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.txt_timer;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views.
            return new FragmentConfirmCodeBinding(
                (LinearLayout) rootView,
                backArrow,
                confirmButton,
                sendLabel,
                otpView,
                toolbar,
                confirmTextOne,
                confirmTextTwo,
                toolbarTitle,
                timerText
            );
        }
        // Example: if the layout had no R.id.txt_timer, the first eight lookups succeed and the
        // ninth breaks. The message then carries the resource name for txt_timer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false, so the result is the layout root. A given parent only
        // supplies layout parameters, unless attachToParent adds the root below.
        View root = inflater.inflate(R.layout.fragment_confirm_code, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
