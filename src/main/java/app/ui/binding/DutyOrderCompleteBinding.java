/*
 * Binds the fr_duty_order_complete layout: a ConstraintLayout root containing a RecyclerView, a
 * SwipeRefreshLayout and a TextView. inflate creates the tree and passes it to bind. bind returns
 * a binding only once all three ids resolve; otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

@SuppressWarnings("checkstyle:LineLength") public final class DutyOrderCompleteBinding implements ViewBinding
{
    @NonNull private final ConstraintLayout rootView;

    /**
     * Filled from id recyclerArchiveDuties; the binding sets no adapter on it.
     */
    public final RecyclerView archiveDutiesList;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Filled from the view with id tv.
     */
    public final TextView messageText;

    private DutyOrderCompleteBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView archiveDutiesList,
        @NonNull SwipeRefreshLayout swipeRefresh,
        @NonNull TextView messageText
        )
    {
        this.rootView = rootView;
        this.archiveDutiesList = archiveDutiesList;
        this.swipeRefresh = swipeRefresh;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static DutyOrderCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // parent supplies layout params for the new root even when the root is not attached to it.
        View root = inflater.inflate(R.layout.fr_duty_order_complete, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DutyOrderCompleteBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // The lookup order recyclerArchiveDuties, swipeRefreshLayout, tv decides which id the
            // error names when several are absent.
            id = R.id.recyclerArchiveDuties;
            RecyclerView recyclerArchiveDuties = ViewBindings.findChildViewById(rootView, id);
            if (recyclerArchiveDuties != null)
            {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshLayout != null)
                {
                    id = R.id.tv;
                    TextView tv = ViewBindings.findChildViewById(rootView, id);
                    if (tv != null)
                    {
                        // The cast requires the layout root to be a ConstraintLayout.
                        return new DutyOrderCompleteBinding((ConstraintLayout)rootView, recyclerArchiveDuties, swipeRefreshLayout, tv);
                    }
                }
            }
        }

        // id still holds the lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
