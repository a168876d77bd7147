/*
 * Binds item_question_list, a ConstraintLayout with four required TextViews. inflate builds the
 * layout and calls bind, which finds each id in turn. It returns a binding only when all four
 * exist and otherwise throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

@SuppressWarnings("checkstyle:LineLength") public final class QuestionListItemBinding implements ViewBinding
{
    @NonNull private final ConstraintLayout rootView;

    /**
     * Filled from tv_admin_text; in the same way, dateTimeText, orderIdText and questionText come
     * from tv_datetime, tv_order_id and tv_question.
     */
    public final TextView adminText;
    public final TextView dateTimeText;
    public final TextView orderIdText;
    public final TextView questionText;

    /**
     * All four parameters share the TextView type, so their order must match the call in bind, or
     * the fields would be swapped without a compile error.
     */
    private QuestionListItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView adminText,
        @NonNull TextView dateTimeText,
        @NonNull TextView orderIdText,
        @NonNull TextView questionText
        )
    {
        this.rootView = rootView;
        this.adminText = adminText;
        this.dateTimeText = dateTimeText;
        this.orderIdText = orderIdText;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // parent only supplies layout params here; the root is added to parent below when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_question_list, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionListItemBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // The order of these lookups decides which id the error names when more than one is
            // absent.
            id = R.id.tv_admin_text;
            TextView tvAdminText = ViewBindings.findChildViewById(rootView, id);
            if (tvAdminText != null)
            {
                id = R.id.tv_datetime;
                TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
                if (tvDatetime != null)
                {
                    id = R.id.tv_order_id;
                    TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
                    if (tvOrderId != null)
                    {
                        id = R.id.tv_question;
                        TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
                        if (tvQuestion != null)
                        {
                            // The cast requires the item root to be a ConstraintLayout.
                            return new QuestionListItemBinding(
                                (ConstraintLayout)rootView,
                                tvAdminText,
                                tvDatetime,
                                tvOrderId,
                                tvQuestion
                            );
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup, with id holding that lookup's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
