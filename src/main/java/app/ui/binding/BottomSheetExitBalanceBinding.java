/*
 * Binds the bottom sheet for withdrawing balance, built from fragment_bootom_sheet_exit_balance,
 * to typed fields. inflate creates the view tree and hands its root to bind. bind looks up
 * thirteen required children in a fixed order: the pay button, the sum input, several layouts, the
 * card list and text views, and one plain View. It then builds the object, and callers reach every
 * view through its public final fields. A single missing id stops binding with a
 * NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.peshkariki.R;

public final class BottomSheetExitBalanceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton payButton;

    public final EditText sumInput;

    public final LinearLayout emptyLayout;

    public final LinearLayout topLayout;

    public final RecyclerView cardList;

    public final LinearLayout balanceLayout;

    public final TextView balanceText;

    public final TextView balanceErrorText;

    public final TextView cardTitle;

    public final TextView clientBalanceText;

    public final TextView courierBalanceText;

    public final TextView supportText;

    /**
     * Typed as plain View, so the view with id view can be of any widget class.
     */
    public final View divider;

    private BottomSheetExitBalanceBinding(ConstraintLayout rootView, AppCompatButton payButton,
                                          EditText sumInput, LinearLayout emptyLayout, LinearLayout topLayout,
                                          RecyclerView cardList, LinearLayout balanceLayout, TextView balanceText,
                                          TextView balanceErrorText, TextView cardTitle,
                                          TextView clientBalanceText, TextView courierBalanceText,
                                          TextView supportText, View divider) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.sumInput = sumInput;
        this.emptyLayout = emptyLayout;
        this.topLayout = topLayout;
        this.cardList = cardList;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.balanceErrorText = balanceErrorText;
        this.cardTitle = cardTitle;
        this.clientBalanceText = clientBalanceText;
        this.courierBalanceText = courierBalanceText;
        this.supportText = supportText;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetExitBalanceBinding bind(View rootView) {
        int id;
        // The labeled block serves as the failure exit: every null check breaks out of it to the
        // throw below, and only a fully found set of views reaches the return. Because id is
        // updated just before each search, it always names the view that failed.
        missingId: {
            id = R.id.button_pay;
            // findChildViewById is generic, so its result is cast to the variable's type; a view
            // with this id but another class throws ClassCastException instead of taking the
            // break.
            AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.editText_sum;
            EditText sumInput = ViewBindings.findChildViewById(rootView, id);
            if (sumInput == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.recyclerViewCard;
            RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
            if (cardList == null) {
                break missingId;
            }

            // The resource name is spelled rootExitBelence in the layout and must stay spelled
            // that way here. If the six views before it are found but this one is missing, the
            // message reports rootExitBelence.
            id = R.id.rootExitBelence;
            LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.textView_balance;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.textView_balance_error;
            TextView balanceErrorText = ViewBindings.findChildViewById(rootView, id);
            if (balanceErrorText == null) {
                break missingId;
            }

            id = R.id.titleBankCard;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.tv_balance_client;
            TextView clientBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (clientBalanceText == null) {
                break missingId;
            }

            id = R.id.tv_balance_courier;
            TextView courierBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (courierBalanceText == null) {
                break missingId;
            }

            id = R.id.tv_support;
            TextView supportText = ViewBindings.findChildViewById(rootView, id);
            if (supportText == null) {
                break missingId;
            }

            // This lookup runs last, so a missing view is reported only if all twelve earlier
            // lookups succeeded.
            id = R.id.view;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; the thirteen found views are
            // passed in the same order the constructor declares them.
            return new BottomSheetExitBalanceBinding((ConstraintLayout) rootView, payButton,
                    sumInput, emptyLayout, topLayout, cardList, balanceLayout, balanceText,
                    balanceErrorText, cardTitle, clientBalanceText, courierBalanceText, supportText,
                    divider);
        }
        // getResourceName converts the saved id into a name such as its package, type and entry,
        // giving a readable error rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BottomSheetExitBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is false so the inflated root itself comes back for bind. Adding it to
        // parent afterwards gives the same attached result while keeping the right view for
        // binding.
        View root = inflater.inflate(R.layout.fragment_bootom_sheet_exit_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
